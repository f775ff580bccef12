/*
 * A plain holder, not a Room entity, filled and read only through its getters and setters.
 */
package com.ixrotra.movie143.entitys;

/**
 * One video of the device's media store.
 */
public class VideoEntity {
    private String path;
    /**
     * A raw long with no unit fixed here, so callers must agree on what it measures.
     */
    private long time;
    private String name;
    private String fileName;
    /**
     * Size is kept as a string, so sorting or arithmetic on it needs parsing by the caller.
     */
    private String size;
    /**
     * Stored as an int; nothing in this class ties it to any resource or lookup.
     */
    private int imageId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
