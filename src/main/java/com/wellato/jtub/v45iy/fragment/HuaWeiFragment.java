package com.wellato.jtub.v45iy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellato.jtub.v45iy.PhoneActivity;
import com.wellato.jtub.v45iy.R;
import com.wellato.jtub.v45iy.bean.CallTask;

import app.call.core.common.base.BaseFragment;

/**
 * 华为风格来电页面; the other brands extend it with their own layout (same ids).
 */
public class HuaWeiFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huawei;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View view = requireView();
        PhoneActivity activity = (PhoneActivity) requireActivity();
        CallTask callTask = activity.callTask;
        ((TextView) view.findViewById(R.id.tvName)).setText(callTask.getName());
        ((TextView) view.findViewById(R.id.tvNumber)).setText(callTask.getNumber());
        ((TextView) view.findViewById(R.id.tvAddress)).setText(callTask.getAddress());
        View answer = view.findViewById(R.id.ivAnswer);
        View decline = view.findViewById(R.id.ivDecline);
        View hangUp = view.findViewById(R.id.ivHangUp);
        answer.setOnClickListener(v -> {
            activity.onCallEnded();
            ((TextView) view.findViewById(R.id.tvState)).setText(R.string.screens_in_call);
            answer.setVisibility(View.GONE);
            decline.setVisibility(View.GONE);
            hangUp.setVisibility(View.VISIBLE);
        });
        decline.setOnClickListener(v -> activity.onDismiss());
        hangUp.setOnClickListener(v -> activity.onDismiss());
    }
}
