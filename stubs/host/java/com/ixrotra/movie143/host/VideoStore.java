// Host stand-in for the device's media store: one row per video file of a folder, durations from ffprobe.
package com.ixrotra.movie143.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class VideoStore extends ContentProvider {
    private static File folder;
    private final Map<Long, String> displayNames = new HashMap<>();

    /** Registers the store for the files of folder, and their metadata for MediaMetadataRetriever. */
    public static VideoStore install(File videos) throws IOException {
        folder = videos;
        for (File file : files()) {
            register(file.getAbsolutePath());
        }
        return Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
    }

    /** Registers what ffprobe reads of a video (duration, size, bit rate) and a first frame. */
    public static void register(String path) throws IOException {
        String[] v = probe(path, "stream=width,height:format=duration,bit_rate", "-select_streams", "v:0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, v[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, v[1]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(Double.parseDouble(v[2]) * 1000)));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, v[3]);
        ShadowMediaMetadataRetriever.addFrame(path, -1, Bitmap.createBitmap(
                Integer.parseInt(v[0]), Integer.parseInt(v[1]), Bitmap.Config.ARGB_8888));
    }

    /** ffprobe's values for the entries, in its output order. */
    public static String[] probe(String path, String entries, String... options) throws IOException {
        String[] command = new String[8 + options.length];
        String[] head = {"ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1"};
        System.arraycopy(head, 0, command, 0, head.length);
        System.arraycopy(options, 0, command, head.length, options.length);
        command[command.length - 1] = path;
        Process process = new ProcessBuilder(command).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line.trim()).append('\n');
            }
        }
        return out.toString().trim().split("\n");
    }

    private static File[] files() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        java.util.Arrays.sort(files);
        return files;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Ignores projection, selection, args and sortOrder and lists every .mp4 of the folder in
        // name order with these six columns, unlike Android's MediaStore, which applies them.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "duration", "title", "_display_name", "_size"});
        for (File file : files()) {
            long id = id(file);
            String name = file.getName();
            try {
                long duration = Math.round(Double.parseDouble(probe(file.getPath(), "format=duration")[0]) * 1000);
                cursor.addRow(new Object[]{id, file.getAbsolutePath(), duration, name.substring(0, name.lastIndexOf('.')),
                        displayNames.getOrDefault(id, name), file.length()});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return cursor;
    }

    private static final Map<String, Long> ids = new HashMap<>();

    /** Ids stay with their file, in the order the store first saw the files. */
    private static long id(File file) {
        return ids.computeIfAbsent(file.getAbsolutePath(), path -> ids.size() + 1L);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        long id = ContentUris.parseId(uri);
        for (File file : files()) {
            // Only a display name is kept and other values are dropped, unlike MediaStore, which
            // updates every column it accepts.
            if (id(file) == id && values.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
                displayNames.put(id, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
                return 1;
            }
        }
        return 0;
    }

    /** The display name now stored for the file. */
    public String displayName(File file) {
        return displayNames.getOrDefault(id(file), file.getName());
    }

    @Override
    public String getType(Uri uri) {
        // One fixed type for every uri, whereas MediaStore reports a type that depends on the uri
        // asked about.
        return "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds nothing and returns null, and delete below removes nothing; MediaStore adds or
        // removes the row.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
