/*
 * Shows a list dialog of the five phone brands and hands the chosen name to the listener, which
 * must be set before show is called.
 */
package com.wellato.jtub.v45iy.module;

import android.app.Activity;
import android.app.AlertDialog;

import com.wellato.jtub.v45iy.R;

public class PhoneModelModule {
    /** The names PhoneActivity switches on. */
    public static final String[] MODELS = {"华为", "小米", "OPPO", "vivo", "三星"};

    public Activity activity;
    public OnPhoneModelListener listener;

    public PhoneModelModule(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnPhoneModelListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_phone_model)
                .setItems(MODELS, (dialog, which) -> listener.onPhoneModelSelected(MODELS[which]))
                .show();
    }

    public interface OnPhoneModelListener {
        void onPhoneModelSelected(String model);
    }
}
