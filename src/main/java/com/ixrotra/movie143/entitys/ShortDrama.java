package com.ixrotra.movie143.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity, also passed whole through Intent extras to MovieShowActivity.
 */
@Entity
public class ShortDrama implements Serializable {
    /**
     * Room assigns the id on insert when it is 0, so an object built with setters and never stored
     * keeps 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String imgUrl;
    private String content;
    /**
     * Kept as text rather than a number, so parsing it into a rating is up to the caller.
     */
    private String score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
