/*
 * Drives the live speech-recognition page under Robolectric. Each test signs a user in, opens
 * ASRActivity (directly or from the main page's record tab), taps the recognise button and
 * advances the main looper's clock so recognition, timing and saving can run. setUp puts in place
 * a fake microphone that feeds a steady tone, and builds the BaiduASRService by hand. Results are
 * read from the page's binding, the service's engine fields, toasts, the DAO and the files on
 * disk. The database is wiped before and after every test, and helpers run posted tasks after each
 * tap so assertions see the finished state.
 */
package com.lb.recordIdentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lb.recordIdentify.TestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.permissions.PermissionFragment;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.service.BaiduASRService;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import app.audio.player.AudioFileUtils;
import app.audiofile.list.FileListFragment;
import app.record.main.databinding.ARecordActivityBinding;
import app.speech.config.SpeechConfig;
import stubs.server.PaidOrders;

/** Issue 5: live speech-to-text (ASRActivity with BaiduASRService): start, text and time, pause, save, the 60 s limit. */
@RunWith(RobolectricTestRunner.class)
public class AsrTest {
    /**
     * The page toasts this text when a non-VIP session reaches 60 seconds, and again when such a
     * user tries to start afterwards.
     */
    private static final String LIMIT = "非会员每次最多识别60秒，开通VIP不受限制";
    /**
     * Created in setUp for every test; the page binds to it, and tearDown unbinds and destroys it
     * only after the activities are gone.
     */
    private ServiceController<BaiduASRService> service;
    /**
     * Set only by the test that goes through LaunchActivity and stays null otherwise, so tearDown
     * skips it.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set by open(); a test that destroys the page itself sets it to null so tearDown does not
     * destroy it again.
     */
    private ActivityController<ASRActivity> asr;
    /**
     * Binding of the current page, refreshed by open() after setup so it points at the live views.
     */
    private ARecordActivityBinding b;

    /**
     * Obtains the shared TestServer once for the class, before any test signs in; payVip builds
     * its order URL from the same get().
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        // Also cleared here, not only in tearDown, so rows left by an aborted earlier test cannot
        // change the counts asserted below.
        clearDatabase();
        // The microphone hears a 440 Hz tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter lives across reads, so the sine carries on where the last buffer
            // ended instead of restarting at zero.
            long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Two bytes make one 16-bit sample; the i + 1 bound stops before a trailing odd
                // byte, so no sample is split.
                for (int i = offset; i + 1 < offset + size; i += 2, n++) {
                    // A 440 Hz tone at a 16000 Hz sample rate with amplitude 8000 of the 32767
                    // maximum. For example, n = 9 gives 8000·sin(2π·440·9/16000) = 8000·sin(1.555)
                    // ≈ 7999.
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 16000.0));
                    // Little-endian PCM: the low byte goes first, then the high byte from the
                    // arithmetic shift, so negative samples keep their sign.
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                // Reports the whole request as filled, so the recorder never sees a short read.
                return size;
            }
        });
        // Granted before any page opens; the denial test later takes them back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SpeechConfig.permissions);
        // Robolectric creates no service on bindService: the test creates it as the system would.
        service = Robolectric.buildService(BaiduASRService.class).create();
    }

    @After
    public void tearDown() {
        // The pages are torn down first, so their own unbind runs while the service still exists.
        if (asr != null) asr.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        service.unbind().destroy();
        clearDatabase();
    }

    /** The database outlives a test in the sandbox: no user or file is left for the next test. */
    private static void clearDatabase() {
        // Removes every stored user, so each test's signIn starts without earlier accounts.
        UserDao.delAllUserInfor();
        AudioFileDao.getAudioFileEntityDao().deleteAll();
    }

