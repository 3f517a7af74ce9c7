package com.fendatix.commons.basebean;

import java.io.Serializable;

/**
 * The server's reply envelope: status true means success and data holds the result.
 */
public class BaseRespose<T> implements Serializable {

    public boolean status;
    public String code;
    public String msg;
    public T data;
}
