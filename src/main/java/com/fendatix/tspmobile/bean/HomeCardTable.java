/*
 * Describes one home-screen card by name, description and an int type, and is Serializable.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

public class HomeCardTable implements Serializable {

    public String CardName;

    public String CardDes;

    public int type;

    /**
     * The parameters come in the order name, type, description, which differs from the field
     * order.
     */
    public HomeCardTable(String CardName, int type, String CardDes) {
        this.CardName = CardName;
        this.CardDes = CardDes;
        this.type = type;
    }

    @Override
    public String toString() {
        return "HomeCardTable{" +
                ", CardName='" + CardName + '\'' +
                ", CardDes='" + CardDes + '\'' +
                ", type=" + type +
                '}';
    }
}
