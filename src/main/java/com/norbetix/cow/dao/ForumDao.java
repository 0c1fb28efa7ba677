/*
 * Serializable holder for a heading string, a description string and an int id; each setter stores
 * its argument as given, so nulls pass through and the id stays 0 until set.
 */
package com.norbetix.cow.dao;

import java.io.Serializable;

public class ForumDao implements Serializable {
    private String mQuesHeading;
    private String mQuesDiscription;
    private int mId;

    public String getQuesHeading() {
        return mQuesHeading;
    }

    public void setQuesHeading(String quesHeading) {
        this.mQuesHeading = quesHeading;
    }

    public String getQuesDiscription() {
        return mQuesDiscription;
    }

    public void setQuesDiscription(String quesDiscription) {
        this.mQuesDiscription = quesDiscription;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }
}
