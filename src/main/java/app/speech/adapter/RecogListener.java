package app.speech.adapter;

import app.asr.RecogResult;

public abstract class RecogListener {

    /** 状态码, 默认为初始化状态*/
    public int status = 2;

    public void onBegin(){
    }

    public void onSpeechStart(){
    }

    public void onSpeechEnd(){
        this.status = 2;
    }

    public void onLongSpeechFinish(){
        this.status = 2;
    }

    /**
     * asr.ready 引擎准备完毕，可以说话。 一般在收到此事件后通过UI通知用户可以说话了
     */
    public void onReady(){
    }

    public void onLoaded() {
    }

    public void onUnloaded() {
    }

    /**
     * 识别相关的结果
     */
    public void onPartialResult(String[] results,RecogResult result){
    }

    public void onFinalResult(String[] results,RecogResult result){
    }

    public void onResult(RecogResult result){
        this.status = 2;
    }

    /**
     * @param error 错误码
     * @param subError 子错误码
     * @param descMessage 错误描述信息
     * @param bestResult 最好的结果和相关信息
     */
    public void onError(int error, int subError, String descMessage, RecogResult bestResult){
        this.status = 2;
    }

    /**
     * 音量变化事件
     * @param percent 百分比
     * @param volume 音量
     */
    public void onVolume(int percent,int volume){}

    /**
     * @param data 音频数据
     * @param offset 偏移量， 确定data从哪儿开始
     * @param length 音频数据的有效长度
     */
    public abstract void onAudio(byte[] data,int offset,int length);

}
