/*
 * Bottom-sheet single-choice list: setItems or setItemsWithFlag loads CommonDataBean rows into a
 * VipItemAdapter, and a tap hands the chosen row to SelectListener before dismissing. The list
 * field is the same object the adapter was built with, so loading copies into it instead of
 * replacing it.
 */
package com.lb.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.main.core.dialog.CancelClickListener;

import app.ui.adapter.VipItemAdapter;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.bean.common.CommonDataBean;

import java.util.ArrayList;
import java.util.List;

public class NormalListViewSelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    public List<CommonDataBean> list;
    public SelectListener listener;
    public final ListView listView;
    public final VipItemAdapter adapter;

    /**
     * Receives the bean at the tapped position in list.
     */
    public interface SelectListener {
        void onSelect(CommonDataBean item);
    }

    public NormalListViewSelectDialog(@NonNull Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_normal_listview_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        list = new ArrayList<>();
        adapter = new VipItemAdapter(list);
        listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.tv_canel).setOnClickListener(new CancelClickListener(this));
    }

    public void setItems(List<CommonDataBean> list, SelectListener listener) {
        // Plain form of setItemsWithFlag with the VIP tag turned off.
        setItemsWithFlag(list, false, listener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position at or past list.size() is ignored and does not dismiss.
        if (position < this.list.size()) {
            if (null != this.listener) {
                this.listener.onSelect(this.list.get(position));
            }
            dismiss();
        }
    }

    /**
     * showVipTag goes to the adapter. The listener is replaced even when null, which
     * silences picks.
     */
    public void setItemsWithFlag(List<CommonDataBean> list, boolean showVipTag, SelectListener listener) {
        // Copies the caller's entries into the existing list, so later changes to the caller's
        // list don't reach the adapter until items are set again.
        this.list.clear();
        this.listener = listener;
        this.list.addAll(list);
        this.adapter.showVipTag = showVipTag;
        this.adapter.notifyDataSetChanged();
    }
}
