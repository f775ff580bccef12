/*
 * Room access to AlbumEntity rows: insert one album, or read every album newest first by id.
 */
package com.ixrotra.movie143.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.movie143.entitys.AlbumEntity;

import java.util.List;

@Dao
public interface AlbumDao {
    @Insert
    void insert(AlbumEntity album);

    /** Newest first. */
    @Query("SELECT * FROM AlbumEntity ORDER BY id DESC")
    List<AlbumEntity> getAll();
}
