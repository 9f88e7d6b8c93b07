// Stand-in for Baidu's speech SDK com.baidu.speech.EventManagerFactory (the SDK is not served).
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    /** name "asr": the recognizer (see AsrEventManager). */
    public static EventManager create(Context context, String name) {
        return new AsrEventManager();
    }
}
