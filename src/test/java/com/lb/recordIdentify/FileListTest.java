/*
 * Tests the file tab's list and the screen of one file, using rows and WAVs that record() writes
 * where the recorder puts them. Each test starts with an empty table and the same signed-in user.
 * It saves some recordings, switching users to add other users' files, then opens the tab through
 * LaunchActivity and MainActivity. Rows are driven through their swipe-menu children, long
 * presses, the popup menu and the selection bar. Results are read two ways: shownNames for what
 * the list shows, and storedNames for what the database holds for every user. Each read settles
 * the looper first, so posted list updates are on screen.
 */
package com.lb.recordIdentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.bririRen.BririRenActivity;
import com.lb.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audio.player.AudioFileUtils;
import app.audiofile.list.FileListFragment;
import app.record.main.databinding.FileFragmentBinding;
import app.res.util.JsonUtil;

/** Issue 6: the FILE tab's list (order, rename, delete) and the screen of one file (BririRenActivity). */
@RunWith(RobolectricTestRunner.class)
public class FileListTest {
    /**
     * Opened by openFileTab and closed in close(), if the test got that far.
     */
    private ActivityController<MainActivity> main;
    /**
     * The tab's fragment, found by its tag once the tab is shown.
     */
    private FileListFragment files;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void signedIn() {
        // Cleared before signing in, so only this test's rows exist.
        AudioFileDao.getAudioFileEntityDao().deleteAll();
        TestSupport.signIn("13800000006");
    }

    @After
    public void close() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void listsNewestFirstDropsMissingFilesAndReloads() {
        // a.wav belongs to the signed-in user, gone.wav gets a row with no file, and other.wav
        // belongs to a second user. b.wav is saved last, so newest first reads b, then a.
        record("a.wav", null);
        AudioFileUtils.createAudioFileEntity("gone.wav", false, 2, null, 0, 0);
        TestSupport.signIn("13800000066");
        record("other.wav", null);
        TestSupport.signIn("13800000006");
        record("b.wav", null);
        openFileTab();
        // Another user's file is not listed; the row whose file is gone is dropped.
        assertEquals(List.of("b.wav", "a.wav"), shownNames());
        // Stored names cover every user, and gone.wav's row is no longer there, so opening the
        // list also deleted it.
        assertEquals(List.of("a.wav", "b.wav", "other.wav"), storedNames());

        // A file saved while the tab is open comes in at the top.
        record("c.wav", null);
        // Waits for the third row instead of a fixed time.
        TestSupport.idleUntil(() -> shownNames().size() == 3);
        assertEquals(List.of("c.wav", "b.wav", "a.wav"), shownNames());

        // The popup's export entry says where the files are.
        binding().ivShowPopupMenu.performClick();
        // The popup's export entry closes the popup and shows an alert that names the app's
        // folder.
        files.popupWindow.getContentView().findViewById(R.id.ll_exported_file).performClick();
        assertFalse(files.popupWindow.isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
                .toString().contains(AudioFileUtils.appDirName));
    }

    @Test
    public void swipeMenuRenamesTheFileAndItsRow() {
        record("a.wav", null);
        TestSupport.signIn("13800000066");
        record("b.wav", null);   // another user's recording, in the same folder
        TestSupport.signIn("13800000006");
        openFileTab();
        // Button 0 of the top row's swipe menu is rename; its field holds the name without .wav.
        menuButton(0, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.editText);
        assertEquals("a", edit.getText().toString());

        // The empty name is refused with no toast checked, and "b" clashes with the other user's
        // b.wav in the same folder.
        String[] refused = {"", "a/b", "abcdefghijklmnopq", "一二三四五六七八九", "b"};
        String[] toasts = {null, "请输入正确的文件名", "文件名最多8位", "文件名最多8位", "文件名已存在"};
        for (int i = 0; i < refused.length; i++) {
            edit.setText(refused[i]);
            dialog.findViewById(R.id.confirm).performClick();
            assertTrue(refused[i], dialog.isShowing());
            if (toasts[i] != null) assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        edit.setText("会议一");
        dialog.findViewById(R.id.confirm).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(AudioFileUtils.getAudioDir(), "a.wav").exists());
        assertTrue(new File(AudioFileUtils.getAudioDir(), "会议一.wav").exists());
        assertTrue(new File(AudioFileUtils.getAudioDir(), "b.wav").exists());
        // The file is moved and its row renamed, while the other user's b.wav is left alone;
        // String order puts b.wav before 会议一.wav.
        assertEquals(List.of("b.wav", "会议一.wav"), storedNames());
        assertEquals(List.of("会议一.wav"), shownNames());
    }

