// Stand-in for the VideoProcessor library, which no registry serves: re-encodes with the machine's ffmpeg.
package com.hw.videoprocessor;

import android.content.Context;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.IOException;

public class VideoProcessor {

    /**
     * The context is ignored in this stub, unlike the library, whose Processor keeps it to read
     * its input.
     */
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private int bitrate;
        private int outWidth;
        private int outHeight;
        private int frameRate;
        private VideoProgressListener listener;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        /** bits per second */
        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        /** frames per second; 0 keeps the input's */
        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Re-encodes input to an H.264/AAC mp4; throws when ffmpeg fails. */
        public void process() throws Exception {
            String[] cmd = {"ffmpeg", "-i", input, "-c:v", "libx264", "-b:v", String.valueOf(bitrate),
                    "-vf", "scale=" + outWidth + ":" + outHeight + (frameRate > 0 ? ",fps=" + frameRate : ""), "-c:a", "aac", "-f", "mp4", output};
            String[] end = new String[1];
            new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int duration) {
                    if (listener != null) listener.onProgress(progress / 100f);
                }

                @Override
                public void onMsg(String msg) {
                }

                @Override
                public void onEnd(int resultCode, String resultMsg) {
                    if (resultCode != 0) end[0] = "ffmpeg exit " + resultCode + ": " + resultMsg;
                }
            });
            if (end[0] != null) throw new IOException(end[0]);
            if (listener != null) listener.onProgress(1f);
        }
    }
}
