// Stand-in for the analytics SDK's event reporter: logs each event.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    /**
     * Nothing is uploaded, unlike the real agent, which reports events to Umeng.
     */
    public static void onEvent(Context context, String eventId) { Log.i("Analytics", "event " + eventId); }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.i("Analytics", "event " + eventId + " " + values);
    }

    public static void setPageCollectionMode(PageMode mode) {}
}
