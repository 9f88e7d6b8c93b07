/*
 * Backs a RecyclerView of translation exchanges held in items, where each bean's type picks the
 * layout, 1 for left and anything else for right. addItem appends a bean and inserts it through
 * VoiceTranDao. Each view holder handles its own clicks: delete removes the row from the list, the
 * database and its TTS file, and the speech button passes the bean's utterance id to playTtsAudio.
 * A long press on the content shows the delete button for three seconds.
 */
package app.voice.translate.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.AudioFileUtils;
import app.file.io.AppUtils;
import app.file.io.FileUtils;
import app.selleria.callbacks.TranslatorFileCallback;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.db.dao.VoiceTranDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音翻译对话
 */
public class VoiceTranAdapter extends RecyclerView.Adapter {
    /**
     * Indexes here are the adapter positions that onBindViewHolder writes into view tags and
     * onClick reads back.
     */
    public List<VoiceTranBean> items = new ArrayList<>();
    public ItemListener listener;

    /**
     * Tags the bean with the logged-in user's id when there is one, appends it and notifies the
     * new last row, e.g. index 3 after three items, before saving it.
     */
    public void addItem(VoiceTranBean bean) {
        UserInfor userInfo = IApplication.instance.getUserInfor();
        if (userInfo != null) {
            bean.setUserId(userInfo.getId());
        }
        items.add(bean);
        notifyItemRangeInserted(items.size() - 1, 1);
        notifyItemRangeChanged(items.size() - 1, items.size());
        VoiceTranDao.insert(bean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 1) {
            itemView = AppUtils.inflate(parent.getContext(), R.layout.item_voice_tran_left, parent);
            return new VoiceTranViewHolder(itemView);
        } else {
            itemView = AppUtils.inflate(parent.getContext(), R.layout.item_voice_tran_right, parent);
            return new VoiceTranViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceTranViewHolder viewHolder = (VoiceTranViewHolder) holder;
        VoiceTranBean bean = items.get(position);

        viewHolder.bind(bean, listener);
        viewHolder.srcTextView.setText(bean.getSrcTx());
        viewHolder.tranTextView.setText(bean.getTranTx());
        // The position tag is read back by onClick to find which item to remove.
        viewHolder.deleteButton.setTag(position);
        viewHolder.deleteButton.setOnClickListener(viewHolder);
        viewHolder.speechButton.setTag(position);
        viewHolder.speechButton.setOnClickListener(viewHolder);

        // Without an utterance id there is no TTS file path to play, and while isTTSing is true
        // the button stays hidden too.
        if (TextUtils.isEmpty(bean.getUtteranceId()) || bean.isTTSing()) {
            viewHolder.speechButton.setVisibility(View.GONE);
        } else {
            viewHolder.speechButton.setVisibility(View.VISIBLE);
        }

        viewHolder.contentLayout.setTag(position);
        // A new long-click listener is set on every bind; it works on this holder's delete button
        // and hide runnable.
        viewHolder.contentLayout.setOnLongClickListener(new ItemLongClickListener(viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public static class VoiceTranViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView srcTextView;
        public final TextView tranTextView;
        public final ImageView deleteButton;
        public final ImageView speechButton;
        public VoiceTranBean bean;
        public ItemListener listener;
        public final RelativeLayout contentLayout;
        /**
         * One instance per holder so ItemLongClickListener can cancel the exact runnable it posted
         * earlier.
         */
        public Runnable hideRunnable = new HideDeleteRunnable(this);

        public VoiceTranViewHolder(@NonNull View itemView) {
            super(itemView);
            srcTextView = itemView.findViewById(R.id.tv_tranfer_srctx);
            tranTextView = itemView.findViewById(R.id.tv_tranfer_tx);
            deleteButton = itemView.findViewById(R.id.iv_del_item);
            contentLayout = itemView.findViewById(R.id.rl_content);
            speechButton = itemView.findViewById(R.id.iv_speech_tranfer_tx);
        }

        /**
         * Static accessors used by HideDeleteRunnable and ItemLongClickListener.
         */
        public static ImageView getDeleteButton(VoiceTranViewHolder viewHolder) {
            return viewHolder.deleteButton;
        }

        public static Runnable getHideRunnable(VoiceTranViewHolder viewHolder) {
            return viewHolder.hideRunnable;
        }

        /**
         * Called on each bind so clicks act on the bean now shown, not one from an earlier
         * position this holder displayed.
         */
        void bind(VoiceTranBean bean, ItemListener listener) {
            this.bean = bean;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del_item:
                    int position = (int) v.getTag();

                    // The button is hidden right away rather than waiting for the pending
                    // three-second hide.
                    deleteButton.post(hideRunnable);
                    if (listener != null) {
                        // Removes from the adapter that SelleRiaActivity.getChatAdapter returns
                        // for the listener's activity, then deletes its database row and its TTS
                        // file at the getTtsAudioPath location.
                        VoiceTranAdapter chatAdapter = SelleRiaActivity.getChatAdapter(((TranslatorFileCallback) listener).activity);
                        VoiceTranBean chatBean = chatAdapter.items.remove(position);
                        VoiceTranDao.del(chatBean);

                        //删除语音合成文件
                        if (! TextUtils.isEmpty(chatBean.getUtteranceId())) {
                            FileUtils.deleteFile(AudioFileUtils.getTtsAudioPath(chatBean.getUtteranceId()));
                        }

                        // A full refresh rebinds every row, so the position tags after the removed
                        // index are rewritten to match the shifted list.
                        chatAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_speech_tranfer_tx:
                    if (listener != null) {
                        // Hands the bound bean's utterance id to playTtsAudio.
                        String utteranceId = bean.getUtteranceId();
                        ((TranslatorFileCallback) listener).playTtsAudio(utteranceId);
                    }
                    break;
            }
        }
    }
}
