/*
 * Drives the audio import flow end to end under Robolectric. A fake media provider lists rows that
 * point at real files written to external storage. Each test signs a user in, walks from the
 * launch screen through the main screen to the file picker, then taps rows or feeds results from
 * the system picker. It checks the toasts, the screens started, the copied files and the stored
 * entities. The picker helper keeps one main screen in the main field for the whole test. Rows
 * must be added after setUp has registered the provider.
 */
package com.lb.recordIdentify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.AudioFileUtils;
import app.audiofile.list.FileListFragment;
import app.res.util.JsonUtil;

import com.hjq.permissions.PermissionFragment;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.bririRen.BririRenActivity;
import com.lb.recordIdentify.app.importExternalAudio.ImportExternalAudioActivity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportAudioTest {

    /** Robolectric's MediaStore: the audio rows a test puts in, under content://media. */
    public static class Media extends ContentProvider {
        /**
         * One array per row, in the column order of query: display name, artist, file path,
         * duration in ms and size in bytes as a long; filled only through add().
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection, arguments and sort order are all ignored, so every query returns
         * every row in the order it was added; any filtering or ordering the picker shows is
         * therefore the app's own.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name", "artist", "_data", "duration", "_size"});
            for (Object[] row : rows) c.addRow(row);
            return c;
        }
        /**
         * Nothing is written through this provider, so type lookups return null and insert, delete
         * and update change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Replaced in setUp before each test, so rows from one test never reach the next.
     */
    private Media media;
    /**
     * Created on first use by picker(), or directly by the login-gate test, then reused so that
     * every picker in a test opens from the same main screen; the first test also uses it to reach
     * the file list tab.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        media = Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test
    public void shortFileImportsOpensItsScreenAndFileListsIt() throws Exception {
        // A real 1000 ms WAV of 44 + 32000 bytes, so the file screen opened later has audio it can
        // convert; long.mp3 is only zero bytes with a 90 s duration in its row.
        byte[] wav = wav(1000);
        add("short.wav", wav, 1000);
        add("long.mp3", new byte[4000], 90_000);
        TestSupport.signIn("13800000071");
        SelectAudioFileActivity picker = picker(true);
        // Both rows are listed in provider order, although long.mp3 is past the one-minute limit:
        // the limits are checked only when a row is tapped.
        assertEquals(List.of("short.wav", "long.mp3"), names(picker.selectBinding.recyclerView));

        row(picker.selectBinding.recyclerView, "short.wav").performClick();
        // awaitStarted skips the permission request that the file screen sends, returning the next
        // real screen.
        Intent next = awaitStarted(picker);
        assertEquals(BririRenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
        // The copy lands in the app's audio directory under the row's display name.
        File copy = new File(AudioFileUtils.getAudioDir(), "short.wav");
        assertArrayEquals(wav, Files.readAllBytes(copy.toPath()));
        assertTrue(AudioFileDao.findUserAudioFileEntity().get(0).getIsImport());

        // Registers a 1000 ms duration for the copy's path, so the shadow player on the file
        // screen has media info for that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        BririRenActivity screen = Robolectric.buildActivity(BririRenActivity.class, next).setup().get();
        assertEquals("short.wav", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        // The same file again: a copy under a new name, the first one kept.
        picker = picker(true);
        row(picker.selectBinding.recyclerView, "short.wav").performClick();
        // The second import of the same name is saved as short(1).wav and its entity travels to
        // the next screen as JSON in the audioEntity extra.
        assertEquals("short(1).wav", JsonUtil.fromJson(awaitStarted(picker).getStringExtra("audioEntity"),
                AudioFileEntity.class).getFilePath());
        // The first copy is still there, byte for byte.
        assertArrayEquals(wav, Files.readAllBytes(copy.toPath()));

        // Tab 1 is the file list, tagged 文件; idling commits the tab's fragment so it can be looked
        // up by tag.
        main.binding.tabhost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = ((FileListFragment) main.getSupportFragmentManager().findFragmentByTag("文件")).fileBinding.recyclerView;
        // The file list fills asynchronously, so the test waits until both imports are shown
        // before comparing, and does not rely on their order.
        TestSupport.idleUntil(() -> names(files).size() == 2);
        assertTrue(names(files).containsAll(List.of("short.wav", "short(1).wav")));
    }

    @Test
    public void pastTheNonVipLimitsOrGoneNothingImportsAndOnlySupportedRowsAreListed() throws Exception {
        // 60001 ms is one millisecond past one minute, and the next row is one byte past 2 MiB;
        // the four rows after it are a .flac, an upper-case .MP3, an empty file and a zero
        // duration, and none of them is listed.
        add("long.mp3", new byte[4000], 60_001);
        add("big.m4a", new byte[2 * (1 << 20) + 1], 30_000);
        add("a.flac", new byte[100], 1000);
        add("b.MP3", new byte[100], 1000);
        add("empty.wav", new byte[0], 1000);
        add("silent.pcm", new byte[100], 0);
        // The file is deleted after its row is added, so the row still claims 100 bytes and 1000
        // ms while nothing is on disk.
        add("gone.wav", new byte[100], 1000).delete();
        TestSupport.signIn("13800000072");
        SelectAudioFileActivity picker = picker(true);
        // Only the two over-limit rows and the row whose file is gone are listed, in provider
        // order.
        assertEquals(List.of("long.mp3", "big.m4a", "gone.wav"), names(picker.selectBinding.recyclerView));

        // The refusals in list order: long.mp3 fails on duration, then big.m4a fails on size.
        String[] refusals = {"导入失败！时间超出1分钟,加入VIP继续", "导入失败！文件大小超出2M,加入VIP继续"};
        // For i = 0 and 1 the tapped row is long.mp3 and then big.m4a. Each tap shows its refusal,
        // opens the VIP screen and never shows a loading dialog; main() reset the dialog record,
        // so null means no dialog at all.
        for (int i = 0; i < 2; i++) {
            row(picker.selectBinding.recyclerView, names(picker.selectBinding.recyclerView).get(i)).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertEquals(OpenVipActivity.class.getName(),
                    shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            assertNull(ShadowDialog.getLatestDialog());
        }
        // A row whose file has gone: the copy fails, the user is told and the loading closes.
        row(picker.selectBinding.recyclerView, "gone.wav").performClick();
        // The loading dialog is up right after the tap and closes only once the copy has failed
        // off the main thread.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("文件导入出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertTrue(AudioFileDao.findUserAudioFileEntity().isEmpty());
        // The refused long.mp3 tap earlier left no copy behind either.
        assertFalse(new File(AudioFileUtils.getAudioDir(), "long.mp3").exists());
    }

    @Test
    public void systemPickerFileImportsOnceItsDurationIsKnown() throws Exception {
        add("clip.mp3", new byte[3000], 20_000);
        TestSupport.signIn("13800000073");
        SelectAudioFileActivity picker = picker(true);
        picker.findViewById(R.id.select_system_file).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());

        Uri uri = Uri.parse("content://media/external/audio/media/1");
        // A cancelled result is ignored. The OK result then points at media row 1, but the
        // retriever has no duration for it yet: the dialog closes, a media scan broadcast goes out
        // and no screen starts.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Once a 20000 ms duration is known for that URI, the same result imports the file and
        // opens the file screen.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(picker, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(BririRenActivity.class.getName(), awaitStarted(picker).getComponent().getClassName());
        // The copy is named after the provider row's display name and keeps all 3000 bytes.
        assertEquals(3000, new File(AudioFileUtils.getAudioDir(), "clip.mp3").length());
        assertEquals(20_000, AudioFileDao.findUserAudioFileEntity().get(0).getDuration());
    }

    @Test
    public void systemPickerDownloadImportsWhateverItsDocumentIdForm() throws Exception {
        // A download kept outside Music and absent from the media provider, reachable only by its
        // path.
        File memo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "memo.mp3");
        memo.getParentFile().mkdirs();
        Files.write(memo.toPath(), new byte[2000]);
        add("song.mp3", new byte[3000], 20_000);
        // Registers a documents provider for the downloads authority, so DocumentsContract accepts
        // URIs under it as document URIs.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        TestSupport.signIn("13800000075");

        // Recent versions name a download by its path ("raw:") or by its media store row ("msf:").
        String[][] picks = {{"raw:" + memo.getPath(), "memo.mp3", "2000"}, {"msf:1", "song.mp3", "3000"}};
        // The raw: id must resolve to memo.mp3 and its 2000 bytes, and msf:1 to the one media row,
        // song.mp3, with 3000 bytes.
        for (String[] picked : picks) {
            SelectAudioFileActivity picker = picker(true);
            picker.findViewById(R.id.select_system_file).performClick();
            Intent pick = shadowOf(picker).getNextStartedActivity();
            Uri uri = DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, picked[0]);
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(picker, uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
            shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(BririRenActivity.class.getName(), awaitStarted(picker).getComponent().getClassName());
            // The copied length equals the source size, so the whole file was read through the
            // document URI.
            assertEquals(Long.parseLong(picked[2]), new File(AudioFileUtils.getAudioDir(), picked[1]).length());
        }
    }

    @Test
    public void withoutLoginOrStoragePermissionNothingIsListed() throws Exception {
        // No one is signed in yet, so the import button sends the user to login, with "to" set to
        // ImpExtA.
        main = main();
        main.findViewById(R.id.tv_import_audio).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ImpExtA", login.getStringExtra("to"));

        add("short.wav", new byte[100], 1000);
        TestSupport.signIn("13800000074");
        // Storage permission is not granted here, so the picker asks for it through a
        // PermissionFragment on the platform fragment manager.
        SelectAudioFileActivity picker = picker(false);
        // The user says no on the system's permission dialog.
        android.app.Fragment asking = picker.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionFragment).findFirst().get();
        asking.onRequestPermissionsResult(1024, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝！", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        // The provider has a row, but after the denial nothing is listed and the picker closes.
        assertEquals(0, picker.audioAdapter.getItemCount());
    }

    /** LaunchActivity -> agree -> MainActivity -> RECORD import -> ImportExternalAudioActivity -> select file. */
    private SelectAudioFileActivity picker(boolean storageGranted) {
        // Grants storage, when asked to, before the click, so the picker opens with it already
        // held. Idling the main looper at the end lets the picker's list load before the caller
        // reads it.
        if (main == null) main = main();
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        main.findViewById(R.id.tv_import_audio).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImportExternalAudioActivity.class.getName(), intent.getComponent().getClassName());
        ImportExternalAudioActivity entry = Robolectric.buildActivity(ImportExternalAudioActivity.class, intent).setup().get();
        entry.findViewById(R.id.import_file).performClick();
        intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(SelectAudioFileActivity.class.getName(), intent.getComponent().getClassName());
        SelectAudioFileActivity picker = Robolectric.buildActivity(SelectAudioFileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Agrees to the launch dialog and lets 4 s of looper time pass, enough for the launch screen's
     * delayed start of the main screen. The dialog record is then reset, so later getLatestDialog
     * checks see only dialogs shown after launch.
     */
    private static MainActivity main() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowDialog.reset();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
    }

    /**
     * Writes the file under external storage's Music folder and adds a matching row, with the size
     * as a long to fit _size. The file is returned so a test can delete it and leave the row
     * pointing at nothing.
     */
    private File add(String name, byte[] content, int durationMs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        media.rows.add(new Object[]{name, "singer", file.getPath(), durationMs, (long) content.length});
        return file;
    }

    /** The next screen started; a file screen left open asks for the microphone once its file is converted. */
    private static Intent awaitStarted(Activity activity) {
        // A one-element array, because the lambda cannot assign a local variable. Each poll takes
        // the next started intent, so permission requests are taken and dropped until a real
        // screen start turns up.
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /**
     * Reads only the child views the RecyclerView has laid out, in screen order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_file_name)).getText().toString());
        }
        return names;
    }

    /** The row view the user taps: the item layout around the name. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_item_file_name);
            // The name view sits two levels inside the item layout, so the grandparent is the view
            // that carries the row's click.
            if (name.contentEquals(text.getText())) return (View) text.getParent().getParent();
        }
        throw new AssertionError(name + " not listed");
    }

    /** A 16 kHz mono 16-bit WAV of the given length. */
    private static byte[] wav(int ms) {
        // At 16000 samples per second, one channel and 2 bytes per sample, each ms takes 32 bytes;
        // 1000 ms gives 32000 bytes of data and 32044 bytes in all.
        int data = 32 * ms;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The standard 44-byte PCM header, little-endian: RIFF size 36 + data, a 16-byte fmt
        // chunk, format 1, one channel, 16000 Hz, 32000 bytes per second, block align 2, 16 bits,
        // then the data chunk.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        // data / 2 samples of a sine with amplitude 8000. A step of 1/8 radian gives a period of
        // about 50 samples, roughly 318 Hz.
        for (int i = 0; i < data / 2; i++) b.putShort((short) (8000 * Math.sin(i / 8.0)));
        return b.array();
    }
}
