package com.ixrotra.movie143.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.movie143.entitys.ShortDrama;

import java.util.List;

@Dao
public interface ShortDramaDao {
    @Insert
    void insertAll(List<ShortDrama> dramas);

    @Query("SELECT * FROM ShortDrama WHERE id = :id")
    ShortDrama queryShortDrama(int id);

    /** A random pick of at most n dramas. */
    @Query("SELECT * FROM ShortDrama ORDER BY RANDOM() LIMIT :n")
    List<ShortDrama> queryShortDramas(int n);

    /** The n best scored dramas, best first: the ranking. */
    @Query("SELECT * FROM ShortDrama ORDER BY CAST(score AS REAL) DESC, id LIMIT :n")
    List<ShortDrama> getShortDramas(int n);

    /** The first n dramas in stored order. */
    @Query("SELECT * FROM ShortDrama ORDER BY id LIMIT :n")
    List<ShortDrama> queryLimit(int n);

    /** Titles holding the text as it is typed (no wildcards). */
    @Query("SELECT * FROM ShortDrama WHERE instr(title, :keyword) > 0 ORDER BY id")
    List<ShortDrama> queryByKeyword(String keyword);
}
