/*
 * Shows a WeChat-style incoming call on top of PhoneActivity's call handling. initView patches the
 * task in the intent, lets PhoneActivity set itself up, then fills in the nickname and avatar.
 * onClick then moves the screen from ringing to in-call or to dismissed.
 */
package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wellato.jtub.v45iy.bean.CallTask;

import app.fakecall.core.shared.util.CallDataUtil;

/**
 * 微信来电页面: PhoneActivity's call behaviour; its brand fragment sits in a hidden flContent.
 */
public class WeChatActivity extends PhoneActivity {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.tvWeChatState)
    public TextView tvWeChatState;
    @BindView(R.id.ivWeChatDecline)
    public TextView ivWeChatDecline;
    @BindView(R.id.ivWeChatAnswer)
    public TextView ivWeChatAnswer;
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
        // A missing phone model is replaced with "", and the task is written back under "callTask"
        // before super.initView runs.
        if (task != null && task.getPhoneModel() == null) {
            task.setPhoneModel("");
            getIntent().putExtra("callTask", task);
        }
        super.initView(savedInstanceState);
        tvNickname.setText(callTask.getName());
        // An index into CallDataUtil.avatarResIds, else a picked image's URI; empty shows the first
        // avatar.
        String avatar = callTask.getAvatar();
        int index = 0;
        if (!TextUtils.isEmpty(avatar)) {
            // Example: avatar "2" parses to index 2 and shows avatarResIds[2]. A URI string fails
            // the parse and goes to Glide instead, and the early return skips the resource line
            // below.
            try {
                index = Integer.parseInt(avatar);
            } catch (NumberFormatException e) {
                Glide.with(this).load(avatar).into(ivAvatar);
                return;
            }
        }
        ivAvatar.setImageResource(CallDataUtil.avatarResIds[index]);
    }

    @OnClick({R.id.ivWeChatAnswer, R.id.ivWeChatDecline, R.id.ivWeChatHangUp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivWeChatAnswer:
                // Answering runs PhoneActivity's onCallEnded, then shows the in-call text and
                // swaps the two ringing buttons for the hang-up button.
                onCallEnded();
                tvWeChatState.setText(R.string.screens_in_call);
                ivWeChatAnswer.setVisibility(View.GONE);
                ivWeChatDecline.setVisibility(View.GONE);
                ivWeChatHangUp.setVisibility(View.VISIBLE);
                break;
            case R.id.ivWeChatDecline:
            // Declining while the call rings and hanging up during the call both end through
            // onDismiss.
            case R.id.ivWeChatHangUp:
                onDismiss();
                break;
        }
    }
}
