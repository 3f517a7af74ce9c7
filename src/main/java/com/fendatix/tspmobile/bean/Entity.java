/*
 * Serializable base type that gives subclasses an int id and an int type, both starting at 0.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

public abstract class Entity implements Serializable {
    public int id = 0;

    public int type = 0;

    public Entity() {
        super();
    }

}
