/*
 * Holds one tag as a mutable serializable bean: a numeric id, a display name, a source string, and
 * a checked flag that callers toggle through setChecked.
 */
package com.allevex.health.model;

import java.io.Serializable;

public class TagBean implements Serializable {
    /**
     * Starts false, so a newly constructed tag reads as unchecked until setChecked(true) is
     * called.
     */
    private boolean checked = false;
    private int labelId;
    private String labelName;
    private String source;

    public int getLabelId() {
        return this.labelId;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public String getSource() {
        return this.source;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
