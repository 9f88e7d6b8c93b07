package com.lb.recordIdentify.baiduRecog.inputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The recognizer's "infile" source: the SDK calls create16kStream() to read the file set here (16 kHz mono
 * PCM).
 */
public class InFileStream {
    public static String fileName;

    public static void setFileName(String name) {
        fileName = name;
    }

    public static InputStream create16kStream() throws IOException {
        return new FileInputStream(fileName);
    }
}
