package com.ixrotra.movie143.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrotra.movie143.entitys.AlbumEntity;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.entitys.ShortDrama;

/**
 * The app's one Room database. Pages query it on the main thread, so that is allowed.
 */
@Database(entities = {Movie.class, ShortDrama.class, AlbumEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;
    private static Context appContext;

    public static synchronized DatabaseManager getInstance(Context context) {
        // One database per Application (a new one only when the process gets a new Application).
        if (instance == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            instance = Room.databaseBuilder(appContext, DatabaseManager.class, "movie.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract MovieDao getMovieDao();

    public abstract ShortDramaDao getShortDramaDao();

    public abstract AlbumDao getAlbumDao();
}
