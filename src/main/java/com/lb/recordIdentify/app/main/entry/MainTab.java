/*
 * Lists the main screen's tabs in display order, each with a label string resource, a text color
 * selector, an icon selector and a fragment instance. MainActivity walks values() to build its
 * tabs, using the label for the tag, text and fragment bundle, and the fragment only for its
 * class. Each fragment is constructed once, when the enum initializes. idx is 0 for all three
 * constants, so declaration order, not idx, decides a tab's position.
 */
package com.lb.recordIdentify.app.main.entry;

import app.ui.base.BaseFragment;
import app.audiofile.list.FileListFragment;
import app.audiofile.list.MeFragment;
import app.audiofile.list.RecordFragment;

import com.lb.rIMj4.R;

public enum MainTab {
    RECORD(0, R.string.act_main_tab_record, R.color.selector_main_tab_tx, R.drawable.selector_main_tab_record, new RecordFragment()),
    FILE(0, R.string.act_main_tab_file, R.color.selector_main_tab_tx, R.drawable.selector_main_tab_file, new FileListFragment()),ME(0, R.string.act_main_tab_me, R.color.selector_main_tab_tx, R.drawable.selector_main_tab_me, new MeFragment());

    private MainTab(int idx,int name, int nameColorResId, int icon, BaseFragment fragment){
        this.idx =  idx;
        this.resName = name;
        this.resNameColor = nameColorResId;
        this.resIcon = icon;
        this.fragment = fragment;
    }
    
    /**
     * All fields are public and have setters, and enum constants are shared, so any change is seen
     * by every later reader, including the next tab build.
     */
    public int idx;

    public int resName;

    /**
     * MainActivity never reads this color; the tab layout's own styling decides the label color.
     */
    public int resNameColor;

    public int resIcon;

    public BaseFragment fragment;
    public BaseFragment getFragment() {
        return fragment;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getResNameColor() {
        return resNameColor;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setResNameColor(int resNameColor) {
        this.resNameColor = resNameColor;
    }
}
