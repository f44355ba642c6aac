/*
 * Lets the user pick an image as an avatar. pickAvatar opens the system image picker with request
 * code 301, and the host activity must pass its onActivityResult here so that the chosen image's
 * URI reaches the listener as a string.
 */
package app.fakecall.core.shared.module;

import android.app.Activity;
import android.content.Intent;

public class AvatarModule {
    public Activity activity;
    public OnAvatarListener listener;

    public AvatarModule(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAvatarListener listener) {
        this.listener = listener;
    }

    public void pickAvatar() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 301);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and results with no URI are ignored; setListener
        // must have been called before a pick succeeds.
        if (requestCode == 301 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            listener.onAvatarSelected(data.getData().toString());
        }
    }

    /** The page asks for storage itself; nothing to continue here. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public interface OnAvatarListener {
        void onAvatarSelected(String url);
    }
}
