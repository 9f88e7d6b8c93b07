// Stand-in for Baidu's speech SDK com.baidu.speech.EventListener (the SDK is not served): the event callback.
package com.baidu.speech;

public interface EventListener {
    /** name: the event ("asr.ready", "asr.partial", ...); params: its JSON; data: audio or result bytes. */
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
