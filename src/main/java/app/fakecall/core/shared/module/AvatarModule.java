package app.fakecall.core.shared.module;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks the caller's avatar from the gallery; reports the image's content URI.
 */
public class AvatarModule {
    public static final int REQUEST_PICK_AVATAR = 301;

    public Activity activity;
    public OnAvatarListener listener;

    public AvatarModule(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAvatarListener listener) {
        this.listener = listener;
    }

    public void show() {
        pickAvatar();
    }

    public void pickAvatar() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_AVATAR);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_AVATAR || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        if (listener != null) {
            listener.onAvatarSelected(data.getData().toString());
        }
    }

    /**
     * The gallery pick asks for no permission of its own (the page asks for storage with its own
     * code), so there is nothing to continue here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public interface OnAvatarListener {
        void onAvatarSelected(String url);
    }
}
