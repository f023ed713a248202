/*
 * Serializable result holder: code, message, string data and an untyped object.
 */
package com.allevex.health.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public int code;
    public String data;
    public String message;
    public Object obj;

}
