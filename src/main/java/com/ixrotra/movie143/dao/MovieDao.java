package com.ixrotra.movie143.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.movie143.entitys.Movie;

import java.util.List;

@Dao
public interface MovieDao {
    @Query("SELECT COUNT(*) FROM Movie")
    long count();

    @Insert
    void insertAll(List<Movie> movies);

    @Query("SELECT * FROM Movie WHERE id = :id")
    Movie queryMovie(int id);

    /** A random pick of at most n movies. */
    @Query("SELECT * FROM Movie ORDER BY RANDOM() LIMIT :n")
    List<Movie> queryMovies(int n);

    /** The first n movies in stored order. */
    @Query("SELECT * FROM Movie ORDER BY id LIMIT :n")
    List<Movie> queryLimit(int n);

    /** Titles holding the text as it is typed (no wildcards). */
    @Query("SELECT * FROM Movie WHERE instr(title, :keyword) > 0 ORDER BY id")
    List<Movie> queryByKeyword(String keyword);
}
