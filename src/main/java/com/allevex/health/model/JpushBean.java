/*
 * Holds five values: type, subType, targetType, a URL string and an id. The only constructor sets
 * all five together, and setters can change them later. There is no no-arg constructor, so every
 * instance starts with all five values supplied by the caller.
 */
package com.allevex.health.model;

public class JpushBean {
    private int type;
    private int subType;
    private int targetType;
    private String url;
    private int id;
    /**
     * Stores the arguments as given; url may be null and none of the ints is range-checked.
     */
    public JpushBean(int type, int subType, int targetType, String url, int id) {
        this.type = type;
        this.subType = subType;
        this.targetType = targetType;
        this.url = url;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getSubType() {
        return subType;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
