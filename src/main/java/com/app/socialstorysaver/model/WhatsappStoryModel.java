/*
 * Describes one status file as the viewer Intent carries it: type is the extension such as "mp4",
 * image is the absolute path and name is the file name. All three are set once in the constructor,
 * and there are no setters.
 */
package com.app.socialstorysaver.model;

import java.io.Serializable;

/**
 * One file of WhatsApp's statuses folder: its extension as type, its absolute path and its name.
 */
public class WhatsappStoryModel implements Serializable {
    private String type;
    private String image;
    private String name;

    public WhatsappStoryModel(String type, String image, String name) {
        this.type = type;
        this.image = image;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
