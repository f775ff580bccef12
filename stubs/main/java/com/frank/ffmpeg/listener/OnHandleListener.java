// Stand-in for the FFmpegAndroid library, which no registry serves: callbacks of FFmpegHandler.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    /** progress in percent of the first input's duration (seconds). */
    void onProgress(int progress, int duration);

    void onMsg(String msg);

    void onEnd(int resultCode, String resultMsg);
}
