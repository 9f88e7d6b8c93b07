/*
 * Runs the speech-to-translation screen: AsrManager records speech, recognized text builds up in
 * speechBuffer, and when recording ends the text goes to TranslateManager together with a
 * VoiceTranBean that a TranslateCallback receives. Results and history appear in a RecyclerView
 * through VoiceTranAdapter, and TtsHelper and AudioTrackPlayer handle playback. Helper classes in
 * app.selleria.callbacks reach the activity's fields only through the static accessors, so
 * language, recording and trial-count changes made there act on the same fields this class uses.
 * initViews creates the binding, recognizer, speaker and adapter, and setVolume, onStateChanged
 * and the dialogs dereference them afterwards. The free-trial count and the guide flag are saved
 * to preferences in onPause and read back in onResume.
 */
package com.lb.recordIdentify.app.selleRia;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.record.main.databinding.SelleRiaActivityBinding;

import com.hjq.permissions.XXPermissions;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import app.asr.AsrManager;
import app.audio.player.AudioTrackPlayer;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import app.file.io.AppUtils;
import com.lb.recordIdentify.app.login.LoginActivity;
import app.net2.VolleyRequests;
import app.speech.callback.SpeechCallback;
import app.thread.ThreadPoolManager;
import app.translate.TranslateManager;
import app.tts.helper.TtsHelper;
import app.voice.translate.adapter.VoiceTranAdapter;
import app.voice.translate.model.TranslateViewModel;
import app.voice.translate.presenter.TranslateView;
import app.selleria.callbacks.ActivityLongClickListener;
import app.selleria.callbacks.ActivityTouchListener;
import app.selleria.callbacks.HistoryLoader;
import app.selleria.callbacks.LanguageBeanSelectListener;
import app.selleria.callbacks.LanguageSelectCallback;
import app.selleria.callbacks.StartPermissionCallback;
import app.selleria.callbacks.TranslateCallback;
import app.selleria.callbacks.TranslatorFileCallback;
import app.selleria.callbacks.TtsPermissionCallback;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.db.entity.VoiceTranBean;
import com.lb.recordIdentify.dialog.LanguageListDialog;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 同声翻译
 */
