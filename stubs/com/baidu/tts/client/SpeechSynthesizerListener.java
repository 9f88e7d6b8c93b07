// Stand-in for the Baidu TTS SDK's com.baidu.tts.client.SpeechSynthesizerListener (the SDK is not served):
// the callbacks of one utterance, called on the engine's thread.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    /** audioData: 16 kHz mono 16-bit PCM; progress: characters synthesised so far. */
    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
