/*
 * Shows the user's recorded audio files in a swipeable list and runs a multi-select mode for batch
 * deletion. setupViews wires the views and creates fileList, the adapter and ListHandler, then
 * calls loadFiles; LoadFilesTask refills fileList on a pool thread and messages ListHandler, which
 * redraws the list and toggles the empty page. Select mode spans isSelecting, each entity's
 * selecting flag and the toolbar, so entering or leaving changes all three together. The static
 * accessors let the package's listener classes reach this state.
 */
package app.audiofile.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import app.record.main.databinding.FileFragmentBinding;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.bririRen.BririRenActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;
import app.library.adapter.DividerDecoration;
import app.library.adapter.RecordListAdapter;
import app.pay2.PayType;
import app.thread.ThreadPoolManager;
import app.ui.base.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FileListFragment extends BaseFragment implements OnItemClickListener, OnItemLongClickListener, View.OnClickListener {
    /**
     * Typed view of the base class's binding, assigned in setupViews; every view access goes
     * through it.
     */
    public FileFragmentBinding fileBinding;
    public RecordListAdapter adapter;
    public PopupWindow popupWindow;
    /**
     * Natural width of the popup content, measured once when the popup is built and used to place
     * it.
     */
    public int popupWidth;
    /**
     * True while in multi-select mode; it changes together with the entity flags and the toolbar.
     */
    public boolean isSelecting;
    /**
     * Batch-delete confirmation, created on first use and then reused.
     */
    public SimpleConfirmDialog deleteDialog;
    public ListHandler handler;
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuFactory(this);
    public OnItemMenuClickListener itemMenuClickListener = new ItemMenuClickListener(this);
    /**
     * Single-row delete and rename dialogs, created lazily by ItemMenuClickListener through the
     * static setters.
     */
    public SimpleConfirmDialog confirmDialog;
    public RenameDialog renameDialog;
    /**
     * Created in setupViews and refilled in place by LoadFilesTask, which clears it before adding.
     */
    public List<AudioFileEntity> fileList;

    /**
     * Marks every entity as in or out of select mode and redraws the list. Entering clears every
     * selected flag so a session starts with nothing chosen, while leaving keeps selected flags as
     * they are; swipe menus are off while selecting.
     */
    public final void setItemsSelecting(boolean selecting) {
        for (AudioFileEntity file : fileList) {
            file.setSelecting(selecting);
            if (selecting)
                file.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        fileBinding.recyclerView.setSwipeItemMenuEnabled(!selecting);
    }

    /**
     * Swaps between the normal header (popup-menu icon, host tab bar) and the select header
     * (tvSelectComplete, select bar); the host activity is cast to MainActivity to hide or show
     * its tabs.
     */
    public final void switchToolbar(boolean selecting) {
        if (selecting) {
            fileBinding.tvSelectComplete.setVisibility(View.VISIBLE);
            fileBinding.ivShowPopupMenu.setVisibility(View.GONE);
            fileBinding.llSelectBar.setVisibility(View.VISIBLE);
            ((MainActivity) activity).hideTabWidget();
        } else {
            fileBinding.tvSelectComplete.setVisibility(View.GONE);
            fileBinding.llSelectBar.setVisibility(View.GONE);
            fileBinding.ivShowPopupMenu.setVisibility(View.VISIBLE);
            ((MainActivity) activity).showTabWidget();
        }
        // Reset in both directions so the select-all icon never carries into the next session.
        fileBinding.ivSelectAll.setSelected(false);
    }

    /**
     * Returns at once; the list changes later, when LoadFilesTask posts to the handler.
     */
    public void loadFiles() {
        ThreadPoolManager.getInstance().fixedExecutor.execute(new LoadFilesTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selelct_complete:
                // The select-complete button only acts in select mode, so a tap outside it changes
                // nothing.
                if (isSelecting) {
                    isSelecting = false;
                    setItemsSelecting(false);
                    switchToolbar(false);
                }
                break;
            case R.id.bt_to_record:
                Intent intent = new Intent(getActivity(), ASRActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_del_select:
                if (isSelecting) {
                    // Scans for any selected item; with none, the button just leaves select mode
                    // instead of asking to delete nothing.
                    boolean hasSelected = false;
                    for (AudioFileEntity audioFile : fileList) {
                        if (audioFile.isSelected()) {
                            hasSelected = true;
                            break;
                        }
                    }
                    if (hasSelected) {
                        if (deleteDialog == null) {
                            deleteDialog = new SimpleConfirmDialog(getActivity());
                            deleteDialog.setHintContent("是否删除这些文件？");
                            deleteDialog.setTopViewVisible(false);
                            deleteDialog.setListener(new DeleteConfirmListener(this));
                        }
                        deleteDialog.show();
                    } else {
                        isSelecting = false;
                        setItemsSelecting(false);
                        switchToolbar(false);
                    }
                }
                break;
            // Manage entry in the popup: closes the popup and enters select mode.
            case R.id.ll_mang_manger:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                isSelecting = true;
                setItemsSelecting(true);
                switchToolbar(true);
                break;
            case R.id.ll_exported_file:
                new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("导出文件保存在内部存储《" + AudioFileUtils.appDirName + "》目录下，可前往系统文件管理查看")
                        .setPositiveButton("确定", new DismissOnClickListener(this))
                        .create().show();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            // The icon's selected state leads: it flips, then each item copies it, so a second tap
            // clears all.
            case R.id.iv_select_all:
                fileBinding.ivSelectAll.setSelected(!fileBinding.ivSelectAll.isSelected());
                for (AudioFileEntity audioFile : fileList) {
                    audioFile.setSelected(fileBinding.ivSelectAll.isSelected());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_showPopupMenu:
                // The popup is inflated once and reused, and this fragment handles clicks for both
                // its entries.
                if (popupWindow == null) {
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_file_fragment_menu_popup, null);
                    // Measuring with unspecified specs (0) yields the content's natural width
                    // before the WRAP_CONTENT popup is shown.
                    view1.measure(0, 0);
                    popupWindow = new PopupWindow(view1,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true);
                    popupWidth = view1.getMeasuredWidth();
                    view1.findViewById(R.id.ll_exported_file).setOnClickListener(this);
                    view1.findViewById(R.id.ll_mang_manger).setOnClickListener(this);
                }
                // Puts the popup's right edge half an anchor width past the anchor's right edge;
                // for a 48px anchor and 200px popup, 48/2*3 - 200 = -128. Division comes first, so
                // a 47px anchor gives 69, not 70.
                int offsetX = (v.getWidth()) / 2 * 3 - popupWidth;
                int offsetY = AppUtils.dpToPx(2);
                popupWindow.showAsDropDown(v, offsetX, offsetY);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayType payType) {
        if (payType == null) {
            return;
        }
        // Only TYPE_ONE events reload the list; other pay types are ignored.
        if (payType.type == PayType.TYPE_ONE) {
            loadFiles();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets an item tap open BririRenActivity again, since a tap sets it to
        // block repeat opens.
        dataLoaded = false;
        // The root must hold focus in touch mode for its key listener to get the Back key; each
        // resume sets a new BackKeyListener in place of the old one.
        fileBinding.rootLayout.setFocusableInTouchMode(true);
        fileBinding.rootLayout.requestFocus();
        fileBinding.rootLayout.setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void setupViews() {
        // From here until onDestroy unregisters, onEventbus can fire on the main thread.
        EventBus.getDefault().register(this);
        // Created before loadFiles, since LoadFilesTask posts to it; it is bound to the looper of
        // the thread running setupViews.
        handler = new ListHandler(this);
        fileBinding = (FileFragmentBinding) binding;

        fileBinding.llSelectBar.setVisibility(View.GONE);
        fileBinding.ivDelSelect.setOnClickListener(this);
        fileBinding.ivSelectAll.setOnClickListener(this);
        fileBinding.tvSelectComplete.setOnClickListener(this);
        fileBinding.ivShowPopupMenu.setOnClickListener(this);
        fileBinding.btToRecord.setOnClickListener(this);
        fileBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        fileBinding.recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        fileBinding.recyclerView.setOnItemClickListener(this);
        fileBinding.recyclerView.setOnItemLongClickListener(this);
        // The list must exist before the adapter wraps it and before LoadFilesTask clears and
        // refills it.
        fileList = new ArrayList<>();
        adapter = new RecordListAdapter(fileList);
        fileBinding.recyclerView.addItemDecoration(new DividerDecoration());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileBinding.recyclerView.setLayoutManager(mLayoutManager);
        fileBinding.recyclerView.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams = fileBinding.statusBarView.getLayoutParams();
        // The spacer takes the status bar height so content starts below it.
        layoutParams.height = AppUtils.getStatusBarHeight();
        fileBinding.statusBarView.setLayoutParams(layoutParams);
        loadFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file;
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        AudioFileEntity item = adapter.list.get(adapterPosition);
        if (isSelecting) {
            item.setSelected(!item.isSelected());
            // In select mode a tap toggles the row and redraws just that row.
            adapter.notifyItemRangeChanged(adapterPosition, 1);
        } else {
            // A repeat tap before the next onResume returns here without starting another
            // activity.
            if (dataLoaded) {
                return;
            }
            dataLoaded = true;
            BririRenActivity.start(activity, item);
        }
    }

    @Override
    public void onItemLongClick(View view, int adapterPosition) {
        // A long press on any row enters select mode, but the pressed row is left unselected,
        // since setItemsSelecting clears every flag.
        isSelecting = true;
        setItemsSelecting(true);
        switchToolbar(true);
    }

    /**
     * Receives LoadFilesTask's message; any message, whatever its what code, triggers the same
     * refresh.
     */
    class ListHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep a finished fragment in memory.
         */
        public WeakReference<FileListFragment> fragmentRef;

        public ListHandler(FileListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FileListFragment fileListFragment = fragmentRef.get();
            if (fileListFragment == null) {
                return;
            }
            fileListFragment.adapter.notifyDataSetChanged();
            // Reapplies the swipe rule for the current mode, since a reload can finish during a
            // selection.
            FileListFragment.this.fileBinding.recyclerView.setSwipeItemMenuEnabled(!FileListFragment.this.isSelecting);
            // An empty list shows the empty page and hides the popup-menu icon.
            if (fileListFragment.fileList.size() == 0) {
                //显示空页面
                fileListFragment.fileBinding.llEmpty.setVisibility(View.VISIBLE);
                fileListFragment.fileBinding.ivShowPopupMenu.setVisibility(View.GONE);
            } else {
                //显示列表界面
                fileListFragment.fileBinding.llEmpty.setVisibility(View.GONE);
                fileListFragment.fileBinding.ivShowPopupMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static accessors for the package's listener classes; they read or assign fields directly,
     * with no checks.
     */
    public static List getFileList(FileListFragment fragment) {
        return fragment.fileList;
    }

    public static void removeFile(FileListFragment fragment, AudioFileEntity audioFile) {
        fragment.deleteFileAndRefresh(audioFile);
    }

    public static void setToolbarMode(FileListFragment fragment, boolean selecting) {
        fragment.switchToolbar(selecting);
    }

    /**
     * Does nothing unless select mode is on, so repeated Back presses are no-ops.
     */
    public static void exitSelectMode(FileListFragment fragment) {
        if (fragment.isSelecting) {
            fragment.isSelecting = false;
            fragment.setItemsSelecting(false);
            fragment.switchToolbar(false);
        }
    }

    public static FileListFragment.ListHandler getHandler(FileListFragment fragment) {
        return fragment.handler;
    }

    public static Context requireHostContext(FileListFragment fragment) {
        return fragment.context;
    }

    public static Context fetchContext(FileListFragment fragment) {
        return fragment.context;
    }

    public static SimpleConfirmDialog getConfirmDialog(FileListFragment fragment) {
        return fragment.confirmDialog;
    }

    public static SimpleConfirmDialog setConfirmDialog(FileListFragment fragment, SimpleConfirmDialog dialog) {
        fragment.confirmDialog = dialog;
        return dialog;
    }

    public static RenameDialog getRenameDialog(FileListFragment fragment) {
        return fragment.renameDialog;
    }

    public static RenameDialog setRenameDialog(FileListFragment fragment, RenameDialog dialog) {
        fragment.renameDialog = dialog;
        return dialog;
    }

    public static RecordListAdapter getAdapter(FileListFragment fileListFragment) {
        return fileListFragment.adapter;
    }

    public static FileFragmentBinding getBinding(FileListFragment fileListFragment) {
        return fileListFragment.fileBinding;
    }

    public static boolean isSelecting(FileListFragment fragment) {
        return fragment.isSelecting;
    }

    public static boolean setSelecting(FileListFragment fragment, boolean selecting) {
        fragment.isSelecting = selecting;
        return selecting;
    }

    /**
     * Deletes the file through AudioFileUtils, then sets the empty page from fileList as it
     * stands; the entry is not taken out of fileList here.
     */
    public final void deleteFileAndRefresh(AudioFileEntity audioFile) {
        AudioFileUtils.deleteAudioFile(audioFile);
        if (fileList == null || fileList.size() == 0) {
            //显示空页面
            fileBinding.llEmpty.setVisibility(View.VISIBLE);
            fileBinding.ivShowPopupMenu.setVisibility(View.GONE);
        } else {
            //显示列表界面
            fileBinding.llEmpty.setVisibility(View.GONE);
            fileBinding.ivShowPopupMenu.setVisibility(View.VISIBLE);
        }
    }
}
