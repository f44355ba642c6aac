/*
 * Lets the user pick a ringtone for a scheduled call and plays the pick briefly. setListener and
 * load both report the system default ringtone straight away. show lists a no-ring entry plus each
 * ringtone from the RingtoneManager cursor, tells the listener which one was chosen, and starts a
 * preview. A preview plays on one MediaPlayer for three seconds, and a Runnable posted on the main
 * Looper stops it. release cancels that Runnable and frees the player, and preview calls it first,
 * so at most one player is held.
 */
package com.wellato.jtub.v45iy.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.wellato.jtub.v45iy.R;

import java.util.ArrayList;
import java.util.List;

public class CallRingModule {
    public Activity activity;
    public OnCallRingListener listener;
    public MediaPlayer player;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable instance lets removeCallbacks in release cancel exactly the pending stop.
     */
    public Runnable stopPreview = this::release;

    public CallRingModule(Activity activity) {
        this.activity = activity;
    }

    /** Also reports the default ringtone at once through onRingLoaded. */
    public void setListener(OnCallRingListener listener) {
        this.listener = listener;
        Uri uri = defaultRingUri();
        // With no default ringtone, isSet is false, the id is "" and ringTitle supplies the
        // no-ring label.
        listener.onRingLoaded(uri != null, uri == null ? "" : uri.toString(), ringTitle(uri));
    }

    public void load(Callback callback) {
        Uri uri = defaultRingUri();
        // isSuccess is always true here. The uri string fills the number slot and the title fills
        // the path slot.
        callback.onCallInfo(true, uri == null ? "" : uri.toString(), ringTitle(uri));
    }

    public void show() {
        List<String> names = new ArrayList<>();
        List<String> uris = new ArrayList<>();
        // Index 0 is the no-ring entry paired with an empty uri, which keeps names and uris the
        // same length so one index selects from both.
        names.add(activity.getString(R.string.create_no_ring));
        uris.add("");
        try {
            RingtoneManager manager = new RingtoneManager(activity);
            manager.setType(RingtoneManager.TYPE_RINGTONE);
            // Managed by the activity, so it is not closed here.
            Cursor cursor = manager.getCursor();
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = manager.getRingtoneUri(cursor.getPosition());
                // Rows with a null uri are left out of both lists, which keeps the indices
                // aligned.
                if (uri != null) {
                    names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                    uris.add(uri.toString());
                }
            }
        } catch (RuntimeException e) {
            // No ringtone provider: only "无铃声" is offered.
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_ring)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // which > 0 marks a real ringtone. Picking index 0 reports "" and preview then
                    // only releases. The listener must be set before show.
                    listener.onRingSelected(which > 0, uris.get(which), names.get(which));
                    preview(uris.get(which));
                })
                .show();
    }

    public void preview(String uri) {
        // This stops any earlier preview, so picking "no ring" also silences a ringtone that is
        // still playing.
        release();
        if (uri.isEmpty()) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            player.setDataSource(activity, Uri.parse(uri));
            // prepare is synchronous. A bad or unreadable uri throws, and the catch frees the
            // half-built player.
            player.prepare();
            player.start();
            // Example: a pick at time t plays until t + 3000 ms, when stopPreview calls release.
            handler.postDelayed(stopPreview, 3000);
        } catch (Exception e) {
            release();
        }
    }

    public void release() {
        // Cancelling first keeps an old pending stop from hitting a later player.
        handler.removeCallbacks(stopPreview);
        if (player != null) {
            try {
                // stop throws IllegalStateException in states where it is not allowed, such as
                // after a failed prepare, and release must still run.
                player.stop();
            } catch (IllegalStateException e) {
            }
            player.release();
            player = null;
        }
    }

    public Uri defaultRingUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
    }

    public String ringTitle(Uri uri) {
        // A null uri means no ringtone is set, so the no-ring label is returned.
        if (uri == null) {
            return activity.getString(R.string.create_no_ring);
        }
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(activity, uri);
            if (ringtone != null) {
                return ringtone.getTitle(activity);
            }
        } catch (RuntimeException e) {
        }
        // When getRingtone fails or returns null, the default-ringtone label is used.
        return activity.getString(R.string.create_call_ring_default);
    }

    public interface OnCallRingListener {
        void onRingSelected(boolean set, String ringId, String ringName);

        void onRingLoaded(boolean isSet, String ringId, String ringName);
    }

    /** Implemented by MainActivity; this module does not report to it. */
    public interface RingCallback {
        void onRingEnableChanged(boolean isEnable, String contentId, String contentName);

        void onRingSelected(boolean isHand, String contentId, String contentName);
    }

    public interface Callback {
        void onCallInfo(boolean isSuccess, String number, String path);

        void onRingInfoChanged(boolean isSuccess, String ringName, String ringPath);
    }
}