    /**
     * Follows the user's path: launch, the main page, the record tab's recognise entry, then a
     * language pick, recording, pause and a named save.
     */
    @Test
    public void recognisesPausesAndSavesUnderANameToTheFileTab() {
        TestSupport.signIn("13800000051");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Confirms the first dialog LaunchActivity shows; four seconds of looper time then let it
        // start MainActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        idleFor(4000);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
        // The record tab's fragment is found by its tag and its recognise entry tapped; the intent
        // it starts is opened through open().
        main.get().getSupportFragmentManager().findFragmentByTag("录音").getView().findViewById(R.id.tv_asr).performClick();
        open(shadowOf(main.get()).getNextStartedActivity());
        assertEquals("初始化完成", text(b.statusText));
        click(b.languageText);
        ListView languages = asr.get().languageDialog.listView;
        // Position 1 of the language list is English; picking it sets the label and sets the
        // service engine's pid to 1737.
        languages.performItemClick(languages.getAdapter().getView(1, null, languages), 1, 1);
        idleFor(0);
        assertEquals("英语", text(b.languageText));
        assertEquals(1737, service.get().asrEngine.pid);

        click(b.recogImage);
        assertEquals("识别中...", text(b.statusText));
        assertEquals(View.VISIBLE, b.topView.rightView.getVisibility());
        idleFor(2000);
        // Two seconds of looper time show as two seconds on the clock.
        assertEquals("00:00:02", text(b.durationText));
        // The text gains a bracketed marker for each second of audio, so the 2 s marker means two
        // chunks have arrived.
        idleUntil(() -> text(b.recogText).contains("[2s "));
        String partial = text(b.recogText);
        // Each marker carries a dB level from 1 upward, because the tone is never silent.
        assertTrue(partial, partial.matches("\\[1s [1-9]\\d*dB\\]\\[2s [1-9]\\d*dB\\].*"));
        // The counter shows the character count of the text, as String.length gives it.
        assertEquals(partial.length() + "字", text(b.countText));

        // Pause: the time stops, the final text of the heard audio arrives.
        click(b.recogImage);
        assertEquals("暂停识别", text(b.statusText));
        assertEquals("开始识别", text(b.actionText));
        // The text is read only once the engine's state reaches 7; it must still begin with the
        // partial text, so pausing appends to it and does not rewrite it.
        idleUntil(() -> service.get().asrEngine.state == 7);
        String full = text(b.recogText);
        assertTrue(full, full.startsWith(partial));
        // Two more seconds while paused leave the clock at 00:00:02.
        idleFor(2000);
        assertEquals("00:00:02", text(b.durationText));

        // The top bar's right button, shown once recognition started, opens the name dialog.
        click(b.topView.rightView);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText)).setText("会议");
        click(name.findViewById(R.id.confirm));
        // Saving runs through the looper until the page finishes itself.
        idleUntil(() -> asr.get().isFinishing());
        assertEquals("文件保存成功！", ShadowToast.getTextOfLatestToast());

        Intent back = shadowOf(asr.get()).getNextStartedActivity();
        // The page hands back to MainActivity with index 1, the file tab that the fragment tagged
        // 文件 shows.
        assertEquals(1, back.getIntExtra("index", 0));
        // newIntent delivers it to the main page that is already running, rather than building a
        // new one.
        main.newIntent(back);
        idleFor(0);
        FileListFragment files = (FileListFragment) main.get().getSupportFragmentManager().findFragmentByTag("文件");
        idleUntil(() -> files.fileBinding.recyclerView.getChildCount() == 1);
        assertEquals("会议.wav", text(files.fileBinding.recyclerView.getChildAt(0).findViewById(R.id.tv_item_file_name)));
        List<AudioFileEntity> stored = AudioFileDao.getAll();
        assertEquals(1, stored.size());
        // The stored text equals the full text read after the pause.
        assertEquals(full, stored.get(0).getRecogTx());
        // The one segment heard, behind a 44-byte WAV header.
        long pcm = new File(AudioFileUtils.getPcmDir(), "baiduYypcm0.pcm").length();
        // At least two seconds of audio: 16000 samples a second × 2 bytes = 32000 bytes a second.
        assertTrue(pcm >= 2 * 32000);
        // For example, 64000 PCM bytes give a 64044-byte WAV, so no other audio was added.
        assertEquals(44 + pcm, new File(AudioFileUtils.getAudioDir(), "会议.wav").length());
    }

    /**
     * A non-VIP user is cut off at exactly 60 s and cannot restart; after paying, the same page
     * runs past the limit.
     */
    @Test
    public void nonVipStopsAtSixtySecondsAndVipGoesOn() throws Exception {
        TestSupport.signIn("13800000052");
        open(new Intent(RuntimeEnvironment.getApplication(), ASRActivity.class));
        // The VIP hint shows for a non-VIP user, and its button opens OpenVipActivity.
        assertEquals(View.VISIBLE, b.vipHintLayout.getVisibility());
        click(b.openVipView);
        assertEquals(OpenVipActivity.class.getName(),
                shadowOf(asr.get()).getNextStartedActivity().getComponent().getClassName());
        click(b.recogImage);
        // At 59 s recognition is still running; the next second crosses the limit.
        idleFor(59000);
        assertEquals("识别中...", text(b.statusText));
        idleFor(1000);
        assertEquals("00:01:00", text(b.durationText));
        // At 60 s the page has paused itself and toasted the limit.
        assertEquals("暂停识别", text(b.statusText));
        assertEquals(LIMIT, ShadowToast.getTextOfLatestToast());
        idleUntil(() -> service.get().asrEngine.state == 7);

        // Starting again is refused.
        ShadowToast.reset();
        // Toasts were reset just before, so the limit text can only come from this refused start;
        // the engine stays in state 7.
        click(b.recogImage);
        assertEquals(LIMIT, ShadowToast.getTextOfLatestToast());
        assertEquals("暂停识别", text(b.statusText));
        assertEquals(7, service.get().asrEngine.state);

        // Once a paid order makes the user a VIP, the page lifts the limit on return.
        payVip("13800000052");
        // pause then resume runs the page's resume path, which picks up the new VIP level.
        asr.pause().resume();
        idleFor(0);
        assertEquals(View.GONE, b.vipHintLayout.getVisibility());
        click(b.recogImage);
        assertEquals("识别中...", text(b.statusText));
        idleFor(3000);
        // The clock carries on from 60 s rather than resetting: three more seconds read 00:01:03.
        assertEquals("00:01:03", text(b.durationText));
        assertEquals("识别中...", text(b.statusText));
    }

    /**
     * Leaving with unsaved text asks first; destroying the page while it records still leaves a
     * saved file holding the finished segments.
     */
    @Test
    public void closingWhileRecordingKeepsTheTextOfFinishedSegments() {
        TestSupport.signIn("13800000053");
        open(new Intent(RuntimeEnvironment.getApplication(), ASRActivity.class));
        click(b.recogImage);
        // First segment: wait for the 1 s marker, pause, and wait for state 7 before reading and
        // restarting.
        idleUntil(() -> text(b.recogText).contains("[1s "));
        click(b.recogImage);
        idleUntil(() -> service.get().asrEngine.state == 7);
        String first = text(b.recogText);
        click(b.recogImage);
        assertEquals("识别中...", text(b.statusText));
        // The text grows again after the restart, so recording has resumed.
        idleUntil(() -> text(b.recogText).length() > first.length());

        // Back asks first; cancel stays.
        click(b.topView.backView);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("当前识别内容未保存\n确定要退出吗？", text(exit.findViewById(R.id.tv_hint)));
        click(exit.findViewById(R.id.btn_canel));
        assertFalse(asr.get().isFinishing());

        // The dialog paused it: start again. The page goes away while recording (the system ends
        // it): the service saves what it has.
        idleUntil(() -> service.get().asrEngine.state == 7);
        click(b.recogImage);
        // The engine is in state 2 right after the tap, so it is running when the page is
        // destroyed.
        assertEquals(2, service.get().asrEngine.state);
        asr.pause().stop().destroy();
        asr = null;
        // The destroyed page leaves exactly one unbound connection, its binding to the service.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        // The service's unbind path runs here, before the database is read.
        service.unbind();
        List<AudioFileEntity> stored = AudioFileDao.getAll();
        assertEquals(1, stored.size());
        // The saved text keeps the first segment's text, and the WAV is larger than its 44-byte
        // header.
        assertTrue(stored.get(0).getRecogTx(), stored.get(0).getRecogTx().startsWith(first));
        assertTrue(new File(AudioFileUtils.getAudioDir(), stored.get(0).getFilePath()).length() > 44);
    }

    @Test
    public void signedOutGoesToLoginAndDeniedMicrophoneStartsNothing() {
        // No user is signed in, because setUp cleared them. The page sends the user to
        // LoginActivity with "to" set to ASR, and it finishes.
        open(new Intent(RuntimeEnvironment.getApplication(), ASRActivity.class));
        Intent login = shadowOf(asr.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ASR", login.getStringExtra("to"));
        assertTrue(asr.get().isFinishing());
        asr.pause().stop().destroy();
        // Unbinds the first page's connection before a second page binds again.
        service.unbind();

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(SpeechConfig.permissions);
        TestSupport.signIn("13800000054");
        open(new Intent(RuntimeEnvironment.getApplication(), ASRActivity.class));
        // With the permissions denied, the engine never leaves its initialising status, and a tap
        // only toasts a service error.
        assertEquals("语音识别初始化中", text(b.statusText));
        click(b.recogImage);
        assertEquals("语音识别服务异常", ShadowToast.getTextOfLatestToast());

        // Denied for good: the settings offer; cancel closes the page.
        android.app.Fragment ask = null;
        // The permission library's fragment is found among the page's platform fragments, and its
        // result callback is called directly.
        for (android.app.Fragment f : asr.get().getFragmentManager().getFragments()) {
            if (f instanceof PermissionFragment) ask = f;
        }
        // -1 is PackageManager.PERMISSION_DENIED, used here for every permission; the page answers
        // with the settings dialog.
        ask.onRequestPermissionsResult(1024, SpeechConfig.permissions, new int[] {-1, -1, -1, -1});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("去设置", text(settings.findViewById(R.id.btn_confirm)));
        click(settings.findViewById(R.id.btn_canel));
        assertTrue(asr.get().isFinishing());
        // Cancelling closes the page, and the service never built an engine.
        assertNull(service.get().asrEngine);
    }

    @Test
    public void memoryTrimWhileRecordingSavesAndLeavesNoEngine() {
        // onTrimMemory with TRIM_MEMORY_COMPLETE while recording saves what was heard as one file
        // and leaves no engine, so a later tap only toasts an error.
        TestSupport.signIn("13800000055");
        open(new Intent(RuntimeEnvironment.getApplication(), ASRActivity.class));
        click(b.recogImage);
        idleUntil(() -> text(b.recogText).contains("[1s "));
        service.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertEquals(1, AudioFileDao.getAll().size());
        click(b.recogImage);
        assertEquals("语音识别服务异常", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private void open(Intent intent) {
        // Fails at once if the intent produced by an earlier step is not for ASRActivity.
        assertEquals(ASRActivity.class.getName(), intent.getComponent().getClassName());
        asr = Robolectric.buildActivity(ASRActivity.class, intent).setup();
        // Runs the tasks the page posted during setup before its binding is read.
        idleFor(0);
        b = asr.get().asrBinding;
    }

    private static void click(View view) {
        // Every tap is followed by the tasks it posted, run at the current looper time.
        view.performClick();
        idleFor(0);
    }

    private static void idleFor(long millis) {
        // Advances Robolectric's paused main-looper clock by millis and runs each task that comes
        // due; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A paid order (the test's part: only it may pay) makes the user a VIP; the next login brings the level. */
    private static void payVip(String phone) throws Exception {
        // Signs in to get a current token for the order request.
        UserInfor user = TestSupport.signIn(phone);
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().url("api/v1/buy_vip")).openConnection();
        // setDoOutput makes HttpURLConnection send the JSON body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + user.getToken());
        c.getOutputStream().write("{\"vip_type\":2,\"pay_type\":2}".getBytes(StandardCharsets.UTF_8));
        // The order is the response's data object.
        JsonObject order = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        // The stub server must confirm that it marked the order paid.
        assertTrue(PaidOrders.markPaid(order.get("order_no").getAsString()));
        // Signing in again fetches the user's new level into the local user record.
        TestSupport.signIn(phone);
    }
}
