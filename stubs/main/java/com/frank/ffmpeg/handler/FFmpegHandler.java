// Stand-in for the FFmpegAndroid library, which no registry serves: runs the machine's ffmpeg.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    /**
     * This stub ignores the handler and calls the listener on the calling thread, unlike the
     * library, which keeps the handler to post its messages.
     */
    public FFmpegHandler(Handler handler) {
    }

    /** Runs cmd (starting with "ffmpeg") and blocks until it ends; onEnd gets the exit code and the last output line. */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        listener.onBegin();
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        args.addAll(1, Arrays.asList("-nostdin", "-y"));
        int code = -1;
        String last = "";
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double duration = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                last = line;
                listener.onMsg(line);
                Matcher m = TIME.matcher(line);
                if (!m.find()) continue;
                double sec = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60 + Double.parseDouble(m.group(4));
                if (m.group(1).startsWith("D")) {
                    if (duration == 0) duration = sec;
                } else if (duration > 0) {
                    listener.onProgress((int) Math.min(100, sec * 100 / duration), (int) Math.round(duration));
                }
            }
            code = process.waitFor();
        } catch (Exception e) {
            last = e.toString();
        }
        listener.onEnd(code, last);
    }
}
