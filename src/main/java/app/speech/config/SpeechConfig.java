/*
 * Holds the Android runtime permissions a speech session needs, built once in a static block:
 * audio recording, network state, internet access and external storage writing.
 */
package app.speech.config;

import android.Manifest;

import app.audio.player.AudioFileUtils;

public class SpeechConfig {

    public final static String[] permissions;

    static {
        String pcmPath = AudioFileUtils.getPcmDir() + "/tempBaiduPcm.pcm";
        permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
