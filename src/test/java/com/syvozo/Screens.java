package com.syvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.syvozo.stubs.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * What every screen test needs: the content server behind the app's hosts, screens built from
 * intents with their background work done, and the screen that a click starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    private static final List<Runnable> BACKGROUND = new ArrayList<Runnable>();

    @Before
    public void pointAppAtContentServer() throws Exception {
        ContentServer.useProxy();
        // AsyncTasks' background work waits for settle(), as it would wait for a real thread.
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND::add);
    }

    @After
    public void clearProxy() {
        ContentServer.clearProxy();
    }

    /** Starts the screen and waits until it has shown what it loads. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the background work and idles the main looper until no progress dialog is showing
     * (10 s at most).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (!BACKGROUND.isEmpty()) {
                BACKGROUND.remove(0).run();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen that the activity started last, built and loaded; null when none, or when it is
     * another app's (that intent stays to be read).
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with the given id and returns the screen that it started, if any. */
    public static Activity tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        return follow(activity);
    }

    /** Taps row n of a list or grid, as a finger would. */
    public static Activity tapRow(Activity activity, AdapterView<?> list, int n) {
        Adapter adapter = list.getAdapter();
        View row = adapter.getView(n, null, list);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, n, adapter.getItemId(n));
        }
        settle();
        return follow(activity);
    }
}
