/*
 * Tests the recorder screen with Robolectric's AudioRecord, fed by a source that makes a square
 * wave in real time and counts every byte it hands out in delivered. Tests reach
 * SoundRecorderActivity from the RECORD tab's recorder card, answer or pre-grant the microphone
 * permission, and tap the record image to start and pause. Saving goes through the rename dialog,
 * and the WAV on disk is checked byte for byte against delivered, along with the database row.
 * drain() blocks on the recorder's executor so that written bytes match read bytes before anything
 * is compared.
 */
package com.lb.recordIdentify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.audio.player.AudioFileUtils;
import app.audiofile.list.FileListFragment;
import app.audiofile.list.RecordFragment;
import app.record.main.databinding.SoundRecorderActivityBinding;

import com.hjq.permissions.PermissionFragment;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class SoundRecorderTest {
    /** Bytes the microphone stand-in has handed out: what a saved WAV must hold. */
    private final AtomicLong delivered = new AtomicLong();
    /** When set, every read hands out half of what was asked for. */
    private volatile boolean shortReads;

    @BeforeClass
    public static void server() {
        // The server is shared by all tests in the class and is started once before the first one.
        TestServer.get();
    }

    /** The microphone: a loud 500 Hz square wave in real time (16 kHz mono PCM16 = 32 bytes a ms). */
    @Before
    public void setUp() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Halving the size also halves the returned count, so delivered still holds
                // exactly what was handed out.
                if (shortReads) size = size / 2;
                // Writes 16-bit little-endian samples. i / 32 flips the sign every 32 bytes (16
                // samples), so a full cycle is 32 samples, which at 16 kHz gives 500 Hz. Bytes
                // 0..31 hold +8000 and bytes 32..63 hold -8000. The i + 1 < size test leaves a
                // trailing odd byte unwritten.
                for (int i = 0; i + 1 < size; i += 2) {
                    short s = (short) ((i / 32) % 2 == 0 ? 8000 : -8000);
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                try {
                    // Sleeping one ms per 32 bytes keeps the source at real-time speed, so 16000
                    // bytes take about half a second.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                delivered.addAndGet(size);
                return size;
            }
        });
    }

    @Test
    public void recordPauseRecordAgainSaveListsWavOnFileTab() throws Exception {
        // The same launch path as a real start: confirm the launch dialog, wait for the delayed
        // start, then build MainActivity from its intent.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ActivityController<MainActivity> mainCtl =
                Robolectric.buildActivity(MainActivity.class, shadowOf(launch.get()).getNextStartedActivity()).setup();
        MainActivity main = mainCtl.get();
        RecordFragment record = (RecordFragment) main.getSupportFragmentManager().findFragmentByTag("录音");

        // Logged out: the recorder asks for a login first.
        record.binding.recorderView.performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("SR", login.getStringExtra("to"));

        UserInfor user = TestSupport.signIn("13800000004");
        record.binding.recorderView.performClick();
        SoundRecorderActivity rec = Robolectric.buildActivity(SoundRecorderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        SoundRecorderActivityBinding b = rec.recorderBinding;
        // Until the permission is answered the recorder shows its initializing text, and the save
        // button at the top right stays hidden until recording starts.
        assertEquals("录音机初始化中", b.statusText.getText().toString());
        answerPermission(rec, PackageManager.PERMISSION_GRANTED);
        assertEquals("开始录音", b.statusText.getText().toString());
        assertEquals(View.GONE, b.topView.rightView.getVisibility());

        click(b.recordImage);
        assertEquals("录音中...", b.statusText.getText().toString());
        assertEquals(View.VISIBLE, b.recordingLayout.getVisibility());
        assertEquals(View.VISIBLE, b.topView.rightView.getVisibility());
        // About half a second of audio, 16000 bytes, before pausing.
        TestSupport.idleUntil(() -> delivered.get() >= 16000);
        click(b.recordImage);
        assertEquals("录音暂停", b.statusText.getText().toString());
        assertEquals("继续", b.actionText.getText().toString());
        // Pausing stops reading, and drain lets queued writes finish, so no bytes are still in
        // flight when recording resumes.
        drain(rec);

        click(b.recordImage);
        assertEquals("录音中...", b.statusText.getText().toString());
        // Both waits poll UI state fed from other threads: the timer text and the waveform data,
        // which is read while it is being changed, so a failed read is treated as not yet.
        TestSupport.idleUntil(() -> !"00:00:00".equals(b.tvRecordTime.getText().toString()));
        TestSupport.idleUntil(() -> {
            try {
                return Collections.max(b.waveFormView.data) > 0;
            } catch (RuntimeException e) {
                return false; // the refresher thread is adding meanwhile
            }
        });

        b.topView.rightView.performClick();
        // Saving stops the recorder; drain makes the file hold every delivered byte before the
        // rename dialog is used.
        drain(rec);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.editText);
        // The default name is 14 digits.
        assertTrue(name.getText().toString().matches("\\d{14}"));
        name.setText("晨会记录");
        rename.findViewById(R.id.confirm).performClick();
        assertEquals("文件保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(rec.isFinishing());

        byte[] wav = Files.readAllBytes(new File(AudioFileUtils.getAudioDir(), "晨会记录.wav").toPath());
        int n = (int) delivered.get();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Expected 44-byte header for mono PCM16 at 16 kHz: byte rate 32000, block align 2, RIFF
        // size 36 + n and data size n. For n = 16000 that is 16036 and a 16044-byte file.
        header.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n);
        assertArrayEquals(header.array(), Arrays.copyOf(wav, 44));
        assertEquals(44 + n, wav.length);
        // The first sample must be +8000, the start of the wave, so no bytes were lost or shifted
        // at the front of the data.
        assertEquals(8000, ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getShort(44));
        AudioFileEntity saved = AudioFileDao.findUserAudioFileEntity().get(0);
        assertEquals("晨会记录.wav", saved.getFilePath());
        assertEquals(2, saved.getAudioFileType());
        assertEquals(wav.length, saved.getFileSize());
        assertEquals(user.getId() + "", saved.getUserId());

        Intent back = shadowOf(rec).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivering the finished recorder's intent to main switches it to tab 1, the file tab,
        // where the saved name must appear.
        mainCtl.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.binding.tabhost.getCurrentTab());
        FileListFragment files = (FileListFragment) main.getSupportFragmentManager().findFragmentByTag("文件");
        TestSupport.idleUntil(() -> files.isVisible() && listed(files.getView(), "晨会记录.wav"));
    }

    @Test
    public void shortReadsAreSavedAsRead() throws Exception {
        shortReads = true;
        SoundRecorderActivity rec = recording();
        TestSupport.idleUntil(() -> delivered.get() >= 16000);
        rec.recorderBinding.topView.rightView.performClick();
        drain(rec);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editText)).setText("短读");
        rename.findViewById(R.id.confirm).performClick();
        assertEquals("文件保存成功！", ShadowToast.getTextOfLatestToast());
        // With half-size reads the file still holds exactly the bytes returned, 44 + delivered.
        assertEquals(44 + delivered.get(), new File(AudioFileUtils.getAudioDir(), "短读.wav").length());
    }

    @Test
    public void failedWriteStopsTheMicrophone() {
        TestSupport.signIn("13800000014");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SoundRecorderActivity rec = openRecorder();
        // The segment folder has gone, so the segment file cannot be opened.
        new File(AudioFileUtils.getPcmDir()).delete();
        click(rec.recorderBinding.recordImage);
        // The recorder must reach status 5 and then actually stop the AudioRecord, not just change
        // its status.
        TestSupport.idleUntil(() -> rec.recorder.status == 5);
        TestSupport.idleUntil(() -> rec.recorder.mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
    }

    @Test
    public void saveDialogNameRules() {
        SoundRecorderActivity rec = recording();
        rec.recorderBinding.topView.rightView.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.editText);

        // The clear button empties the field and shows the hint; confirming with an empty name
        // neither closes the dialog nor shows a toast.
        rename.findViewById(R.id.iv_input_clear).performClick();
        assertEquals("", name.getText().toString());
        assertEquals("除特殊字符外", name.getHint().toString());
        rename.findViewById(R.id.confirm).performClick();
        assertTrue(rename.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Punctuation, ASCII or full-width, gets the wrong-name toast; both 17 Latin and 9 Chinese
        // characters go past the eight-character limit.
        String[][] cases = {{"memo!", "请输入正确的文件名"}, {"会议，记录", "请输入正确的文件名"},
                {"abcdefghijklmnopq", "文件名最多8位"}, {"一二三四五六七八九", "文件名最多8位"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            rename.findViewById(R.id.confirm).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(rename.isShowing());
        }
        // Cancel closes the dialog without saving anything and leaves the recorder open.
        rename.findViewById(R.id.canel).performClick();
        assertFalse(rename.isShowing());
        assertTrue(AudioFileDao.findUserAudioFileEntity().isEmpty());
        assertFalse(rec.isFinishing());
    }

    @Test
    public void leavingUnsavedAsksFirst() {
        SoundRecorderActivity rec = recording();
        // Back during a recording pauses it and asks before leaving.
        pressBack(rec);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("当前录音未保存\n确定要退出吗？", ((TextView) ask.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals("录音暂停", rec.recorderBinding.statusText.getText().toString());
        ask.findViewById(R.id.btn_canel).performClick();
        assertFalse(rec.isFinishing());

        pressBack(rec);
        // A second back shows the same dialog object again rather than building a new one.
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btn_confirm).performClick();
        assertTrue(rec.isFinishing());
        assertTrue(AudioFileDao.findUserAudioFileEntity().isEmpty());

        // Nothing recorded: back just leaves.
        SoundRecorderActivity idle = openRecorder();
        pressBack(idle);
        assertTrue(idle.isFinishing());
    }

    @Test
    public void deniedMicrophoneClosesRecorder() {
        TestSupport.signIn("13800000014");
        SoundRecorderActivity rec = openRecorder();
        answerPermission(rec, PackageManager.PERMISSION_DENIED);
        assertTrue(rec.isFinishing());
        // After a denial no recorder is created.
        assertNull(rec.recorder);
    }

    /** A signed-in user with the microphone granted, who has recorded a little. */
    private SoundRecorderActivity recording() {
        TestSupport.signIn("13800000014");
        // The permission is granted before the screen opens, so these tests tap record without
        // answering a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SoundRecorderActivity rec = openRecorder();
        click(rec.recorderBinding.recordImage);
        TestSupport.idleUntil(() -> delivered.get() > 0);
        return rec;
    }

    /** RECORD tab, recorder card: the recorder screen as MainActivity starts it. */
    private static SoundRecorderActivity openRecorder() {
        // A fresh MainActivity built without the launch intent; the login comes from the caller's
        // signIn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecordFragment) main.getSupportFragmentManager().findFragmentByTag("录音")).binding.recorderView.performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SoundRecorderActivity.class, start).setup().get();
    }

    /** The user's answer to the permission request that the recorder made through its headless fragment. */
    private static void answerPermission(SoundRecorderActivity rec, int result) {
        // The first idle lets the permission fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment asking = null;
        for (android.app.Fragment f : rec.getFragmentManager().getFragments()) {
            if (f instanceof PermissionFragment) asking = f;
        }
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is set on the application before the result arrives, so a later permission
            // check agrees with the answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        asking.onRequestPermissionsResult(1024, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the recorder's write task has written what it read (its executor runs one task at a time). */
    private static void drain(SoundRecorderActivity rec) throws Exception {
        // get() blocks until the empty task runs, and it can only run after every write task
        // queued before it; the idle then lets the main thread show what those writes posted.
        rec.recorder.executorService.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs what it posted (the bindings rebind on the next pass). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressBack(SoundRecorderActivity rec) {
        // Calls onKeyDown directly, which is where the screen handles back.
        rec.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly.
     */
    private static boolean listed(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listed(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
