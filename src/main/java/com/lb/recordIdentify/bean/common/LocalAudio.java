package com.lb.recordIdentify.bean.common;

/**
 * An audio file found in the media store: display name, artist, file path, duration in ms and
 * size in bytes.
 */
public class LocalAudio {
    public String song;
    public String singer;
    public String path;
    public int duration;
    public long size;
}
