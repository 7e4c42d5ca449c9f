/*
 * Update descriptor with an int edition, a force flag, a name, content text and a download URL. It
 * has getters only, so values come from parsing.
 */
package com.telrerio.passenger.bean;

/**
 * App 更新信息。
 */
public class AppUpdateBean {

    private int atuEdition;
    /**
     * 1 = 强制更新
     */
    private int isForceupdate;
    private String atuName;
    private String atuContent;
    private String atuDownloadurl;

    public int getAtuEdition() {
        return atuEdition;
    }

    public int getIsForceupdate() {
        return isForceupdate;
    }

    public String getAtuName() {
        return atuName;
    }

    public String getAtuContent() {
        return atuContent;
    }

    public String getAtuDownloadurl() {
        return atuDownloadurl;
    }
}
