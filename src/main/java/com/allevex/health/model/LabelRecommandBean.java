/*
 * Holds a list of TagBean labels and an int tipFlag with plain accessors; Java serialization of an
 * instance works only if the list and its TagBean elements are serializable too.
 */
package com.allevex.health.model;

import java.io.Serializable;
import java.util.List;

public class LabelRecommandBean implements Serializable {
    private List<TagBean> labels;
    /**
     * 更换标签提醒Tip，1 加号，2 无加号
     */
    private int tipFlag;

    public List<TagBean> getLabels() {
        return labels;
    }

    public int getTipFlag() {
        return tipFlag;
    }

    public void setLabels(List<TagBean> labels) {
        this.labels = labels;
    }

    public void setTipFlag(int tipFlag) {
        this.tipFlag = tipFlag;
    }
}
