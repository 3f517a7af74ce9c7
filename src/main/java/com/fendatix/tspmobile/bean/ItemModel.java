/*
 * An item with a title, image URL, image resource, height and its own long id.
 */
package com.fendatix.tspmobile.bean;

public class ItemModel extends Entity {

    /**
     * This long id hides the int id inherited from Entity; code holding an Entity reference reads
     * the inherited int, which stays 0 unless set.
     */
    public long id;

    public String title;

    public String imgUrl;

    public int imgRes;

    public int height;

}
