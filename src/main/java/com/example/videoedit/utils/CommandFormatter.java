package com.example.videoedit.utils;

import com.viterbi.common.utils.LogUtils;

/**
 * 配置command支持空格
 */
public class CommandFormatter {

    /**
     * 将包含 %s 的格式化字符串转换为可执行的命令数组
     * @param format 原始格式化字符串（含 %s）
     * @param args 格式化参数
     * @return 处理后的命令字符串数组
     */
    public static String[] formatAndSplit(String format, Object... args) {
        LogUtils.log("------------------", format);
        // 1. 将空格替换为唯一标识符
        String tempFormat = format.replaceAll(" ", "-789-456-");

        // 2. 格式化字符串
        String tempCmd = String.format(tempFormat, args);
        // Consecutive spaces in format leave empty elements, split drops trailing ones, and an
        // argument containing the marker is split too.
        LogUtils.log("------------------", "cmd==" + tempCmd);

        // 3. 按标识符拆分，参数中的空格得以保留
        return tempCmd.split("-789-456-");
    }
}
