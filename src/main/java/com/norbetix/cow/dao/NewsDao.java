package com.norbetix.cow.dao;

import java.io.Serializable;

/**
 * Both fields stay null until set, and no content is checked on assignment.
 */
public class NewsDao implements Serializable {
    private String mDescription;
    private String mNews;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getNews() {
        return mNews;
    }

    public void setNews(String news) {
        this.mNews = news;
    }
}
