/*
 * Exercises the voice translation screen, SelleRiaActivity, under Robolectric, reached through the
 * translator entry of MainActivity. Microphone input is replaced through ShadowAudioRecord with a
 * constant level, and the talk button is held and released with synthetic touch events. The tests
 * check the recognised and translated rows, the synthesised audio and its playback, history kept
 * through VoiceTranDao, language choice and swapping, and the free-use counter leading to the VIP
 * page. Each test signs in its own phone number and waits on the main looper through
 * TestSupport.idleUntil.
 */
package com.lb.recordIdentify;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.lb.recordIdentify.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;
import app.record.main.databinding.SelleRiaActivityBinding;
import app.speech.config.SpeechConfig;
import app.translate.TranslateManager;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

/** Issue 9: voice translation (SelleRiaActivity), from the RECORD tab. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslateTest {
    /**
     * Built once per test instance by clickTranslator and reused by its later calls.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void holdAndReleaseTranslatesPlaysKeepsHistoryAndDeletes() {
        TestSupport.signIn("13800000091");
        ActivityController<SelleRiaActivity> c = open();
        SelleRiaActivity a = c.get();
        // A new user starts with 5 free uses.
        assertLeft(a, 5);
        // Levels 100 and 1000 make rows 1 and 2; each spends a use, so 3 are left.
        talk(a, 100, 1);
        talk(a, 1000, 2);
        assertLeft(a, 3);
        AtomicLong played = new AtomicLong();
        // Sums the bytes written to any AudioTrack, so playback can be measured.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        for (int i = 0; i < 2; i++) {
            View row = row(a, i);
            String src = text(row, R.id.tv_tranfer_srctx), tran = text(row, R.id.tv_tranfer_tx);
            // The level shows in the recognised text: 100 reads as 40dB and 1000 as 60dB.
            assertTrue(src, src.startsWith(i == 0 ? "[1s 40dB]" : "[1s 60dB]"));
            assertEquals("[en] " + src, tran);
            // The translation synthesised: 120 ms of 16 kHz PCM a character.
            File pcm = new File(AudioFileUtils.getTtsAudioPath(a.chatAdapter.items.get(i).getUtteranceId()));
            // 120 ms at 16 kHz is 1920 samples, or 3840 bytes at two bytes a sample, so a
            // 10-character translation makes a 38400-byte file.
            assertEquals(tran.codePointCount(0, tran.length()) * 3840L, pcm.length());
            long before = played.get();
            row.findViewById(R.id.iv_speech_tranfer_tx).performClick();
            // A click on the speaker plays exactly the file's bytes.
            idleUntil(() -> played.get() == before + pcm.length());
        }
        assertEquals(2, VoiceTranDao.getAllList().size());

        // Leave and come back: the history, oldest first, still plays.
        c.pause().stop().destroy();
        ActivityController<SelleRiaActivity> back = open();
        SelleRiaActivity b = back.get();
        // History is loaded after the page opens, so the rows are waited for.
        idleUntil(() -> b.chatAdapter.getItemCount() == 2);
        assertTrue(text(row(b, 0), R.id.tv_tranfer_srctx).startsWith("[1s 40dB]"));
        assertTrue(text(row(b, 1), R.id.tv_tranfer_srctx).startsWith("[1s 60dB]"));
        long t0 = b.chatAdapter.items.get(0).getTime();
        // Each record has a positive time, and the older one comes first.
        assertTrue(0 < t0 && t0 <= b.chatAdapter.items.get(1).getTime());
        assertEquals(VISIBLE, row(b, 1).findViewById(R.id.iv_speech_tranfer_tx).getVisibility());
        // The use count lasts across leaving and reopening the page.
        assertLeft(b, 3);

        // A long press on a row offers delete: the row, its record and its audio go.
        File first = new File(AudioFileUtils.getTtsAudioPath(b.chatAdapter.items.get(0).getUtteranceId()));
        // A long press on the row content reveals its delete icon.
        row(b, 0).findViewById(R.id.rl_content).performLongClick();
        View delete = row(b, 0).findViewById(R.id.iv_del_item);
        assertEquals(VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(1, b.chatAdapter.getItemCount());
        assertTrue(text(row(b, 0), R.id.tv_tranfer_srctx).startsWith("[1s 60dB]"));
        assertEquals(1, VoiceTranDao.getAllList().size());
        assertFalse(first.exists());

        // Leaving while the button is held: the once-a-second tick ends with the page.
        press(b);
        // Waits for translator state 2, so the page is destroyed during the hold and not before it
        // takes effect.
        idleUntil(() -> b.translator.state == 2);
        back.pause().stop().destroy();
        // Message 90 is the tick's message on the translator's handler.
        assertFalse(b.translator.handler.hasMessages(90));
    }

    @Test
    public void otherTargetAndSwap() {
        TestSupport.signIn("13800000092");
        SelleRiaActivity a = open().get();
        SelleRiaActivityBinding v = a.binding;
        // The defaults are Chinese to English.
        assertLabels(a, "中文", "英语");

        // Another target from the shortcuts, and a translation into it.
        v.tranLanguageView.performClick();
        // The rm_ry shortcut in the target dialog selects Japanese.
        a.languageDialog.findViewById(R.id.rm_ry).performClick();
        assertLabels(a, "中文", "日语");
        talk(a, 100, 1);
        // A Japanese target gives the "[jp] " prefix.
        assertEquals("[jp] " + text(row(a, 0), R.id.tv_tranfer_srctx), text(row(a, 0), R.id.tv_tranfer_tx));

        // Swap works only between Chinese and English.
        v.swapView.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_hint);
        assertEquals("目前只支持中英互译", toast.getText().toString());
        assertLabels(a, "中文", "日语");

        // English from the A-Z list, reached through the letter index.
        v.tranLanguageView.performClick();
        ((ListView) a.languageDialog.findViewById(R.id.listview)).performItemClick(null, a.languageDialog.letters.indexOf("Y"), 0);
        RecyclerView list = a.languageDialog.findViewById(R.id.recyclerView);
        // Lays out the dialog so the RecyclerView attaches its rows before they are searched.
        layout(a.languageDialog.getWindow().getDecorView());
        assertNotNull(child(list, "Y"));
        // Scrolls on so the English row is among the attached children.
        list.scrollBy(0, 200);
        child(list, "英语").performClick();
        assertLabels(a, "中文", "英语");

        v.swapView.performClick();
        assertLabels(a, "英语", "中文");
        // After the swap to an English source, the translator's pid is 17372.
        assertEquals(17372, a.translator.pid);
        talk(a, 100, 2);
        VoiceTranBean second = a.chatAdapter.items.get(1);
        // The source language is stored on the record.
        assertEquals("en", second.getSrcLanguage());
        assertEquals("[zh] " + second.getSrcTx(), second.getTranTx());

        // The source dialog's first row: Chinese again.
        v.srcLanguageView.performClick();
        ((ListView) a.speakDialog.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Choosing Chinese as source leaves Chinese as target too, and pid becomes 1537.
        assertLabels(a, "中文", "中文");
        assertEquals(1537, a.translator.pid);
    }

    @Test
    public void freeUsesRunOutIntoTheVipPrompt() {
        // Not signed in: the login page, for the translator.
        Intent login = clickTranslator();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("VT", login.getStringExtra("to"));

        TestSupport.signIn("13800000093");
        // The remaining uses come from the "voiceTime" preference, here set to 2.
        AppUtils.putPreference(IApplication.instance, "voiceTime", 2);
        SelleRiaActivity a = open().get();
        SelleRiaActivityBinding v = a.binding;
        assertLeft(a, 2);

        // Nothing heard: no request, the idle panel again; the use is spent.
        source(-1);
        press(a);
        release(a);
        idleUntil(() -> v.idlePanel.getVisibility() == VISIBLE);
        assertEquals(0, a.chatAdapter.getItemCount());
        assertLeft(a, 1);

        // A tap without a long press records nothing and costs nothing.
        touch(a, MotionEvent.ACTION_DOWN);
        release(a);
        // A second of looper time gives any delayed work the chance to spend a use.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertLeft(a, 1);

        // The API refuses a wrong sign: no row, and the use is spent.
        TranslateManager translate = TranslateManager.getInstance();
        String key = translate.SECRET_KEY;
        // A wrong secret makes the API refuse the request; the finally block restores it, since
        // TranslateManager is a singleton that later code reuses.
        translate.SECRET_KEY = key + "x";
        try {
            source(100);
            press(a);
            idleUntil(() -> v.contentText.getText().toString().contains("[1s"));
            release(a);
            idleUntil(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            translate.SECRET_KEY = key;
        }
        assertEquals(0, VoiceTranDao.getAllList().size());
        assertFalse(a.loadingDialog.isShowing());
        assertLeft(a, 0);

        // At 0 a press records nothing: the VIP hint comes back and leads to the VIP page.
        v.hideVipView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(GONE, v.vipHintLayout.getVisibility());
        press(a);
        assertEquals("免费次数已经用完", ShadowToast.getTextOfLatestToast());
        assertFalse(a.recording);
        assertEquals(VISIBLE, v.vipHintLayout.getVisibility());
        // Ends the touch sequence begun by the refused press.
        release(a);
        v.openVipView.performClick();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** LaunchActivity (privacy agreed), MainActivity, the RECORD tab's translator entry. */
    private Intent clickTranslator() {
        if (main == null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SpeechConfig.permissions);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        }
        main.findViewById(R.id.tv_translator).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<SelleRiaActivity> open() {
        Intent intent = clickTranslator();
        assertEquals(SelleRiaActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SelleRiaActivity> c = Robolectric.buildActivity(SelleRiaActivity.class, intent).setup();
        // Runs the work the page posts while being set up.
        shadowOf(getMainLooper()).idle();
        return c;
    }

    /** Holds the talk button for a second of audio at level, releases, waits for row n to be playable. */
    private static void talk(SelleRiaActivity a, int level, int rows) {
        source(level);
        press(a);
        // Waits until the live text shows a recognised second, before releasing.
        idleUntil(() -> a.binding.contentText.getText().toString().contains("[1s"));
        release(a);
        idleUntil(() -> a.chatAdapter.getItemCount() == rows && !a.chatAdapter.items.get(rows - 1).isTTSing());
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(VISIBLE, row(a, rows - 1).findViewById(R.id.iv_speech_tranfer_tx).getVisibility());
    }

    /** The microphone's input from now on: a constant level, or nothing at all (-1). */
    private static void source(int level) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes each sample as little-endian 16 bits; 1000 gives the bytes 0xE8, 0x03.
                // The i + 1 bound leaves a trailing odd byte unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    data[i] = (byte) level;
                    data[i + 1] = (byte) (level >> 8);
                }
                // For -1 the buffer is filled but 0 bytes are reported, so nothing is read.
                return level < 0 ? 0 : size;
            }
        });
    }

    private static void press(SelleRiaActivity a) {
        touch(a, MotionEvent.ACTION_DOWN);
        // Holds for 800 ms of looper time, long enough for the button to treat the touch as a long
        // press.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private static void release(SelleRiaActivity a) {
        touch(a, MotionEvent.ACTION_UP);
    }

    private static void touch(SelleRiaActivity a, int action) {
        // The same down and event times, at 10,10 inside the button.
        long now = SystemClock.uptimeMillis();
        a.binding.talkButton.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static View row(SelleRiaActivity a, int position) {
        // Lays out first; otherwise the RecyclerView has no view holders and this returns null,
        // throwing on itemView.
        layout(a.getWindow().getDecorView());
        return a.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View root) {
        // A fixed 1080 by 1920 size gives the lists room to bind rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The language list's row showing text (a letter or a name), or null. */
    private static View child(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Letter headers are plain TextViews, and language rows hold their name in
            // tv_language_type_name.
            View name = row instanceof TextView ? row : row.findViewById(R.id.tv_language_type_name);
            // contentEquals compares the CharSequence from getText without converting it.
            if (text.contentEquals(((TextView) name).getText())) return row;
        }
        return null;
    }

    private static void assertLabels(SelleRiaActivity a, String src, String tran) {
        // Joining both labels checks them in one assertion, whose message shows both.
        assertEquals(src + ">" + tran, a.binding.srcLanguageText.getText() + ">" + a.binding.tranLanguageText.getText());
    }

    private static void assertLeft(SelleRiaActivity a, int uses) {
        // Checks the whole tip, which states the remaining count.
        assertEquals("非会员免费试用5次，您还剩" + uses + "次，VIP会员不受限制哦~", a.binding.vipTipText.getText().toString());
    }
}
