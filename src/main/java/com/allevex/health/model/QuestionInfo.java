/*
 * Read-only holder of a numeric id and a name; no setters exist.
 */
package com.allevex.health.model;

/**
 * 常见问题
 */
public class QuestionInfo {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
