/*
 * Shows an incoming-call screen for the CallTask held by the hosting PhoneActivity, filling the
 * name, number and address labels in initView. Views are injected by ButterKnife, and getLayoutId
 * is the only thing the brand subclasses change, so every brand layout must carry the same view
 * ids. A tap either moves the screen into the in-call state or hands the dismissal to the
 * activity.
 */
package com.wellato.jtub.v45iy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellato.jtub.v45iy.PhoneActivity;
import com.wellato.jtub.v45iy.R;
import com.wellato.jtub.v45iy.bean.CallTask;

import app.call.core.common.base.BaseFragment;

/**
 * 华为风格来电页面; the other brands extend it with their own layout (same ids).
 */
public class HuaWeiFragment extends BaseFragment {

    @BindView(R.id.tvState)
    public TextView tvState;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.ivDecline)
    public TextView ivDecline;
    @BindView(R.id.ivAnswer)
    public TextView ivAnswer;
    @BindView(R.id.ivHangUp)
    public TextView ivHangUp;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huawei;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast means this fragment works only inside PhoneActivity; any other host throws
        // ClassCastException.
        CallTask callTask = ((PhoneActivity) requireActivity()).callTask;
        tvName.setText(callTask.getName());
        tvNumber.setText(callTask.getNumber());
        tvAddress.setText(callTask.getAddress());
    }

    @OnClick({R.id.ivAnswer, R.id.ivDecline, R.id.ivHangUp})
    public void onClick(View v) {
        PhoneActivity activity = (PhoneActivity) requireActivity();
        switch (v.getId()) {
            case R.id.ivAnswer:
                // Answering first calls onCallEnded on the activity, then leaves only the hang-up
                // button visible under the in-call label.
                activity.onCallEnded();
                tvState.setText(R.string.screens_in_call);
                ivAnswer.setVisibility(View.GONE);
                ivDecline.setVisibility(View.GONE);
                ivHangUp.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDecline:
            // Decline and hang-up share one path, the activity's onDismiss.
            case R.id.ivHangUp:
                activity.onDismiss();
                break;
        }
    }
}
