/*
 * Builds a confirm dialog from a layout resource and offers setters for the title, hint and button
 * texts. Both button clicks go through one onClick, where the clicked view picks the callback.
 */
package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback.ItemCallback;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

import android.app.Dialog;

/**
 * Confirm dialog with a title, a hint and two buttons. Cancel reports onFailure and confirm reports
 * onComplete, each with the audio file given through setAudioFile (null if none); both dismiss.
 */
public class SimpleConfirmDialog extends Dialog implements View.OnClickListener {
    public ItemCallback listener;
    public AudioFileEntity audioFile;
    public final TextView titleView;
    public final TextView hintView;
    public final TextView cancelView;
    public final TextView confirmView;

    public SimpleConfirmDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        // The layout must be set before the four findViewById calls that fill the final view
        // fields; with the order swapped they would all be null.
        setContentView(R.layout.dialog_simple_confirm);
        titleView = findViewById(R.id.tv_title);
        hintView = findViewById(R.id.tv_hint);
        cancelView = findViewById(R.id.btn_canel);
        confirmView = findViewById(R.id.btn_confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public void setAudioFile(AudioFileEntity audioFile) {
        this.audioFile = audioFile;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the title's space from the layout.
     */
    public void setTopViewVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHintContent(String hint) {
        hintView.setText(hint);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so a click closes the dialog even when no listener is set.
        dismiss();
        if (listener == null) return;
        if (v == confirmView) {
            listener.onComplete(audioFile);
        } else {
            listener.onFailure(audioFile);
        }
    }
}
