/*
 * Holds one step's index, two titles, description and finished flag. It implements Serializable,
 * so instances can go through Java object serialization; with no serialVersionUID declared, one is
 * computed from the class shape.
 */
package com.app.model.protocol.bean;

import java.io.Serializable;

/**
 * A step of completing the profile.
 */
public class Perfect implements Serializable {

    /**
     * index is stored as given; nothing here checks it for range or uniqueness among steps.
     */
    private int index;
    private String title;
    private String red_title;
    private String description;
    private boolean finished;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRed_title() {
        return red_title;
    }

    public void setRed_title(String red_title) {
        this.red_title = red_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
