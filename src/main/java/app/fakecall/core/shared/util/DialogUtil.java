/*
 * Shows the explanation dialog that comes before a system permission request. It picks the title
 * and text by type from two arrays and routes the dialog's two buttons to a PermissionCallback.
 */
package app.fakecall.core.shared.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellato.jtub.v45iy.R;

import n.a.a.g_2;

public class DialogUtil {

    /** type: 0 launch, 1 virtual record, 2 contacts, 3 avatar. */
    public static void showPermissionDialog(Activity activity, int type, PermissionCallback callback) {
        // titles and contents are indexed by type, so type must be 0 to 3, and a new type needs an
        // entry in both arrays.
        int[] titles = {R.string.permission_title_launch, R.string.permission_title_record, R.string.permission_title_contacts, R.string.permission_title_avatar};
        int[] contents = {R.string.permission_content_launch, R.string.permission_content_record, R.string.permission_content_contacts, R.string.permission_content_avatar};
        g_2 dialog = g_2.w(activity);
        dialog.i(R.layout.dialog_permission);
        dialog.f(false);
        dialog.g(false);
        dialog.b(ContextCompat.getColor(activity, R.color.bg_90000));
        // The callback given to e sets tvTitle and tvContent to the strings for this type.
        dialog.e(layer -> {
            ((TextView) layer.l(R.id.tvTitle)).setText(titles[type]);
            ((TextView) layer.l(R.id.tvContent)).setText(contents[type]);
        });
        // Both buttons call k on the layer and then the matching callback; FromCallModule's
        // onConfirm, for example, then requests READ_CONTACTS.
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
