/*
 * Read-only pair made of a step's description text and its image URL, exposed through getters.
 */
package com.allevex.health.model.home.detail;

/**
 * 做法步骤
 */
public class StepBean {

    private String description;
    private String imgUrl;

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
