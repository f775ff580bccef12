// Stand-in for the VideoProcessor library, which no registry serves: progress callback (0..1).
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