public class SelleRiaActivity extends BaseActivity implements
        TranslateView,
        SpeechCallback,
        TtsHelper.TtsCallback
{

    /**
     * Written by callbacks through setRecording; volatile so a write on one thread is seen by
     * reads on another.
     */
    public volatile boolean recording;
    public TranslateViewModel viewModel;
    // 识别的文本
    public StringBuffer speechBuffer = new StringBuffer();

    public NormalListViewSelectDialog speakDialog;
    public LanguageListDialog languageDialog;
    public SelleRiaActivityBinding binding;

    /**
     * Starts as the zh-to-en pair; jiaohuanLanguage swaps only this exact pair, and other values
     * come from the language dialog callbacks through the static setters.
     */
    public String tranLanguage="en";//翻译后的语种
    public String srcLanguage="zh";//识别语种

    public VoiceTranAdapter chatAdapter;
    public TtsHelper speaker;
    public AsrManager translator;
    public AudioTrackPlayer audioPlayer;


    /**
     * The starting values here are replaced in onResume by the stored "voiceTime" and "voiceGuide"
     * preferences, which use the same defaults.
     */
    public int freeTrialCount=5;
    public boolean showGuide=true;

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_translator;
    }


    @Override
    public void initViews() {

        // Casts the base class's binding to this screen's binding type; this field hides the base
        // field of the same name.
        binding= (SelleRiaActivityBinding) super.binding;
        binding.setListener(this);

        // Stretches the header to the full screen height.
        ViewGroup.LayoutParams params=binding.headerView.getLayoutParams();
        params.height=AppUtils.getScreenHeight();
        binding.headerView.setLayoutParams(params);

        //设置语音输入旗子 和文本
        viewModel=new TranslateViewModel();
        binding.setViewModel(viewModel);

        // Banners match the starting zh-to-en pair; jiaohuanLanguage keeps them in step when it
        // swaps.
        viewModel.srcBannerRes.set(R.drawable.banner_chinese);
        viewModel.tranBannerRes.set(R.drawable.banner_english);


        //加载歷史記錄
        chatAdapter=new VoiceTranAdapter();

        //tts 語音
        speaker=new TtsHelper(this);
        speaker.startInit();
        audioPlayer=new AudioTrackPlayer();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        binding.recyclerView.setAdapter(chatAdapter);
        chatAdapter.listener=new TranslatorFileCallback(this);

        // The recognizer is configured before startRecognition: endpoint detection off, raw audio
        // data on, volume callbacks off. pid 1537 is the value jiaohuanLanguage pairs with a zh
        // source, and showPanel(1) starts on the idle panel.
        translator = new AsrManager(this);
        translator.setEndpointDisabled(true);
        translator.acceptAudioVolume=false;
        translator.acceptAudioData=true;
        translator.pid=1537;
        translator.startRecognition();
        showPanel(1);

        //在线程池中加载历史记录
        ThreadPoolManager
                .getInstance()
                .singleExecutor
                .execute(initRunnable);

    }

    /**
     * A field initializer runs during construction, so this is already non-null when initViews
     * submits it to the single executor.
     */
    public Runnable initRunnable=new HistoryLoader(this);

    // Accessors for the callbacks in app.selleria.callbacks.
    public static AsrManager getTranslator(SelleRiaActivity activity) {
        return activity.translator;
    }

    public static SelleRiaActivityBinding getBinding(SelleRiaActivity activity) {
        return activity.binding;
    }

    public static TranslateViewModel getViewModel(SelleRiaActivity activity) {
        return activity.viewModel;
    }

    public static VoiceTranAdapter getChatAdapter(SelleRiaActivity activity) {
        return activity.chatAdapter;
    }

    public static TtsHelper getSpeaker(SelleRiaActivity activity) {
        return activity.speaker;
    }

    public static AudioTrackPlayer getAudioPlayer(SelleRiaActivity activity) {
        return activity.audioPlayer;
    }

    public static String getSrcLanguage(SelleRiaActivity activity) {
        return activity.srcLanguage;
    }

    public static void setSrcLanguage(SelleRiaActivity activity, String language) {
        activity.srcLanguage = language;
    }

    public static String getTranLanguage(SelleRiaActivity activity) {
        return activity.tranLanguage;
    }

    public static void setTranLanguage(SelleRiaActivity activity, String language) {
        activity.tranLanguage = language;
    }

    public static boolean isRecording(SelleRiaActivity activity) {
        return activity.recording;
    }

    public static void setRecording(SelleRiaActivity activity, boolean recording) {
        activity.recording = recording;
    }

    public static int getFreeTrialCount(SelleRiaActivity activity) {
        return activity.freeTrialCount;
    }

    public static void decrementFreeTrialCount(SelleRiaActivity activity) {
        activity.freeTrialCount--;
    }

    public static void refreshHintState(SelleRiaActivity activity) {
        activity.updateHintState();
    }

    public static void setPanelState(SelleRiaActivity activity, int type) {
        activity.showPanel(type);
    }

    public static void finishActivity(SelleRiaActivity activity) {
        activity.finish();
    }

    // The login status (see BaseActivity.loginStatus): 1 not logged in, 2 not VIP, 3 VIP.
    public static int getState(SelleRiaActivity activity) {
        return activity.loginStatus;
    }

    /** Shows the VIP hint bar with the remaining free uses. */
    public static void openVipHint(SelleRiaActivity activity) {
        activity.viewModel.hintVisible.set(true);
    }

    /** The VIP page (the login page first when not logged in). */
    public static void openVipPage(SelleRiaActivity activity) {
        activity.requireLogin();
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        binding.talkButton.setOnTouchListener(new ActivityTouchListener(this));
        binding.talkButton.setOnLongClickListener(new ActivityLongClickListener(this));
    }

    @Override
    public void setVolume(int volume) {
        AppUtils.log("volume="+volume);
        // Waveform samples are added only while the recognizer is in state 2, the state
        // onStateChanged treats as recording started.
        if(translator.state==2){
            binding.waveFormView.addSample(volume);
        }
    }

    @Override
    public void onNotice(String text) {
        // Interim text is shown after the committed text but is not stored, so the next notice
        // replaces it; onText is the only method that adds text to speechBuffer.
        displayText=speechBuffer.toString()+text;
        showText(displayText);
    }

    public String displayText;
    @Override
    public void onText(String text) {
        speechBuffer.append(text);
        showText(speechBuffer.toString());
    }

    @Override
    public void onStateChanged(int state) {
        // States 2 and 3 are marked in the code as recording start and end; state 4 shows the
        // history list, state 5 shows an error toast, and any other state is ignored.
        switch (state){
            case 2://录音开始
                showPanel(2);
                // Clearing the buffer when recording starts keeps the previous utterance out of
                // the next translation.
                speechBuffer.setLength(0);
                binding.waveFormView.clearView();
                binding.contentText.setText("聆听中...");
                break;
            case 3://录音结束
                binding.contentText.setText("正在翻译...");
                // Empty speech is not translated: the history list is shown if it has items,
                // otherwise the idle panel, and return skips building the bean.
                if(speechBuffer.length()==0){
                    if(chatAdapter!=null&&chatAdapter.getItemCount()>0){
                        showPanel(3);
                    }else{
                        showPanel(1);
                    }
                    return;
                }
                //开始进行翻译
                VoiceTranBean asrBean=new VoiceTranBean();
                asrBean.setSrcTx(speechBuffer.toString());
                // Type is 1 when the source is zh and 2 for any other source.
                asrBean.setType(TextUtils.equals(srcLanguage,"zh")?1:2);
                asrBean.setSrcLanguage(srcLanguage);
                asrBean.setTranLanguage(tranLanguage);
                asrBean.setTime(System.currentTimeMillis());
                // The buffer's text at this moment is sent for translation; TranslateCallback gets
                // the prefilled bean so the result can be stored with its source text, languages
                // and time.
                TranslateManager.getInstance().
                        translate(
                                speechBuffer.toString(),
                                srcLanguage,
                                tranLanguage,
                                true,
                                new TranslateCallback(
                                        this,
                                        asrBean));

                break;
            case 4:
                showPanel(3);
                break;
            case 5:
                AppUtils.showToast(false,"语音识别出错");
                break;
        }
    }

    public void showText(String text) {

        // Only the last 40 characters are shown; for example, a 55-character text becomes
        // substring(15), characters 15 to 54.
        int length = text.length();
        if (length > 40) {
            text = text.substring(length - 40);
        }
        binding.contentText.setText(text);
    }

    @Override
    public void onPause() {
        // Saves the trial count and guide flag so that onResume and later launches read the latest
        // values.
        AppUtils.putPreference(IApplication.instance, "voiceTime",freeTrialCount);
        AppUtils.putPreference(IApplication.instance,"voiceGuide",showGuide);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Preferences are read back with defaults 5 and true, and updateHintState then applies
        // them, which may send a logged-out user to login and close this screen.
        freeTrialCount=(int)AppUtils.getPreference(IApplication.instance,"voiceTime",5);
        showGuide=(boolean)AppUtils.getPreference(IApplication.instance,"voiceGuide",true);
        updateHintState();
    }

    @Override
    public void onDestroy() {
        //释放翻译的资源
        TranslateManager.getInstance().release();
        // Cancels queued network requests tagged "tranfer" so none finish after the screen is
        // gone.
        VolleyRequests.getInstance().requestQueue.cancelAll("tranfer");

        // Each resource is set only in initViews, so each release is guarded against null; the
        // player's AudioTrack is released directly.
        if(translator!=null){
            translator.release();
        }
        if(speaker!=null){
            speaker.release();
        }
        if(audioPlayer!=null){
            audioPlayer.audioTrack.release();
        }
        super.onDestroy();
    }

    public final void updateHintState(){
        // Login status 1 opens the login screen with "VT" and finishes; 2 shows the trial hint,
        // for example freeTrialCount 3 gives "您还剩3次"; any other status hides it. The guide is then
        // made visible whenever showGuide is still true.
        if(loginStatus==1){
            LoginActivity.start(this,"VT");
            finish();
        }else if(loginStatus==2){
            binding.viewModel.hintVisible.set(true);
            binding.viewModel.title.set("非会员免费试用5次，您还剩"+freeTrialCount+"次，VIP会员不受限制哦~");
            binding.viewModel.subtitle.set("开通会员");
        }else{

            binding.viewModel.hintVisible.set(false);
            binding.viewModel.title.set("");
            binding.viewModel.subtitle.set("");
        }
        if(showGuide){
            binding.guideView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setPermissions(String[] permissions) {
        // Requests the given permissions and hands the result to StartPermissionCallback;
        // onPermissionsDenied asks again with TtsPermissionCallback instead.
        new XXPermissions(this)
                .permission(permissions)
                .request(new StartPermissionCallback(this));
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        new XXPermissions(this)
                .permission(permissions)
                .request(new TtsPermissionCallback(this));
    }

    @Override
    public boolean checkPermissions(String[] permissions) {
        return XXPermissions.isHasPermission(getApplicationContext(), permissions);
    }

    @Override
    public void hideGuide(View view) {
        binding.guideView.setVisibility(View.GONE);
        showGuide=false;
    }

    @Override
    public void hideVipHint(View view) {
        viewModel.hintVisible.set(false);
    }

    @Override
    public void jiaohuanLanguage(View view) {
        // Only the exact zh-to-en and en-to-zh pairs swap, together with pid, labels and banners;
        // any other pair leaves everything unchanged and shows the shared custom toast.
        if(TextUtils.equals(srcLanguage,"zh")&&TextUtils.equals(tranLanguage,"en")){
            srcLanguage="en";
            tranLanguage="zh";
            translator.pid=17372;
            binding.srcLanguageText.setText("英语");
            binding.tranLanguageText.setText("中文");
            viewModel.tranBannerRes.set(R.drawable.banner_chinese);
            viewModel.srcBannerRes.set(R.drawable.banner_english);
        }else if(TextUtils.equals(srcLanguage,"en")&&TextUtils.equals(tranLanguage,"zh")){
            srcLanguage="zh";
            tranLanguage="en";
            translator.pid=1537;
            binding.srcLanguageText.setText("中文");
            binding.tranLanguageText.setText("英语");
            viewModel.tranBannerRes.set(R.drawable.banner_english);
            viewModel.srcBannerRes.set(R.drawable.banner_chinese);
        }else {
            if(AppUtils.toast==null)
                AppUtils.toast=new Toast(IApplication.instance);
            View toastView= AppUtils.inflate(R.layout.toast_custom_layout);
            TextView textView=toastView.findViewById(R.id.tv_toast_hint);
            textView.setText("目前只支持中英互译");
            AppUtils.toast.setView(toastView);
            AppUtils.toast.setDuration(Toast.LENGTH_SHORT);
            AppUtils.toast.setGravity(Gravity.CENTER,0,0);
            AppUtils.toast.show();
        }
    }

    /**
     * 1 shows the idle panel, 2 the listening panel, 3 the history list. Panels 2 and 3 also hide
     * the guide and clear showGuide, which onPause then saves; other values change nothing.
     */
    public final void showPanel(int type){
        switch (type){
            case 1:
                binding.idlePanel.setVisibility(View.VISIBLE);
                binding.listeningPanel.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                binding.idlePanel.setVisibility(View.GONE);
                binding.guideView.setVisibility(View.GONE);
                showGuide=false;
                binding.listeningPanel.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                break;
            case 3:
                binding.idlePanel.setVisibility(View.GONE);
                binding.guideView.setVisibility(View.GONE);
                showGuide=false;
                binding.listeningPanel.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showSpeakLanguageDialog(View view) {
        // The dialog and its items are built once; each item carries the same pid value that
        // jiaohuanLanguage uses for that source language.
        if(speakDialog==null){
            speakDialog=new NormalListViewSelectDialog(this);
            List<CommonDataBean> items=new ArrayList<>();
            items.add(new CommonDataBean("中文",1537));
            items.add(new CommonDataBean("英文",17372));
            speakDialog.setItems(items,new LanguageSelectCallback(this));
        }
        speakDialog.show();
    }

    @Override
    public void setDuration(long duration) {

    }

    @Override
    public void showTranferLanguageDialog(View view) {
        if(languageDialog==null){
            languageDialog=new LanguageListDialog(this);
            languageDialog.setTitleAndListener("请选择翻译语言",new LanguageBeanSelectListener(this));
        }
        // The list is refreshed from the current pid on every show, because pid can change between
        // openings.
        languageDialog.updateLanguageList(translator.pid);
        languageDialog.show();
    }

    @Override
    public void onSaveFinished(String utteranceId) {
        Log.d("SelleRiaActivity", "saveAudioFileSuccess="+utteranceId);

        if(chatAdapter!=null){
            // Clears the TTS flag on the first item whose utterance id matches, then redraws the
            // whole list even if nothing matched.
            for (VoiceTranBean bean : chatAdapter.items){
                if(TextUtils.equals(bean.getUtteranceId(),utteranceId)){
                    bean.setTTSing(false);
                    break;
                }
            }
            chatAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void toOpenVip(View view) {
        requireLogin();
    }


}
