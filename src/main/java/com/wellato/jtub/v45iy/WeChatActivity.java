package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellato.jtub.v45iy.bean.CallTask;

import app.fakecall.core.shared.util.CallDataUtil;

/**
 * 微信来电页面. Rings, times out, plays the record and updates the database like PhoneActivity;
 * only the views differ. The brand fragment PhoneActivity loads sits in a hidden flContent.
 */
public class WeChatActivity extends PhoneActivity {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.tvWeChatState)
    public TextView tvWeChatState;
    @BindView(R.id.ivWeChatAnswer)
    public TextView ivWeChatAnswer;
    @BindView(R.id.ivWeChatDecline)
    public TextView ivWeChatDecline;
    @BindView(R.id.ivWeChatHangUp)
    public TextView ivWeChatHangUp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // loadBrandFragment switches on the phone model, which a WeChat task may not carry.
        CallTask task = getIntent().getParcelableExtra("callTask");
        if (task != null && task.getPhoneModel() == null) {
            task.setPhoneModel("");
            getIntent().putExtra("callTask", task);
        }
        super.initView(savedInstanceState);
        tvNickname.setText(callTask.getName());
        loadAvatar();
    }

    /**
     * The avatar is an index into CallDataUtil.avatarResIds, or else a picked image's URI. Empty
     * or out of range shows the first avatar.
     */
    public final void loadAvatar() {
        String avatar = callTask.getAvatar();
        int index = 0;
        if (!TextUtils.isEmpty(avatar)) {
            try {
                index = Integer.parseInt(avatar);
            } catch (NumberFormatException e) {
                f.c.a.b.u(this).q(avatar).q0(ivAvatar);
                return;
            }
        }
        if (index < 0 || index >= CallDataUtil.avatarResIds.length) {
            index = 0;
        }
        ivAvatar.setImageResource(CallDataUtil.avatarResIds[index]);
    }

    @OnClick({R.id.ivWeChatAnswer, R.id.ivWeChatDecline, R.id.ivWeChatHangUp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWeChatAnswer:
                onCallEnded();
                showInCall();
                break;
            case R.id.ivWeChatDecline:
            case R.id.ivWeChatHangUp:
                onDismiss();
                break;
        }
    }

    /**
     * After answering only the hang-up button is left.
     */
    public final void showInCall() {
        tvWeChatState.setText(R.string.screens_in_call);
        ivWeChatAnswer.setVisibility(View.GONE);
        ivWeChatDecline.setVisibility(View.GONE);
        ivWeChatHangUp.setVisibility(View.VISIBLE);
    }
}
