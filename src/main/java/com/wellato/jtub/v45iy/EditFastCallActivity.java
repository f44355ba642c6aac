/*
 * Edits the fast-call name, number and address kept in the default SPUtils preferences. initView
 * fills the three fields from the stored values, and Save writes them back and finishes.
 */
package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 编辑快速来电: the name, number and address a quick phone call uses once "haveEdited" is set.
 */
public class EditFastCallActivity extends BaseActivity {

    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etNumber)
    public EditText etNumber;
    @BindView(R.id.etAddress)
    public EditText etAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_fast_call;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SPUtils preferences = SPUtils.getInstance();
        // SPUtils.getString returns an empty string for a key that was never saved, so a first
        // visit shows blank fields.
        etName.setText(preferences.getString("fastCallName"));
        etNumber.setText(preferences.getString("fastCallNumber"));
        etAddress.setText(preferences.getString("fastCallAddress"));
    }

    @OnClick({R.id.ivPageBack, R.id.tvSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvSave:
                String name = etName.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                // Name and number are required after trimming, so "  " counts as empty; the
                // address may stay blank and is then saved as "".
                if (name.isEmpty() || number.isEmpty()) {
                    ToastUtils.showShort(R.string.screens_toast_fast_call_empty);
                    return;
                }
                SPUtils preferences = SPUtils.getInstance();
                preferences.put("fastCallName", name);
                preferences.put("fastCallNumber", number);
                preferences.put("fastCallAddress", etAddress.getText().toString().trim());
                // haveEdited is written together with the three keys and only on a successful
                // save; a back press leaves every stored value as it was.
                preferences.put("haveEdited", true);
                finish();
                break;
        }
    }
}
