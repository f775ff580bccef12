/*
 * Room type converters that store a list of Movie.MovieAnalysis in one text column as JSON, using
 * Gson.
 */
package com.ixrotra.movie143.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrotra.movie143.entitys.Movie;

import java.lang.reflect.Type;
import java.util.List;

public class MovieAnalysisConverter {

    // 将 List<MovieAnalysis> 转换为 JSON 字符串（序列化）
    @TypeConverter
    public static String fromList(List<Movie.MovieAnalysis> value) {
        return new Gson().toJson(value);
    }

    // 将 JSON 字符串转换回 List<MovieAnalysis>（反序列化）
    @TypeConverter
    public static List<Movie.MovieAnalysis> fromString(String value) {
        // The TypeToken's anonymous subclass keeps the generic element type that erasure would
        // drop, so Gson rebuilds MovieAnalysis objects rather than maps. A null string returns
        // null.
        Type listType = new TypeToken<List<Movie.MovieAnalysis>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }
}
