/*
 * Lets the user pick an audio file from an in-app list or from the system picker, checks its size
 * and duration against the account limits, and copies it into the app's audio directory. A list
 * tap goes straight to checkAudioLimits and startImport. A system-picker result first turns the
 * returned Uri into a file path, then reads size and duration before the same two steps.
 * startImport runs FileCopyTask on a single-thread executor, and onImportSuccess ends the flow by
 * opening BririRenActivity with the copied file.
 */
package com.lb.recordIdentify.app.importExternalAudio;

import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.audio.player.AudioFileUtils;
import app.record.main.databinding.SelectAudioFileActivityBinding;
import app.file.io.AppUtils;
import app.file.io.FileCopyTask;
import app.file.io.FileUtils;
import app.importaudio.AudioPermissionCallback;
import app.importaudio.AudioTaskHolder;
import app.importaudio.adapter.AudioFileAdapter;
import app.importer.view.FileSelectView;
import app.library.adapter.DividerDecoration;
import app.res.util.JsonUtil;
import app.thread.ThreadPoolManager;

import com.yanzhenjie.recyclerview.OnItemClickListener;

import com.hjq.permissions.XXPermissions;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.bririRen.BririRenActivity;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;

import java.io.File;

public class SelectAudioFileActivity extends BaseActivity implements FileSelectView, OnItemClickListener {

    public SelectAudioFileActivityBinding selectBinding;

    public AudioFileAdapter audioAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_file;
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

        selectBinding = (SelectAudioFileActivityBinding) binding;

        selectBinding.setHandler(this);

