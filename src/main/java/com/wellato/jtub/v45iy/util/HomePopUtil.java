/*
 * Builds a popup on g_2 from dialog_home_pop with the bg_90000 colour. A tap on ivPop calls k() on
 * the popup and opens NetWebActivity with pageValue 3, and ivDismiss is passed to r.
 */
package com.wellato.jtub.v45iy.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.wellato.jtub.v45iy.NetWebActivity;
import com.wellato.jtub.v45iy.R;

import n.a.a.g_2;

public class HomePopUtil {

    public static void showPop(Activity activity) {
        g_2 dialog = g_2.w(activity);
        dialog.i(R.layout.dialog_home_pop);
        dialog.b(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.o(R.id.ivPop, (popup, view) -> {
            popup.k();
            activity.startActivity(new Intent(activity, NetWebActivity.class).putExtra("pageValue", 3));
        });
        dialog.r(R.id.ivDismiss);
        dialog.v();
    }
}
