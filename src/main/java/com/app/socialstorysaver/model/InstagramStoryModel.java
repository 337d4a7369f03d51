/*
 * Carries one story item from InstaProcess.toStories to the screens: the image URL, the video URL
 * and the item id used as the file name. It is Serializable, so lists of it can go into an Intent.
 */
package com.app.socialstorysaver.model;

import java.io.Serializable;

/**
 * One story: its image, its video ("" for an image) and the name its file is saved under.
 */
public class InstagramStoryModel implements Serializable {
    private String imageurl;
    /**
     * Starts as "", so a photo, for which setVideourl is never called, reads as empty rather than
     * null.
     */
    private String videourl = "";
    private String imagename;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }
}
