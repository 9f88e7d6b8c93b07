// Stand-in for the Baidu TTS SDK's LoggerProxy (the SDK is not served): whether the engine logs to logcat.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    public static boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }
}
