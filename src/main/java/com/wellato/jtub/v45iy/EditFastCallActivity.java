package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import f.b.a.a.m_2;
import f.b.a.a.r;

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
        m_2 preferences = m_2.c();
        etName.setText(preferences.g("fastCallName"));
        etNumber.setText(preferences.g("fastCallNumber"));
        etAddress.setText(preferences.g("fastCallAddress"));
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
                if (name.isEmpty() || number.isEmpty()) {
                    r.n(R.string.screens_toast_fast_call_empty);
                    return;
                }
                m_2 preferences = m_2.c();
                preferences.l("fastCallName", name);
                preferences.l("fastCallNumber", number);
                preferences.l("fastCallAddress", etAddress.getText().toString().trim());
                preferences.n("haveEdited", true);
                finish();
                break;
        }
    }
}
