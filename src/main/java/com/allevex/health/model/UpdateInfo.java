/*
 * Carries the details of an available update as a serializable bean: a version string, a
 * description, a download URL and an int named forceUpgrade, all set and read through plain
 * accessors.
 */
package com.allevex.health.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    /**
     * Fixed so serialized copies stay readable; changing it makes streams written with the old
     * value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6066738062075041743L;
    private String desc;
    private String downloadUrl;
    private int forceUpgrade;
    private String version;

    public String getDesc() {
        return this.desc;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public int getForceUpgrade() {
        return this.forceUpgrade;
    }

    public String getVersion() {
        return this.version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
