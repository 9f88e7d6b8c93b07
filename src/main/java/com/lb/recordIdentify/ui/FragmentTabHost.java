/*
 * Keeps one TabInfo per tab and swaps fragments inside the container when the tab changes.
 * doTabChanged hides the previous tab's fragment and either shows the new tab's fragment or
 * creates it, all in one transaction. Tab changes do nothing until the view is attached. Then
 * onAttachedToWindow re-links fragments the manager already holds under each tab's tag, hides
 * those that are not current and shows the current tab. setup must run before addTab, because
 * TabHost needs its setup and addTab uses the context and manager stored there.
 */
package com.lb.recordIdentify.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.wave.SavedStateCreator;

import java.util.ArrayList;

/**
 * TabHost whose tab contents are fragments: each tab names a fragment class, created on first show
 * and hidden while another tab shows (its view is made once: the fragments register in setupViews).
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Kept in the order tabs were added, which matches the TabHost's own tab indexes.
     */
    public final ArrayList<TabInfo> tabs = new ArrayList<>();
    public Context context;
    public FragmentManager fragmentManager;
    public int containerId;
    /**
     * Tab whose fragment is currently shown; it is null until the first switch and is compared by
     * identity in doTabChanged.
     */
    public TabInfo lastTab;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; fragment transactions are run
     * only while it is true.
     */
    public boolean attached;

    public static final class TabInfo {
        public final String tag;
        public final Class<?> clss;
        public final Bundle args;
        /**
         * Null until the fragment is created or found in the manager by this tab's tag.
         */
        public Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /** Empty view the TabHost shows as each tab's content; the fragment fills the container. */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        DummyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        public String curTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // Reads the parent state first and then curTab, the same order writeToParcel writes
            // them.
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // Android saves view state only for views that have an id, so without one the current tab
        // would be lost on recreation.
        if (getId() == View.NO_ID) {
            setId(android.R.id.tabhost);
        }
        setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        if (attached) {
            // A fragment restored by the manager is hidden until its tab is current.
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        tabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // For example, with tabs record, file and me and file current, a visible restored record
        // fragment is hidden, while the file fragment becomes lastTab so it is not re-shown.
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                } else {
                    if (ft == null) ft = fragmentManager.beginTransaction();
                    ft.hide(tab.fragment);
                }
            }
        }
        attached = true;
        // The hides collected above and the switch to the current tab share one transaction, which
        // is committed only if something changed.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the committed transaction at once, so the fragments are in place when
            // attachment finishes.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.curTab = getCurrentTabTag();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Selecting the saved tag fires onTabChanged, which switches fragments only if the view is
        // already attached.
        setCurrentTabByTag(ss.curTab);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) ft.commit();
        }
    }

    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            // The loop keeps the last match, so if tags repeat, the tab added last wins.
            if (tab.tag.equals(tag)) newTab = tab;
        }
        // An unknown tag, or the tab already shown, returns the given transaction unchanged, which
        // may be null.
        if (newTab == null || lastTab == newTab) return ft;
        if (ft == null) ft = fragmentManager.beginTransaction();
        if (lastTab != null && lastTab.fragment != null) {
            ft.hide(lastTab.fragment);
        }
        if (newTab.fragment == null) {
            // The fragment is built by class name through the manager's FragmentFactory, and its
            // arguments are set before it is added.
            newTab.fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            // Tagging the fragment with the tab tag lets findFragmentByTag find it again after the
            // activity is recreated.
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        return ft;
    }
}
