package app.fakecall.core.shared.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellato.jtub.v45iy.R;

import n.a.a.g_2;

public class DialogUtil {

    /**
     * Explains why a permission is needed before it is requested. type: 0 phone state and storage
     * at launch, 1 microphone and storage for the virtual record, 2 contacts, 3 storage for the
     * avatar. Back and outside taps do not close it: one of the two buttons must be chosen.
     */
    public static void showPermissionDialog(Activity activity, int type, PermissionCallback callback) {
        int title;
        int content;
        switch (type) {
            case 1:
                title = R.string.permission_title_record;
                content = R.string.permission_content_record;
                break;
            case 2:
                title = R.string.permission_title_contacts;
                content = R.string.permission_content_contacts;
                break;
            case 3:
                title = R.string.permission_title_avatar;
                content = R.string.permission_content_avatar;
                break;
            default:
                title = R.string.permission_title_launch;
                content = R.string.permission_content_launch;
                break;
        }
        g_2 dialog = g_2.w(activity);
        dialog.i(R.layout.dialog_permission);
        dialog.f(false);
        dialog.g(false);
        dialog.b(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.e(layer -> {
            TextView tvTitle = layer.l(R.id.tvTitle);
            tvTitle.setText(title);
            TextView tvContent = layer.l(R.id.tvContent);
            tvContent.setText(content);
        });
        dialog.o(R.id.tvConfirm, (layer, view) -> {
            layer.k();
            callback.onConfirm();
        });
        dialog.o(R.id.tvCancel, (layer, view) -> {
            layer.k();
            callback.onCancel();
        });
        dialog.v();
    }
}
