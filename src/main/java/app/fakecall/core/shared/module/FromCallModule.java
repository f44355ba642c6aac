/*
 * Shows the caller dialog and reports the caller through OnFromCallListener. For page type 1 it
 * builds a form whose number field starts from setNumber and can be filled from a contact.
 * requestContact checks READ_CONTACTS, asks through DialogUtil's type 2 dialog and then the system
 * prompt with code 303, and pickContact opens the phone picker with code 302. The host activity
 * must pass onRequestPermissionsResult and onActivityResult here for that chain to finish. Other
 * page types show a nickname field and a row of avatar icons that records the tapped index.
 */
package app.fakecall.core.shared.module;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wellato.jtub.v45iy.R;

import app.fakecall.core.shared.util.CallDataUtil;
import app.fakecall.core.shared.util.DialogUtil;
import app.fakecall.core.shared.util.PermissionCallback;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Who is calling. Page type 1: name, number, province and city, typed or taken from a contact.
 * Other page types: a WeChat nickname and a head icon (an index into CallDataUtil.avatarResIds,
 * -1 for none).
 */
public class FromCallModule {
    public Activity activity;
    public int pageType;
    public OnFromCallListener listener;
    /**
     * Starts empty; setNumber before show prefills the number field, and OK overwrites it with the
     * typed number.
     */
    public String number = "";
    /**
     * Set only when a page type 1 dialog is built; onActivityResult returns early while etName is
     * null.
     */
    public EditText etName;
    public EditText etNumber;
    /**
     * Index into CallDataUtil.avatarResIds, reset to -1 each time the icon row is built.
     */
    public int headIcon;

    public FromCallModule(Activity activity, int pageType, String key) {
        this.activity = activity;
        this.pageType = pageType;
    }

    public void setListener(OnFromCallListener listener) {
        this.listener = listener;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.create_from_call)
                .setNegativeButton(R.string.create_cancel, null);
        if (pageType == 1) {
            View view = View.inflate(activity, R.layout.dialog_from_call, null);
            etName = view.findViewById(R.id.etFromName);
            etNumber = view.findViewById(R.id.etFromNumber);
            EditText etProvince = view.findViewById(R.id.etFromProvince);
            EditText etCity = view.findViewById(R.id.etFromCity);
            // Province and city both start as 北京, which the user may edit.
            etNumber.setText(number);
            etProvince.setText("北京");
            etCity.setText("北京");
            view.findViewById(R.id.btnPickContact).setOnClickListener(v -> requestContact());
            builder.setView(view).setPositiveButton(R.string.create_ok, (d, which) -> {
                // The trimmed number is kept so that the next show prefills it.
                number = etNumber.getText().toString().trim();
                // Passes name, number, province and city, with -1 in the head icon slot.
                listener.onFromCallSelected(etName.getText().toString().trim(), number,
                        etProvince.getText().toString().trim(), etCity.getText().toString().trim(), -1);
            });
        } else {
            View view = View.inflate(activity, R.layout.dialog_from_wechat, null);
            EditText etNickname = view.findViewById(R.id.etFromNickname);
            LinearLayout llHeadIcons = view.findViewById(R.id.llHeadIcons);
            // -1 means no icon has been tapped yet.
            headIcon = -1;
            // 48 dp in pixels: at density 3.0 the icon size is 144 and its end margin 24.
            int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
            for (int i = 0; i < CallDataUtil.avatarResIds.length; i++) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(CallDataUtil.avatarResIds[i]);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMarginEnd(size / 6);
                llHeadIcons.addView(icon, params);
                // Copied into an effectively final local so that each click lambda captures its
                // own index.
                int index = i;
                icon.setOnClickListener(v -> {
                    headIcon = index;
                    // Full opacity for the tapped icon and 0.4 for the rest; this relies on child
                    // j being icon j, so the row must hold only these icons.
                    for (int j = 0; j < llHeadIcons.getChildCount(); j++) {
                        llHeadIcons.getChildAt(j).setAlpha(headIcon == j ? 1f : 0.4f);
                    }
                });
            }
            builder.setView(view).setPositiveButton(R.string.create_ok, (d, which) ->
                    listener.onFromCallSelected(etNickname.getText().toString().trim(), "", "", "", headIcon));
        }
        builder.show();
    }

    public void requestContact() {
        // If the permission is already granted the picker opens at once; otherwise the explanation
        // dialog comes first.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pickContact();
            return;
        }
        DialogUtil.showPermissionDialog(activity, 2, new PermissionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The answer arrives in the activity's onRequestPermissionsResult, which must pass
                // code 303 on to this module.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 303);
            }
        });
    }

    public void pickContact() {
        // Phone.CONTENT_URI limits the picker to phone entries, so the result URI points at one
        // phone row.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 302);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 303) return;
        // An empty grantResults, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        } else {
            ToastUtils.showShort(R.string.toast_permission_tip);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other codes, cancelled picks, results with no URI, and results that arrive when
        // no page type 1 form exists.
        if (requestCode != 302 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || etName == null) return;
        // A null cursor is allowed: try-with-resources skips closing it and the check below skips
        // it, while a real cursor is always closed.
        try (Cursor cursor = activity.getContentResolver().query(data.getData(), new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
            // Column 0 is the display name and column 1 the number, in projection order; a contact
            // with an empty number leaves the form unchanged.
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(1))) {
                etName.setText(cursor.getString(0));
                // Strips whitespace and hyphens, so 123 4567-89 becomes 123456789.
                etNumber.setText(cursor.getString(1).replaceAll("[\\s-]", ""));
            }
        }
    }

    public interface OnFromCallListener {
        void onFromCallSelected(String name, String nickname, String province, String city, int headIcon);
    }
}
