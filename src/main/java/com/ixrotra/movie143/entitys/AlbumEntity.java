package com.ixrotra.movie143.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A file saved by the video tools.
 */
@Entity
public class AlbumEntity {
    /**
     * With autoGenerate, an id of 0 counts as unset, so Room assigns the next id on insert; a
     * nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
