/*
 * Holds one account as InstaProcess fills it: id, username, full name ("" when absent), picture
 * URL and, for tray accounts, the story count. It is Serializable, so lists of it can be put into
 * an Intent or Bundle as an extra.
 */
package com.app.socialstorysaver.model;

import java.io.Serializable;

/**
 * An Instagram account: the signed-in one, one with stories, or a search result.
 */
public class InstagramModel implements Serializable {
    /**
     * Instagram's pk, read as text.
     */
    private String mUserid;
    private String mUsername;
    private String mName;
    private String mImage;
    /**
     * In InstaProcess only getUserList sets this; the current user and search results leave it
     * null.
     */
    private String totalCount;

    public String getmUserid() {
        return mUserid;
    }

    public void setmUserid(String mUserid) {
        this.mUserid = mUserid;
    }

    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    /**
     * The number of stories, as the text the list shows.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
