// Stand-in for FFmpegAndroid's FFmpegLoadBinaryResponseHandler: whether the ffmpeg binary is ready.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegLoadBinaryResponseHandler extends ResponseHandler {
    void onFailure();

    void onSuccess();
}
