/*
 * Command-line explorer that starts the home screen, prints what it shows, then replays the taps
 * named in the taps system property and prints each screen they lead to. Every tap goes through
 * the Screens helpers, so background work settles and a started screen is built before it is
 * printed. screen always holds the screen the last tap reached.
 */
package com.syvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user would and prints each screen: each visible view's id name and text,
 * and the rows of its lists. -Dtaps=index_5,row:0 taps those views in turn. Run with
 * mvn -q test -Dtest=StartApp
 */
public class StartApp extends Screens {
    @Test
    public void run() {
        Activity screen = start(Index.class, null);
        show(screen);
        String taps = System.getProperty("taps", "");
        // An empty property means only the home screen prints. Each entry is either an id resource
        // name or row:N, as in index_5,row:0.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("\n>>> tap " + tap);
            Activity next;
            // For row:N, the first shown list or grid in the window is tapped. Otherwise the name
            // is looked up as an id of the app's package, and getIdentifier gives 0 for an unknown
            // name.
            View target = tap.startsWith("row:") ? findList(screen.getWindow().getDecorView())
                : screen.findViewById(screen.getResources().getIdentifier(tap, "id", screen.getPackageName()));
            if (target == null || !target.isShown()) {
                System.out.println("(not on the screen)");
                continue;
            }
            if (tap.startsWith("row:")) {
                next = tapRow(screen, (AdapterView<?>) target, Integer.parseInt(tap.substring(4)));
            } else {
                next = tap(screen, target.getId());
            }
            // The toast is printed once, then reset so it does not print again after the next tap.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
            // When no screen was built, a started intent without a component, such as a store or
            // geo link, is still queued and is printed instead.
            Intent other = next == null ? shadowOf(screen).getNextStartedActivity() : null;
            if (other != null) {
                System.out.println("opens " + other.getAction() + " " + other.getDataString());
            }
            screen = next != null ? next : screen;
            show(screen);
        }
    }

    /**
     * Searches depth-first, with children in index order, so the first shown AdapterView in layout
     * order wins; it returns null when none is shown.
     */
    private static AdapterView<?> findList(View view) {
        if (view instanceof AdapterView && view.isShown()) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void show(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, are printed, so views
        // without ids and framework ids such as android.R.id.list are skipped.
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl()
                : view instanceof ImageView ? "[" + art(((ImageView) view).getDrawable() != null
                    ? ((ImageView) view).getDrawable() : view.getBackground()) + "]" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + text);
        }
        // A list's rows print one per line from freshly built row views. Its child views are not
        // walked, so rows scrolled off screen still print.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int n = 0; n < list.getAdapter().getCount(); n++) {
                StringBuilder row = new StringBuilder();
                texts(list.getAdapter().getView(n, null, list), row);
                System.out.println("row:" + n + ":" + row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The name of the image that a view shows. */
    private static String art(Drawable image) {
        // A missing drawable, or one with no recorded source resource, gives an empty name,
        // printed as [].
        int id = image == null ? 0 : shadowOf(image).getCreatedFromResId();
        return id > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) : "";
    }

    private static void texts(View view, StringBuilder row) {
        // Invisible and gone views are skipped, together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            row.append(" | ").append(((TextView) view).getText());
        } else if (view.getId() > 0 && view.isClickable() && !(view instanceof ViewGroup)) {
            row.append(" [").append(view.getResources().getResourceEntryName(view.getId())).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
