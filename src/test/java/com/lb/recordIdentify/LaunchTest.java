/*
 * Checks the first launch: the privacy dialog is shown, and agreeing starts the main screen with
 * three tabs, each showing its fragment. The choice is remembered, so a later launch shows no new
 * dialog; declining closes the launch screen.
 */
package com.lb.recordIdentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.ui.FragmentTabHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void firstLaunchAgreeOpensMainWithThreeTabs() {
        // On a first launch, setup alone shows the privacy dialog.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_confirm).performClick();
        // 4 s of looper time covers the launch screen's delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        FragmentTabHost tabhost = main.binding.tabhost;
        String[] names = {"录音", "文件", "我的"};
        for (int i = 0; i < 3; i++) {
            // The tab indicator view comes from the tab spec through Robolectric's shadows and
            // carries the tab's title in tv_tab_tx.
            View indicator = shadowOf(shadowOf(tabhost).getSpecByTag(names[i])).getIndicatorAsView();
            assertEquals(names[i], ((TextView) indicator.findViewById(R.id.tv_tab_tx)).getText().toString());
            // Switching tabs and idling commits the fragment transaction, so the fragment tagged
            // with the tab name is visible.
            tabhost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(names[i]).isVisible());
        }

        // The choice is kept: the next launch shows no dialog.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The latest dialog is still the first one, so the second launch showed none.
        assertEquals(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineFinishes() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The decline button's id is btn_canel.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_canel).performClick();
        assertTrue(launch.isFinishing());
    }
}
