package app.fakecall.core.shared.module;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wellato.jtub.v45iy.R;

import app.fakecall.core.shared.util.CallDataUtil;
import app.fakecall.core.shared.util.DialogUtil;
import app.fakecall.core.shared.util.PermissionCallback;

import f.b.a.a.m_2;

/**
 * Who is calling. Page type 1: name, number, province and city, typed or taken from a contact.
 * Other page types: a WeChat nickname and a head icon (an index into CallDataUtil.avatarResIds,
 * -1 for none). The last province and city are remembered under key + "_province" / "_city".
 */
public class FromCallModule {
    public static final int REQUEST_PICK_CONTACT = 302;
    public static final int REQUEST_CONTACTS_PERMISSION = 303;

    public Activity activity;
    public int pageType;
    public String key;
    public OnFromCallListener listener;
    public String number = "";
    public AlertDialog dialog;
    public EditText etName;
    public EditText etNumber;
    public EditText etProvince;
    public EditText etCity;
    public int headIcon = -1;

    public FromCallModule(Activity activity, int pageType, String key) {
        this.activity = activity;
        this.pageType = pageType;
        this.key = key;
    }

    public void setListener(OnFromCallListener listener) {
        this.listener = listener;
    }

    /**
     * The number the form starts with.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public void show() {
        if (pageType == 1) {
            showPhoneForm();
        } else {
            showWeChatForm();
        }
    }

    public void showPhoneForm() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_from_call, null);
        etName = view.findViewById(R.id.etFromName);
        etNumber = view.findViewById(R.id.etFromNumber);
        etProvince = view.findViewById(R.id.etFromProvince);
        etCity = view.findViewById(R.id.etFromCity);
        etNumber.setText(number);
        etProvince.setText(lastOr("_province", "北京"));
        etCity.setText(lastOr("_city", "北京"));
        view.findViewById(R.id.btnPickContact).setOnClickListener(v -> requestContact());
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.create_from_call)
                .setView(view)
                .setPositiveButton(R.string.create_ok, (d, which) -> {
                    // A cleared number keeps the previous one.
                    String typed = etNumber.getText().toString().trim();
                    if (!TextUtils.isEmpty(typed)) {
                        number = typed;
                    }
                    String province = etProvince.getText().toString().trim();
                    String city = etCity.getText().toString().trim();
                    m_2.c().l(key + "_province", province);
                    m_2.c().l(key + "_city", city);
                    report(etName.getText().toString().trim(), number, province, city, -1);
                })
                .setNegativeButton(R.string.create_cancel, null)
                .show();
    }

    public void showWeChatForm() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_from_wechat, null);
        EditText etNickname = view.findViewById(R.id.etFromNickname);
        LinearLayout llHeadIcons = view.findViewById(R.id.llHeadIcons);
        headIcon = -1;
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < CallDataUtil.avatarResIds.length; i++) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(CallDataUtil.avatarResIds[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 6);
            llHeadIcons.addView(icon, params);
            final int index = i;
            // A second tap on the chosen icon clears the choice.
            icon.setOnClickListener(v -> {
                headIcon = headIcon == index ? -1 : index;
                for (int j = 0; j < llHeadIcons.getChildCount(); j++) {
                    llHeadIcons.getChildAt(j).setAlpha(headIcon < 0 || headIcon == j ? 1f : 0.4f);
                }
            });
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.create_from_call)
                .setView(view)
                .setPositiveButton(R.string.create_ok, (d, which) ->
                        report(etNickname.getText().toString().trim(), "", "", "", headIcon))
                .setNegativeButton(R.string.create_cancel, null)
                .show();
    }

    /**
     * Explains, then asks for READ_CONTACTS when it is missing; otherwise opens the contact picker.
     */
    public void requestContact() {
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
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
            }
        });
    }

    public void pickContact() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CONTACTS_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        } else {
            Toast.makeText(activity, R.string.toast_permission_tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the open form with the picked contact's name and number; with no form open it reports
     * them at once, with the last province and city.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_CONTACT || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        String name = "";
        String picked = "";
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = activity.getContentResolver().query(data.getData(), projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0) == null ? "" : cursor.getString(0);
                picked = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", "");
            }
        }
        if (TextUtils.isEmpty(picked)) {
            return;
        }
        if (dialog != null && dialog.isShowing() && etName != null) {
            etName.setText(name);
            etNumber.setText(picked);
        } else {
            number = picked;
            report(name, picked, lastOr("_province", "北京"), lastOr("_city", "北京"), -1);
        }
    }

    public String lastOr(String suffix, String def) {
        String value = m_2.c().g(key + suffix);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public void report(String name, String number, String province, String city, int headIcon) {
        if (listener != null) {
            listener.onFromCallSelected(name, number, province, city, headIcon);
        }
    }

    public interface OnFromCallListener {
        void onFromCallSelected(String name, String nickname, String province, String city, int headIcon);
    }
}
