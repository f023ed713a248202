/*
 * Groups SchemeListBean items under one recommendation with an id, a name and an int type.
 */
package com.allevex.health.model.home;

import java.util.List;

public class RecommendSchemeBean {
    private int id;
    private String name;
    /**
     * Stores the caller's list reference unchanged; it is null until setSchemeList runs, and no
     * check ties item types to this type.
     */
    private List<SchemeListBean> schemeList;
    private int type;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<SchemeListBean> getSchemeList() {
        return this.schemeList;
    }

    public int getType() {
        return this.type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchemeList(List<SchemeListBean> list) {
        this.schemeList = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
