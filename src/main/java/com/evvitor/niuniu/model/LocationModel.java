package com.evvitor.niuniu.model;

/**
 * 位置 row of the location picker: a place title and its address text.
 */
public class LocationModel {

    private String title;
    private String location;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
