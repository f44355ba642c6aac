package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellato.jtub.v45iy.bean.CallTask;

import app.fakecall.core.shared.util.CallDataUtil;

/**
 * 微信来电页面: PhoneActivity's call behaviour; its brand fragment sits in a hidden flContent.
 */
public class WeChatActivity extends PhoneActivity {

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
        ((TextView) findViewById(R.id.tvNickname)).setText(callTask.getName());
        View answer = findViewById(R.id.ivWeChatAnswer);
        View decline = findViewById(R.id.ivWeChatDecline);
        View hangUp = findViewById(R.id.ivWeChatHangUp);
        answer.setOnClickListener(v -> {
            onCallEnded();
            ((TextView) findViewById(R.id.tvWeChatState)).setText(R.string.screens_in_call);
            answer.setVisibility(View.GONE);
            decline.setVisibility(View.GONE);
            hangUp.setVisibility(View.VISIBLE);
        });
        decline.setOnClickListener(v -> onDismiss());
        hangUp.setOnClickListener(v -> onDismiss());
        // An index into CallDataUtil.avatarResIds, else a picked image's URI; empty or out of
        // range shows the first avatar.
        ImageView ivAvatar = findViewById(R.id.ivAvatar);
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
        ivAvatar.setImageResource(CallDataUtil.avatarResIds[index < 0 || index >= CallDataUtil.avatarResIds.length ? 0 : index]);
    }
}
