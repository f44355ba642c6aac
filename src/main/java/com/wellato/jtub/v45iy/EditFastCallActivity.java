package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import f.b.a.a.m_2;
import f.b.a.a.r;

/**
 * 编辑快速来电: the name, number and address a quick phone call uses once "haveEdited" is set.
 */
public class EditFastCallActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_fast_call;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        EditText etName = findViewById(R.id.etName);
        EditText etNumber = findViewById(R.id.etNumber);
        EditText etAddress = findViewById(R.id.etAddress);
        m_2 preferences = m_2.c();
        etName.setText(preferences.g("fastCallName"));
        etNumber.setText(preferences.g("fastCallNumber"));
        etAddress.setText(preferences.g("fastCallAddress"));
        findViewById(R.id.ivPageBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvSave).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String number = etNumber.getText().toString().trim();
            if (name.isEmpty() || number.isEmpty()) {
                r.n(R.string.screens_toast_fast_call_empty);
                return;
            }
            preferences.l("fastCallName", name);
            preferences.l("fastCallNumber", number);
            preferences.l("fastCallAddress", etAddress.getText().toString().trim());
            preferences.n("haveEdited", true);
            finish();
        });
    }
}
