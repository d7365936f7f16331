/*
 * Stand-in for the Flurry analytics service, which is not reachable here. The served
 * com.flurry.android:analytics has no onEvent(String), which the app calls. It only logs the
 * event name.
 */
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void onEvent(String eventId) {
        Log.i("FlurryAgent", "event " + eventId);
    }
}