        ViewGroup.LayoutParams layoutParams = selectBinding.topView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        selectBinding.topView.setLayoutParams(layoutParams);
    }

    @Override
    public void initListeners() {

        // The adapter is created here rather than in initViews; the storage permission result goes
        // to AudioPermissionCallback with this activity.
        audioAdapter = new AudioFileAdapter();
        selectBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        selectBinding.recyclerView.addItemDecoration(new DividerDecoration());
        selectBinding.recyclerView.setOnItemClickListener(this);
        selectBinding.recyclerView.setAdapter(audioAdapter);

        XXPermissions permissions = new XXPermissions(this);
        permissions.permission("android.permission.WRITE_EXTERNAL_STORAGE");

        permissions.request(new AudioPermissionCallback(this));


    }

    @Override
    public void openSystemFileSelect(View v) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*"); // 选择音频
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1 must match the case handled in onActivityResult.
        startActivityForResult(intent, 1);

    }

    @Override
    public void outAct(View v) {
        finish();

    }


    @Override
    public void onItemClick(View v, int position) {

        LocalAudio localAudio = audioAdapter.getItem(position);
        AppUtils.log(localAudio.toString());
        // checkAudioLimits returns true to reject, so a rejected item never shows the loading
        // dialog.
        if (checkAudioLimits(localAudio.duration, localAudio.size))
            return;

        showLoading("正在导入，请稍后");

        startImport(localAudio.path, localAudio.duration, localAudio.size);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                try {
                    // A cancelled picker returns null data, and this happens before any loading
                    // dialog is shown.
                    if (data == null) return;
                    Uri uri = data.getData();
                    if (uri == null) {
                        showImportError("uri==null");
                        return;
                    }
                    AppUtils.log(new StringBuilder("uri=").append(uri.toString()).toString());
                    showLoading("正在导入，请稍后");
                    String filePath = null;
                    // Document Uris are resolved by provider authority; any other authority leaves
                    // filePath null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(this, uri)) {
                        // 如果是document类型的uri，则通过document id处理
                        String docId = DocumentsContract.getDocumentId(uri);
                        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                            // For example, "primary:Music/a.mp3" becomes the external storage
                            // directory plus "/Music/a.mp3"; ids on non-primary volumes leave
                            // filePath null.
                            String[] split = docId.split(":");
                            String type = split[0];
                            if ("primary".equalsIgnoreCase(type)) {
                                filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            // A numeric document id is the download's row. Recent versions give
                            // "raw:" with the file path, or "msf:" with the media store row.
                            if (docId.startsWith("raw:")) {
                                // For example, "raw:/storage/emulated/0/Download/a.mp3" gives the
                                // path after the four-character prefix.
                                filePath = docId.substring(4);
                            } else if (docId.startsWith("msf:")) {
                                // For example, "msf:57" is looked up as row 57 of the external
                                // Files table.
                                filePath = FileUtils.getFilePathFromUri(this, MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns._ID + "=?", new String[]{docId.substring(4)});
                            } else {
                                // A plain numeric id is a row of the public downloads table; a
                                // non-numeric id makes Long.valueOf throw, and the outer catch
                                // rethrows that.
                                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                                filePath = FileUtils.getFilePathFromUri(this, contentUri, null, null);
                            }
                        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // For example, "audio:42" gives id "42" and type "audio", so row 42 of
                            // the audio table is queried; any other type leaves contentUri null.
                            String id = docId.split(":")[1];
                            String selection = MediaStore.Images.Media._ID + "=?";
                            String[] selectionArgs = {id};
                            String[] split = docId.split(":");
                            String type = split[0];
                            Uri contentUri = null;
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            filePath = FileUtils.getFilePathFromUri(this, contentUri, selection, selectionArgs);
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        // 如果是content类型的uri
                        if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                            // google photos的uri，直接取最后一段
                            filePath = uri.getLastPathSegment();
                        } else {
                            // 通过普通方式获取文件真实路径
                            filePath = FileUtils.getFilePathFromUri(this, uri, null, null);
                        }
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        // 如果是file类型的Uri，直接获取对应的路径
                        filePath = uri.getPath();
                    }
                    // A path that could not be resolved stops the import and closes the loading
                    // dialog opened above.
                    if (filePath == null) {
                        showImportError("路径解析出错");
                        dismissLoading();
                        return;
                    }
                    // Size is read from the resolved path, while duration in milliseconds is read
                    // from the original Uri.
                    long size = JsonUtil.getFileSize(filePath);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String durationText;
                    try {
                        retriever.setDataSource(this, uri);
                        durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } finally {
                        // The retriever is released in finally, even if setDataSource throws.
                        retriever.release();
                    }
                    long duration = 0;
                    try {
                        // Missing or unparsable metadata leaves duration 0, which checkAudioLimits
                        // rejects.
                        duration = Long.parseLong(durationText);
                    } catch (Exception e) {
                    }
                    if (checkAudioLimits(duration, size)) {
                        try {
                            // On rejection, a media-scanner broadcast is sent for the Uri; a
                            // failure there is only printed, and the loading dialog is still
                            // closed.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                        return;
                    }
                    startImport(filePath, duration, size);
                } catch (Throwable t) {
                    // sneakyThrow throws the original Throwable itself; the throw here only tells
                    // the compiler this path ends.
                    throw sneakyThrow(t);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public final void showImportError(String error) {
        AppUtils.showToast(false, "导入失败：" + error);
    }

    /**
     * Returns true to reject. Checks run in order: a zero size or duration first, then duration,
     * then size; the first failure wins.
     */
    public final boolean checkAudioLimits(long duration, long size) {
        // A size or duration of 0 is rejected without a toast, only a log line.
        if (size == 0 || duration == 0) {
                if (!TextUtils.isEmpty("文件大小与时长获取失败")) //不为空则进行提示
                    Log.w("Record", "文件大小与时长获取失败");
                return true;
        } else if (loginStatus == 3) {   // VIP 判断
            if (duration > 7200_000L) {
                AppUtils.showToast("导入失败！时间超出2小时");
                return true;
            } else if (size > 200 * (1 << 20)) {
                AppUtils.showToast("导入失败！文件大小超出200M");
                return true;
            }

        } else {    // 非VIP 判断
            // Other users are limited to 60,000 ms and 2,097,152 bytes; for example, a 90 s file
            // fails here because 90,000 > 60,000, and requireLogin is called.
            if (duration > 60_000L) {
                AppUtils.showToast("导入失败！时间超出1分钟,加入VIP继续");
                requireLogin();
                return true;
            } else if (size > 2 * (1 << 20)) {
                AppUtils.showToast("导入失败！文件大小超出2M,加入VIP继续");
                requireLogin();
                return true;
            }
        }
        return false;
    }
    public final void startImport(String filePath, long duration, long size) {
        String[] fileNameArr = AudioFileUtils.splitFileName(filePath);
        // A null split stops the import and closes the loading dialog.
        if (fileNameArr == null) {
            showImportError("文件解析出错");
            dismissLoading();
            return;
        }
        // The new name is built from the base name and the dot-prefixed extension, for example "a"
        // and ".mp3".
        String newFileName = FileUtils.buildUniqueFileName(fileNameArr[0], "." + fileNameArr[1], 0);
        File sourceFile = new File(filePath);
        File destFile = new File(AudioFileUtils.getAudioDir(), newFileName);
        AudioTaskHolder audioTaskHolder = new AudioTaskHolder(this, newFileName, duration, size);
        // singleExecutor runs copies one at a time in submission order; AudioTaskHolder carries
        // this activity, the new name, duration and size for when the copy finishes.
        ThreadPoolManager.getInstance().singleExecutor.execute(new FileCopyTask(sourceFile, destFile, audioTaskHolder));
    }

    /**
     * Static and given the activity explicitly. It ends loading, opens BririRenActivity with the
     * copied file and closes the picker.
     */
    public static void onImportSuccess(SelectAudioFileActivity activity, String newFileName, long duration, long size) {
        activity.dismissLoading();
        AppUtils.showToast("导入成功");
        BririRenActivity.start(activity, AudioFileUtils.createAudioFileEntity(newFileName, true, 0, null, size, duration));
        activity.finish();
    }

    // 原样重新抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
