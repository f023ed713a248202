/*
 * Holds a category's id and name together with its list of keyword entries; each keyword carries
 * its own id, its name and a checked flag that can be toggled after loading.
 */
package com.allevex.health.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现分类及其关键词
 */
public class DiscoverCatagoryBean {

    private int id;
    private String name;
    private List<KeyWordListBean> keyWordList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KeyWordListBean> getKeyWordList() {
        // The list is created on first access when absent, so callers never get null; the same
        // instance is returned on every later call, so items added to it stay in the bean.
        if (keyWordList == null) {
            keyWordList = new ArrayList<>();
        }
        return keyWordList;
    }

    public static class KeyWordListBean {

        private int id;
        private String name;
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
