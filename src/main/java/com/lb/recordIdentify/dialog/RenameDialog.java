/*
 * Rename dialog for a recorded audio file. setName seeds the edit box with the current name minus
 * its extension. On confirm, the typed text is checked for punctuation, length and a clash in the
 * audio folder; then the file on disk, its database row and the list row at setPosition are
 * updated, and confirmCallback receives the new file name. Cancel passes null to the listener's
 * onResult, and the clear icon only empties the box. setName and setPosition must be called before
 * confirm.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.common.text.util.StringUtils;
import app.audiofile.list.RenameItemCallback;
import app.audiofile.list.FileListFragment;
import app.callback.ConfirmListener;
import app.callback.BaseListener;
import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameDialog extends Dialog implements View.OnClickListener {
    /**
     * When set, this must be a RenameItemCallback, since both cancel and confirm cast it. Its
     * fragment's adapter supplies the entity being renamed.
     */
    public BaseListener listener;
    public ConfirmListener confirmCallback;
    public final EditText editText;
    /**
     * Index into the file list fragment's adapter list that picks the entity whose stored path is
     * renamed.
     */
    public int position;
    /**
     * Extension without its dot, set by setName.
     */
    public String extension;
    public String name;

    public RenameDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_rename);
        findViewById(R.id.canel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.iv_input_clear).setOnClickListener(this);
        editText = findViewById(R.id.editText);
        setCanceledOnTouchOutside(false);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnRenameListener(BaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_input_clear:
                editText.setText("");
                break;
            case R.id.canel:
                if (null != this.listener) {
                    ((RenameItemCallback) this.listener).onResult(null);
                }
                dismiss();
                break;
            case R.id.confirm:
                String newName = editText.getText().toString();
                // An empty box returns silently and keeps the dialog open.
                if (TextUtils.isEmpty(newName)) {
                    return;
                }
                // find() rejects the name if any single character from this class appears
                // anywhere, covering ASCII and full-width punctuation. The class includes '.', so
                // an extension can't be typed. Letters, digits, spaces, '-' and '_' pass.
                String patternStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(patternStr);
                Log.d("inputJudge", "pattern: " + pattern);
                Matcher matcher = pattern.matcher(newName);
                Log.d("inputJudge", "matcher: " + matcher);
                if (matcher.find()) {
                    //含有特殊字符
                    AppUtils.showToast("请输入正确的文件名");
                    return;
                } else if (((AppUtils.isChinese(newName)) && (newName.length() > 8))
                        || (!AppUtils.isChinese(newName) && (newName.length() > 16))) {
                    AppUtils.showToast("文件名最多8位");
                    return;
                }
                // The typed text goes through StringUtils.stripExtension and the stored extension
                // is appended. The result is what gets compared, written to disk and passed on. An
                // unchanged name equals name, so it skips the clash check.
                String fileName = StringUtils.stripExtension(newName, ".").append(extension).toString();
                if (!fileName.equals(name) && new File(AudioFileUtils.getAudioDir(), fileName).exists()) {
                    // A name taken in the audio folder would overwrite that recording; the name it
                    // was opened with is kept as before.
                    AppUtils.showToast("文件名已存在");
                    return;
                }
                if (null != this.listener) {
                    //重命名磁盘上的文件，文件存在时更新数据库并刷新列表
                    renameFile:
                    {
                        RenameItemCallback callback = (RenameItemCallback) this.listener;
                        // The entity at position in the fragment's adapter list is the one
                        // renamed, so position must still match that list.
                        AudioFileEntity entity = FileListFragment.getAdapter(callback.listener.fragment).list.get(position);
                        try {
                            File file = new File(AudioFileUtils.getAudioDir(), entity.getFilePath());
                            if (!file.exists()) {
                                break renameFile;
                            }
                            // So does a rename that fails, leaving the stored path on the file.
                            if (!file.renameTo(new File(AudioFileUtils.getAudioDir(), fileName))) {
                                break renameFile;
                            }
                        } catch (Exception e) {
                        }
                        // Reached when the disk rename went through. The stored path becomes the
                        // bare file name, the row is saved, and only that one list row is redrawn.
                        entity.setFilePath(fileName);
                        AudioFileDao.updateEntity(entity);
                        FileListFragment.getAdapter(callback.listener.fragment).notifyItemRangeChanged(position, 1);
                    }
                }
                // Runs whether or not a listener was set or the disk rename happened, so the
                // callback sees the name that was asked for.
                if (null != this.confirmCallback) {
                    confirmCallback.confirm(fileName);
                }
                dismiss();
                break;
        }
    }

    public void setName(String name) {
        this.name = name;
        // Expects a name with a dot: "memo.mp3" gives extension "mp3" and puts "memo" in the box.
        // With no dot, lastIndexOf returns -1 and substring(0, -1) throws.
        int index = name.lastIndexOf(".");
        extension = name.substring(index + 1);
        String s = name.substring(0, index);
        editText.setText(s);
        editText.setHint("除特殊字符外");
    }

    public void setOnConfirmCallback(ConfirmListener callback) {
        this.confirmCallback = callback;
    }
}