    @Test
    public void deletesBySwipeAndBySelection() {
        record("a.wav", null);
        record("b.wav", null);
        record("c.wav", null);
        openFileTab();

        // Swipe menu: cancel keeps the file, confirm deletes c.wav.
        menuButton(0, 1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel keeps all three files.
        confirm.findViewById(R.id.btn_canel).performClick();
        assertEquals(3, storedNames().size());
        menuButton(0, 1).performClick();
        // The second tap shows the same dialog object again, so the one captured from the first
        // tap is clicked.
        confirm.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(List.of("b.wav", "a.wav"), shownNames());
        assertEquals(List.of("a.wav", "b.wav"), storedNames());
        // c.wav is gone from disk, not only from the database.
        assertFalse(new File(AudioFileUtils.getAudioDir(), "c.wav").exists());

        // Long press selects; delete with nothing selected only leaves selection, with no dialog.
        content(0).performLongClick();
        assertTrue(files.isSelecting);
        assertEquals(View.VISIBLE, binding().llSelectBar.getVisibility());
        // Selecting hides the tab bar and shows the selection bar, and leaving selection restores
        // both.
        assertEquals(View.GONE, main.get().binding.tabhost.getTabWidget().getVisibility());
        binding().ivDelSelect.performClick();
        assertFalse(files.isSelecting);
        assertEquals(View.GONE, binding().llSelectBar.getVisibility());
        assertEquals(View.VISIBLE, main.get().binding.tabhost.getTabWidget().getVisibility());
        // The latest dialog is still the earlier swipe confirmation, so no new dialog was shown.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        assertEquals(2, storedNames().size());

        // The popup's manage entry selects; a tap marks b.wav, delete asks and removes it.
        binding().ivShowPopupMenu.performClick();
        files.popupWindow.getContentView().findViewById(R.id.ll_mang_manger).performClick();
        assertTrue(files.isSelecting);
        // content(0) is now b.wav, the newer of the two files left.
        content(0).performClick();
        settle();
        binding().ivDelSelect.performClick();
        Dialog bulk = ShadowDialog.getLatestDialog();
        assertEquals("是否删除这些文件？", ((TextView) bulk.findViewById(R.id.tv_hint)).getText().toString());
        bulk.findViewById(R.id.btn_confirm).performClick();
        // Bulk deletion is waited on until the list shows a.wav alone.
        TestSupport.idleUntil(() -> shownNames().equals(List.of("a.wav")));
        assertEquals(List.of("a.wav"), storedNames());
        assertFalse(files.isSelecting);

        // Select all, delete: the empty page.
        content(0).performLongClick();
        binding().ivSelectAll.performClick();
        binding().ivDelSelect.performClick();
        // The same bulk dialog object is shown again for the second bulk delete.
        bulk.findViewById(R.id.btn_confirm).performClick();
        TestSupport.idleUntil(() -> binding().llEmpty.getVisibility() == View.VISIBLE);
        // The empty page also hides the popup button.
        assertEquals(View.GONE, binding().ivShowPopupMenu.getVisibility());
        assertEquals(List.of(), storedNames());
    }

    @Test
    public void fileScreenPlaysShowsTextRecognisesAndOpensCut() {
        // Grants the microphone, network and storage permissions before any file screen opens;
        // a.wav is recognised on its screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        record("a.wav", null);
        // b.wav, saved after a.wav, is on top and has its own text.
        record("b.wav", "你好");
        openFileTab();

        // b.wav has its text: shown, played, cut.
        content(0).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BririRenActivity.class.getName(), next.getComponent().getClassName());
        content(0).performClick();
        assertNull("a second tap opens nothing", shadowOf(main.get()).getNextStartedActivity());
        ActivityController<BririRenActivity> screen = Robolectric.buildActivity(BririRenActivity.class, next).setup();
        BririRenActivity b = screen.get();
        settle();
        assertEquals("b.wav", b.asrFileBinding.topView.titleView.getText().toString());
        assertEquals("你好", b.asrFileBinding.tvRecogTx.getText().toString());
        // The 1000 ms media info shows as 00:00:01 in total.
        assertEquals("00:00:00 / 00:00:01", b.asrFileBinding.tvPlayTime.getText().toString());
        // 32000 PCM bytes plus the 44-byte header make 32044.
        assertEquals(JsonUtil.formatFileSize(32044), b.asrFileBinding.tvFileInfo.getText().toString());
        b.asrFileBinding.ivPlay.performClick();
        assertEquals(2, b.player.status);
        b.asrFileBinding.tvCut.performClick();
        // Opening the cut screen moves the player to status 1 and hands over the row as JSON, with
        // isRecord false.
        assertEquals(1, b.player.status);
        Intent cut = shadowOf(b).getNextStartedActivity();
        assertEquals(CutPlayerActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals("b.wav", JsonUtil.fromJson(cut.getStringExtra("audioEntity"), AudioFileEntity.class).getFilePath());
        assertFalse(cut.getBooleanExtra("isRecord", true));
        // A playback error while paused: handled without a call the player refuses in its error
        // state; play then prepares the file again and plays.
        ShadowMediaPlayer failing = shadowOf(b.player.player);
        // With ASSERT, the shadow throws on any call the player refuses in its state, so the error
        // handling must avoid such calls; status becomes 4.
        failing.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        failing.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(4, b.player.status);
        // Switched back to SILENT before play, which prepares the file again.
        failing.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT);
        b.asrFileBinding.ivPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, b.player.status);
        screen.pause().stop().destroy();

