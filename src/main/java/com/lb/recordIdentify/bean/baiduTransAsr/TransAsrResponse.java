package com.lb.recordIdentify.bean.baiduTransAsr;

import java.util.List;

/**
 * Answer of the translation API: error_code 0 (or absent) on success, with the translated text
 * in trans_result and the text to speak in src_tts.
 */
public class TransAsrResponse {
    public int error_code;
    public List<TransResult> trans_result;
    public String src_tts;

    public static class TransResult {
        public String src;
        public String dst;
    }
}
