/*
 * Read-only pair of strings, an ingredient name and its dosage, exposed through getters.
 */
package com.allevex.health.model.home.detail;

/**
 * 食材及用量
 */
public class IngredientBean {

    private String name;
    private String dosage;

    public String getName() {
        return name;
    }

    public String getDosage() {
        return dosage;
    }
}
