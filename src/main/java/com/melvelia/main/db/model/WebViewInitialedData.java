/*
 * Private-field holder with getters and setters for status, forceUpdate, versionCode, dlUrl and
 * desc; nothing is checked or derived when a value is set.
 */
package com.melvelia.main.db.model;

public class WebViewInitialedData {

    /**
     * Until set, the fields hold type defaults: 0, false and null.
     */
    private int status;
    private boolean forceUpdate;
    /**
     * versionCode is an int, so comparing it with another version is numeric.
     */
    private int versionCode;
    private String dlUrl;
    private String desc;

    public int getStatus() {
        return status;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDlUrl() {
        return dlUrl;
    }

    public void setDlUrl(String dlUrl) {
        this.dlUrl = dlUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


}