        // a.wav has none: it is recognised on opening and the text goes onto its row.
        main.pause().resume();
        content(1).performClick();
        BririRenActivity a = Robolectric.buildActivity(BririRenActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // a.wav has no text, so opening it starts recognition, which is waited out through the
        // recognizing flag.
        assertTrue(a.recognizing);
        TestSupport.idleUntil(() -> !a.recognizing);
        String text = a.asrFileBinding.tvRecogTx.getText().toString();
        // One second of tone gives a single 1 s marker with its dB level.
        assertTrue(text, text.matches("\\[1s \\d+dB\\]"));
        for (AudioFileEntity row : AudioFileDao.getAll()) {
            // a.wav's row now holds the new text, and b.wav keeps its own.
            assertEquals(row.getFilePath().equals("a.wav") ? text : "你好", row.getRecogTx());
        }
    }

    // ---- helpers ----

    /** Saves a 1 s 16 kHz tone as the recorder does: a WAV in the audio folder and its row. */
    private void record(String name, String text) {
        try {
            // Every call overwrites the same cache file; the WAV keeps its own copy.
            File pcm = new File(AudioFileUtils.getCachePcmDir(), "seg.pcm");
            // 32000 bytes are 16000 samples of 16-bit mono, one second.
            byte[] data = new byte[32000];
            for (int i = 0; i < data.length / 2; i++) {
                short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
                data[2 * i] = (byte) s;
                data[2 * i + 1] = (byte) (s >> 8);
            }
            try (FileOutputStream out = new FileOutputStream(pcm)) {
                out.write(data);
            }
            String path = AudioFileUtils.getAudioDir() + "/" + name;
            JsonUtil.mergePcmToWav(List.of(pcm.getPath()), path);
            // The player reports 1000 ms for this path.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
            long before = System.currentTimeMillis();
            // Type 2 rows, with the WAV's real size and a 1000 ms duration.
            AudioFileUtils.createAudioFileEntity(name, false, 2, text, new File(path).length(), 1000);
            while (System.currentTimeMillis() == before) Thread.sleep(1); // distinct creation times
        } catch (Exception e) {
            // Wraps checked exceptions so tests can call the helper without declaring throws.
            throw new RuntimeException(e);
        }
    }

    private void openFileTab() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Accepts the launch dialog; four seconds of looper time then let it start MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
        main.get().binding.tabhost.setCurrentTab(1);
        settle();
        files = (FileListFragment) main.get().getSupportFragmentManager().findFragmentByTag("文件");
        // Waits until rows are shown; every test that opens the tab has saved at least one
        // recording of its own first.
        TestSupport.idleUntil(() -> !shownNames().isEmpty());
    }

    private void settle() {
        // Runs everything due within 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private FileFragmentBinding binding() {
        return files.fileBinding;
    }

    /** The row on screen: its own view, then its swipe menu's buttons. */
    private ViewGroup row(int position) {
        settle();
        // Settling first lets the row be laid out; findViewHolderForAdapterPosition returns null
        // for a row that is not.
        View item = binding().recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // The item's first child holds the content at index 0 and the swipe menu at index 1.
        return (ViewGroup) ((ViewGroup) item).getChildAt(0);
    }

    private View content(int position) {
        return row(position).getChildAt(0);
    }

    private View menuButton(int position, int index) {
        // The tests use index 0 as rename and index 1 as delete.
        return ((ViewGroup) row(position).getChildAt(1)).getChildAt(index);
    }

    private List<String> shownNames() {
        settle();
        List<String> names = new ArrayList<>();
        ViewGroup list = binding().recyclerView;
        // Only attached children are read, in screen order, so the list comes out newest first.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_file_name)).getText().toString());
        }
        return names;
    }

    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (AudioFileEntity e : AudioFileDao.getAll()) names.add(e.getFilePath());
        // Sorted so comparisons do not depend on database order; it covers every user's rows.
        Collections.sort(names);
        return names;
    }
}
