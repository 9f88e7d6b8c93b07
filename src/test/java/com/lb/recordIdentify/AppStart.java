/*
 * Drives the app in Robolectric. It builds LaunchActivity, captures it and its latest dialog, taps
 * the dialog's confirm button and lets the main looper run four seconds of queued work. It then
 * starts MainActivity from the intent LaunchActivity started and visits its three tabs in turn.
 * show renders any view tree to a numbered PNG and prints its visible texts through collectTexts.
 */
package com.lb.recordIdentify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app from LaunchActivity as a user would (first launch, agree, the three tabs),
 * with the local server stand-in up, and writes each screen under target/screens/ as a PNG while
 * printing its texts. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int screen;

    @Test
    public void start() throws Exception {
        // Called only for its side effect before any activity is built; the returned value is not
        // used.
        TestServer.get();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show("launch", launch.getWindow().getDecorView());
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_confirm).performClick();
        // idleFor advances the paused main looper's clock, so tasks posted with delays of up to
        // four seconds run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(launch).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String[] tabs = {"record", "file", "me"};
        for (int i = 0; i < tabs.length; i++) {
            // The tab is chosen by index i; the names in tabs only label the output files.
            main.binding.tabhost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            show("main-" + tabs[i], main.getWindow().getDecorView());
        }
    }

    private void show(String name, View root) throws Exception {
        View view = root.getRootView();
        // A view tree not laid out yet (width 0) is measured at exactly 1080 wide and at most 1920
        // high, then laid out at that size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a width or height of zero, hence the floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // ++screen numbers files in capture order, so the first call writes 01-launch.png and the
        // second 02-privacy.png.
        File file = new File(dir, String.format("%02d-%s.png", ++screen, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        System.out.println("== " + file + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with its whole subtree, and empty
        // texts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
