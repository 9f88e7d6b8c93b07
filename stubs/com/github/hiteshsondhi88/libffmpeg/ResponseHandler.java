// Stand-in for FFmpegAndroid's ResponseHandler (com.github.hiteshsondhi88.libffmpeg): start and finish of a task.
package com.github.hiteshsondhi88.libffmpeg;

public interface ResponseHandler {
    void onStart();

    void onFinish();
}
