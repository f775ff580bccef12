/*
 * Room entity for one movie row, which MovieShowActivity also receives whole as a Serializable
 * Intent extra. Getters and setters carry every column. The analysis list is the one field that
 * needs MovieAnalysisConverter to become a storable column value, and its element type is
 * Serializable so the whole object graph can be serialized.
 */
package com.ixrotra.movie143.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ixrotra.movie143.utils.MovieAnalysisConverter;

import java.io.Serializable;
import java.util.List;

@Entity
public class Movie implements Serializable {
    private static final long serialVersionUID = 11133333322222l;

    /**
     * Room assigns the key on insert when id is left at 0, so new rows should not set it by hand.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String cover_img;

    private String title;

    /**
     * Kept as text, but MovieShowActivity parses it with Double.valueOf, so it must hold numeric
     * text such as 8.7 or that screen throws.
     */
    private String score;

    /**
     * Slash-separated categories; formatTag in MovieShowActivity turns Comedy/Romance into
     * Comedy|Romance for display.
     */
    private String type;

    private String director;

    private String scriptwriter;

    private String protagonist;

    private String synopsis;


    @TypeConverters({MovieAnalysisConverter.class})
    private List<MovieAnalysis> movieAnalysis;

    /**
     * Must stay Serializable, because a Movie with a non-null analysis list would otherwise fail
     * to serialize when it is put into an Intent.
     */
    public static class MovieAnalysis implements Serializable {
        private String ct, type;
        public String getCt() {
            return ct;
        }
        public void setCt(String ct) {
            this.ct = ct;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDirector() {
        return director;
    }

    public int getId() {
        return id;
    }

    public List<MovieAnalysis> getMovieAnalysis() {
        return movieAnalysis;
    }

    public String getProtagonist() {
        return protagonist;
    }

    public String getScore() {
        return score;
    }

    public String getScriptwriter() {
        return scriptwriter;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMovieAnalysis(List<MovieAnalysis> movieAnalysis) {
        this.movieAnalysis = movieAnalysis;
    }

    public void setProtagonist(String protagonist) {
        this.protagonist = protagonist;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScriptwriter(String scriptwriter) {
        this.scriptwriter = scriptwriter;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
