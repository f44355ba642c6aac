/*
 * Shows dialog_privacy through g_2 and reports the user's answer to a PermissionCallback. The
 * terms and privacy links open NetWebActivity with pageValue 1 and 2 without calling k() on the
 * layer. Agree and refuse each call k() on the layer first and then onConfirm or onCancel.
 */
package common.fastcall.app.base.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.wellato.jtub.v45iy.NetWebActivity;
import com.wellato.jtub.v45iy.R;

import app.fakecall.core.shared.util.PermissionCallback;

import n.a.a.g_2;

public class PrivacyDialog {

    public static void show(Activity activity, PermissionCallback callback) {
        g_2 dialog = g_2.w(activity);
        dialog.i(R.layout.dialog_privacy);
        // f and g both get false here, whereas HomePopUtil calls neither.
        dialog.f(false);
        dialog.g(false);
        dialog.b(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.o(R.id.tvTerms, (layer, view) ->
                activity.startActivity(new Intent(activity, NetWebActivity.class).putExtra("pageValue", 1)));
        dialog.o(R.id.tvPrivacy, (layer, view) ->
                activity.startActivity(new Intent(activity, NetWebActivity.class).putExtra("pageValue", 2)));
        dialog.o(R.id.tvAgree, (layer, view) -> {
            layer.k();
            callback.onConfirm();
        });
        dialog.o(R.id.tvRefuse, (layer, view) -> {
            layer.k();
            callback.onCancel();
        });
        dialog.v();
    }
}
