/*
 * Tests the cut-and-play screen, reached the way a user gets there. openCutScreen writes a 20 s 16
 * kHz tone as a WAV with its database row and tells ShadowMediaPlayer how long it is. It then
 * walks from LaunchActivity through the file tab and the file's screen to CutPlayerActivity, and
 * waits until the cut range spans the whole duration. Tests drive the waveform with synthetic
 * touch drags, tap controls, and check the model's range, the player's state, toasts, dialogs, and
 * the file and row a cut adds. At 32 bytes per millisecond of PCM, file sizes on disk are turned
 * back into durations.
 */
package com.lb.recordIdentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.audio.player.AudioFileUtils;
import app.audiofile.list.FileListFragment;
import app.res.util.JsonUtil;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.bririRen.BririRenActivity;
import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.ui.WaveFormForCutView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CutPlayerTest {
    /**
     * Milliseconds of PCM actually written, 20 s; the duration the player reports can be set
     * separately.
     */
    private static final int LENGTH = 20000;
    /**
     * Text stored on the source row; a cut copies it onto the new row.
     */
    private static final String TEXT = "你好世界";

    /**
     * The current test's main page, kept so files() and newIntent can reach it.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private CutPlayerActivity openCutScreen(boolean playable) throws Exception {
        // Reports the PCM's own 20 s as the duration.
        return openCutScreen(playable, LENGTH);
    }

    /**
     * Signed in, a recorded file "rec.wav" (20 s, 16 kHz mono, with its text; unreadable bytes unless playable),
     * that the player and the file list take as length ms long, then from LaunchActivity to FILE, the file's
     * screen and its cut screen, with the player prepared.
     */
    private CutPlayerActivity openCutScreen(boolean playable, int length) throws Exception {
        AudioFileDao.getAudioFileEntityDao().deleteAll();   // the app's database outlives a test's app
        TestSupport.signIn("13800000008");
        File pcm = new File(IApplication.instance.getCacheDir(), "rec.pcm");
        // 20000 ms × 32 bytes = 640000 bytes, which is 320000 samples of 16-bit mono at 16 kHz.
        byte[] data = new byte[LENGTH * 32];
        for (int i = 0; i < data.length / 2; i++) {
            // The same 440 Hz tone at amplitude 8000, written little-endian.
            short s = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000));
            data[2 * i] = (byte) s;
            data[2 * i + 1] = (byte) (s >> 8);
        }
        Files.write(pcm.toPath(), data);
        String path = AudioFileUtils.getAudioDir() + "/rec.wav";
        JsonUtil.mergePcmToWav(List.of(pcm.getPath()), path);
        // An unplayable file keeps its name and row but holds plain text, so a later cut cannot
        // read it.
        if (!playable) Files.write(new File(path).toPath(), "not audio".getBytes());
        // ShadowMediaPlayer reports length ms for this path whatever the bytes on disk, so the 20
        // s file can be reported as an hour long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(length, 0));
        // The row records the WAV's real size and the given duration, with type 1, the type the
        // cut test later expects on the new piece.
        AudioFileUtils.createAudioFileEntity("rec.wav", false, 1, TEXT, new File(path).length(), length);

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Accepts LaunchActivity's dialog; four seconds of looper time then let it start
        // MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch.get()).getNextStartedActivity()).setup();
        // Tab 1 is the file tab.
        main.get().binding.tabhost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        FileListFragment files = files();
        // Waits until the single row is both in the adapter and laid out; otherwise
        // findViewHolderForAdapterPosition returns null.
        TestSupport.idleUntil(() -> files.adapter.list.size() == 1
                && files.fileBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = files.fileBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_file_name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        BririRenActivity fileScreen = Robolectric.buildActivity(BririRenActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The file screen's cut entry starts CutPlayerActivity for this file.
        fileScreen.asrFileBinding.tvCut.performClick();
        CutPlayerActivity cut = Robolectric.buildActivity(CutPlayerActivity.class,
                shadowOf(fileScreen).getNextStartedActivity()).setup().get();
        // The screen counts as ready once the range's end equals the duration the player reports.
        TestSupport.idleUntil(() -> cut.cutModel.cutEnd.get() == length);
        return cut;
    }

    private FileListFragment files() {
        return (FileListFragment) main.get().getSupportFragmentManager().findFragmentByTag("文件");
    }

    private static void drag(View view, int from, int to) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): the down lands at
            // x = from, and the move and up at x = to, all at y = 10.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? from : to, 10, 0));
        }
        // Runs what the drag posted, so the model's times are updated before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves both handles a quarter of the wave inwards. */
    private static void pickRange(CutPlayerActivity cut) {
        WaveFormForCutView wave = cut.cutBinding.waveFormForCutView;
        // For example, a 1000 px wave gives a quarter of 250: the start moves 250 right and the
        // end 250 left, leaving the middle half.
        int quarter = wave.getWaveWidth() / 4;
        drag(wave, wave.cutStart, wave.cutStart + quarter);
        drag(wave, wave.cutEnd, wave.cutEnd - quarter);
    }

    private static RenameDialog askName(CutPlayerActivity cut) {
        // Assumes a range is picked; the cut button must then show a RenameDialog.
        cut.cutBinding.cutButton.performClick();
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void cutRangeUnderNewNameListsItOnFile() throws Exception {
        CutPlayerActivity cut = openCutScreen(true);
        assertEquals("rec.wav", text(cut.cutBinding.titleText));
        assertEquals("00:00:20", text(cut.cutBinding.cutEndText));
        // The whole file is no cut: the button is off and asks nothing.
        assertFalse(cut.cutBinding.cutButton.isEnabled());
        cut.cutBinding.cutButton.performClick();
        // The latest dialog is not a RenameDialog, so nothing asked for a name.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RenameDialog);

        pickRange(cut);
        long start = cut.cutModel.cutStart.get(), end = cut.cutModel.cutEnd.get();
        // A quarter of the wave is a quarter of the 20 s.
        assertEquals(5000, start);
        assertEquals(15000, end);
        assertEquals("00:00:05", text(cut.cutBinding.cutStartText));
        assertTrue(cut.cutBinding.cutButton.isEnabled());
        // Reset brings the whole file back; the range is then picked again.
        cut.cutBinding.backOutView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cut.cutModel.cutStart.get());
        assertEquals("00:00:20", text(cut.cutBinding.cutEndText));
        assertFalse(cut.cutBinding.cutButton.isEnabled());
        pickRange(cut);

        RenameDialog name = askName(cut);
        assertEquals(14, text(name.editText).length());   // a time stamp, e.g. 20240131235959
        name.editText.setText("片段一");
        name.findViewById(R.id.confirm).performClick();
        // Waits for the success toast, then advances 500 ms more before checking that the page is
        // closing.
        TestSupport.idleUntil(() -> "裁剪完成，可前往文件库查看".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(cut.isFinishing());

        Intent back = shadowOf(cut).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivered to the running main page, which is back on the file tab.
        main.newIntent(back);
        assertEquals(1, main.get().binding.tabhost.getCurrentTab());
        FileListFragment files = files();
        TestSupport.idleUntil(() -> files.adapter.list.size() == 2);
        AudioFileEntity piece = files.adapter.list.get(0);   // newest first
        assertEquals("片段一.wav", piece.getFilePath());
        // The new row's duration is the range: 15000 − 5000 = 10000 ms.
        assertEquals(end - start, piece.getDuration());
        // The piece gets the same type 1 as the source row.
        assertEquals(1, piece.getAudioFileType());
        // ffmpeg cut whole seconds of the range: 32 bytes a millisecond.
        long cutMillis = new File(AudioFileUtils.getAudioDir(), "片段一.wav").length() / 32;
        // For example, a 10 s cut is 320000 PCM bytes plus a 44-byte header; 320044 / 32 = 10001
        // ms, within the 1000 ms allowed.
        assertTrue(cutMillis + " ms for " + (end - start), Math.abs(cutMillis - (end - start)) < 1000);
        for (AudioFileEntity stored : AudioFileDao.getAll()) {
            assertEquals(TEXT, stored.getRecogTx());   // the source stays (not a recording) and the text carries over
        }
    }

    @Test
    public void playMuteSkipAndSpeed() throws Exception {
        CutPlayerActivity cut = openCutScreen(true);
        cut.cutBinding.playImage.performClick();
        // Tapping play gives status 2 and switches the icon to pause.
        assertEquals(2, cut.cutController.player.status);
        assertEquals(R.drawable.pause_record, cut.cutModel.playIcon.get());

        cut.cutBinding.ffView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fast forward moves the position to 10000 ms, and back brings it to 0.
        assertEquals(10000, cut.cutController.player.player.getCurrentPosition());
        cut.cutBinding.backUpView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cut.cutController.player.player.getCurrentPosition());

        // Mute toggles STREAM_MUSIC on the system AudioManager and toasts each change.
        AudioManager audio = (AudioManager) cut.getSystemService(Context.AUDIO_SERVICE);
        cut.cutBinding.speakerImage.performClick();
        assertEquals("已切换为静音模式", ShadowToast.getTextOfLatestToast());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        cut.cutBinding.speakerImage.performClick();
        assertEquals("静音模式关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        cut.cutBinding.speedText.performClick();
        Dialog speeds = ShadowDialog.getLatestDialog();
        ListView list = speeds.findViewById(R.id.listview);
        // Picks the third entry of the speed list (position 2), which closes the dialog and sets
        // 1.5X on both the label and the player.
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(speeds.isShowing());
        assertEquals("1.5X", text(cut.cutBinding.speedText));
        assertEquals(1.5f, cut.cutController.player.speed, 0);

        cut.cutBinding.playImage.performClick();
        // A second tap on play pauses and shows the start icon again.
        assertEquals(R.drawable.start_record, cut.cutModel.playIcon.get());
    }

    /** An hour-long recording on a 1080 px wide phone: playing from near its end, the line is drawn there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void playLineOfALongRecordingStaysOnTheWave() throws Exception {
        // 360 dp at xxhdpi's 3× density gives the 1080 px width; the player reports 3,600,000 ms.
        CutPlayerActivity cut = openCutScreen(true, 3_600_000);
        WaveFormForCutView wave = cut.cutBinding.waveFormForCutView;
        // Moving the start 7/8 of the width gives 7/8 × 3,600,000 = 3,150,000 ms.
        drag(wave, wave.cutStart, wave.cutStart + wave.getWaveWidth() * 7 / 8);
        assertEquals(3_150_000, cut.cutModel.cutStart.get());
        cut.cutBinding.playImage.performClick();
        // The play line's pixel position must fall between the two handles' pixel positions.
        TestSupport.idleUntil(() -> wave.playerPosition >= wave.cutStart && wave.playerPosition <= wave.cutEnd);
    }

    @Test
    public void leavingDuringCutAsks() throws Exception {
        CutPlayerActivity cut = openCutScreen(true);
        pickRange(cut);
        askName(cut).findViewById(R.id.confirm).performClick();
        // Confirming the name starts the cut, and working is true at once, so back must ask first.
        assertTrue(cut.cutController.working);

        KeyEvent backKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown is called directly with a back key event.
        cut.onKeyDown(KeyEvent.KEYCODE_BACK, backKey);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前正在裁剪音频\n是否确认退出?", text(ask.findViewById(R.id.tv_hint)));
        ask.findViewById(R.id.btn_canel).performClick();
        // Cancel keeps the page open.
        assertFalse(cut.isFinishing());

        cut.onKeyDown(KeyEvent.KEYCODE_BACK, backKey);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // A second back, this time confirmed, closes the page.
        assertTrue(cut.isFinishing());
    }

    @Test
    public void badNamesAndFailedCut() throws Exception {
        // The source holds text, not audio, so ffmpeg cannot read it.
        CutPlayerActivity cut = openCutScreen(false);
        pickRange(cut);
        RenameDialog name = askName(cut);
        // Names with a dot or a slash are refused outright; 17 Latin letters or 9 Chinese
        // characters go over the 8-character limit.
        String[][] refused = {{"a.b", "请输入正确的文件名"}, {"a/b", "请输入正确的文件名"},
                {"abcdefghijklmnopq", "文件名最多8位"}, {"一二三四五六七八九", "文件名最多8位"}};
        for (String[] bad : refused) {
            name.editText.setText(bad[0]);
            name.findViewById(R.id.confirm).performClick();
            assertEquals(bad[0], bad[1], ShadowToast.getTextOfLatestToast());
            // Each refusal keeps the dialog open for another try.
            assertTrue(name.isShowing());
        }

        // ffmpeg cannot read the source: the cut fails, nothing is added and leaving asks nothing.
        name.editText.setText("片段");
        name.findViewById(R.id.confirm).performClick();
        TestSupport.idleUntil(() -> "裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading dialog is gone, the page stays open, and the database
        // still holds only the source row.
        assertFalse(cut.loadingDialog.isShowing());
        assertFalse(cut.isFinishing());
        assertEquals(1, AudioFileDao.getAll().size());
        cut.cutBinding.backView.performClick();
        // With no cut running, back closes the page without asking.
        assertTrue(cut.isFinishing());
    }
}
