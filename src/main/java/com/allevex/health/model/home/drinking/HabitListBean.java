/*
 * Plan entry with an id, description, suitable crowd, goal and icon source, all read-only.
 * isChosen is the one value that can change after loading, and it is an int rather than a boolean.
 */
package com.allevex.health.model.home.drinking;

/**
 * 习惯计划（饮水或步数目标）
 */
public class HabitListBean {

    private int id;
    private String description;
    private String suitableCrowd;
    private int goal;
    private String iconSrc;
    private int isChosen;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSuitableCrowd() {
        return suitableCrowd;
    }

    public int getGoal() {
        return goal;
    }

    public String getIconSrc() {
        return iconSrc;
    }

    public int getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(int isChosen) {
        this.isChosen = isChosen;
    }
}
