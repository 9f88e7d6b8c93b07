// Stand-in for Baidu's speech SDK com.baidu.speech.EventManager (the SDK is not served): commands in, events out.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    /** name: the command ("asr.start", "asr.stop", "asr.cancel"); params: its JSON. */
    void send(String name, String params, byte[] data, int offset, int length);
}
