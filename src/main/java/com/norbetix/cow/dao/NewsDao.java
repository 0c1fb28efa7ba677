/*
 * Serializable holder for a description string and a link string; setters store arguments
 * unchanged, and both fields stay null until set.
 */
package com.norbetix.cow.dao;

import java.io.Serializable;

public class NewsDao implements Serializable {
    private String mDescription;
    private String mLink;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }
}
