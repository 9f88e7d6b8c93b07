// Stand-in for the Baidu TTS SDK's com.baidu.tts.client.TtsMode (the SDK is not served): the engine modes.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
