// Stand-in for Baidu's speech SDK com.baidu.speech.utils.LogUtil (the SDK is not served): the called member.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void e(Throwable e) {
        Log.e("LogUtil", Log.getStackTraceString(e));
    }
}
