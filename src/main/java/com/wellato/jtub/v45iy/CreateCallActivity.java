/*
 * Composes one scheduled fake incoming call and saves it to Realm, in one of two styles chosen by
 * the integer extra pageValue (1 by default, or any other value). initView builds an unmanaged
 * CallTask and seven picker modules. Each module reports choices through a listener method that
 * updates both a label and the matching CallTask field. Tapping create queries Realm for a
 * duplicate, then saveAndFinish copies the working task into a new managed object inside a write
 * transaction and returns it as the activity result. Preview runs a countdown before opening a
 * preview screen, gated by a stored preview counter and VIP state; pay and restore callbacks set
 * VIP and broadcast a PayEvent over EventBus.
 */
package com.wellato.jtub.v45iy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.google.gson.Gson;
import com.wellato.jtub.v45iy.bean.CallTask;
import com.wellato.jtub.v45iy.module.CallRingModule;
import com.wellato.jtub.v45iy.module.PhoneModelModule;
import com.wellato.jtub.v45iy.util.VipUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import app.fakecall.core.shared.CountDownTimerUtils;
import app.fakecall.core.shared.bean.CallTimeBean;
import app.fakecall.core.shared.bean.RepeatCallBean;
import app.fakecall.core.shared.bean.PayEvent;
import app.fakecall.core.shared.module.AvatarModule;
import app.fakecall.core.shared.module.CallTimeModule;
import app.fakecall.core.shared.module.FromCallModule;
import app.fakecall.core.shared.module.RepeatCallModule;
import app.fakecall.core.shared.module.VirtualRecordModule;
import app.fakecall.core.shared.util.CallDataUtil;
import app.fakecall.core.shared.util.DialogUtil;
import app.fakecall.core.shared.util.AvatarUtil;
import app.fakecall.core.shared.util.PermissionCallback;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.Random;

import n.a.a.g_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCallActivity extends BaseActivity implements CallTimeModule.OnCallTimeListener,
        PhoneModelModule.OnPhoneModelListener, CallRingModule.OnCallRingListener, VirtualRecordModule.OnRecordListener,
        RepeatCallModule.OnRepeatCallListener, AvatarModule.OnAvatarListener, FromCallModule.OnFromCallListener {

    /**
     * Static entry point that lets code holding only an instance reference open the preview page;
     * it simply delegates to startPreviewPage.
     */
    public static void openPreview(CreateCallActivity createCallActivity) {
        createCallActivity.startPreviewPage();
    }

    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;
    @BindView(R.id.ivCamera)
    public ImageView ivCamera;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tvNumberOrNickname)
    public TextView tvNumberOrNickname;
    @BindView(R.id.tvFromCall)
    public TextView tvFromCall;
    @BindView(R.id.ivEditType)
    public ImageView ivEditType;
    @BindView(R.id.tvCallTime)
    public TextView tvCallTime;
    @BindView(R.id.tvCreate)
    public TextView tvCreate;
    @BindView(R.id.flFromCall)
    public ConstraintLayout flFromCall;
    @BindView(R.id.clCallPreview)
    public ConstraintLayout clCallPreview;
    @BindView(R.id.tvCallPreview)
    public TextView tvCallPreview;
    @BindView(R.id.flVirtualModel)
    public LinearLayout flVirtualModel;
    @BindView(R.id.tvVirtualModel)
    public TextView tvVirtualModel;
    @BindView(R.id.flCallRing)
    public LinearLayout flCallRing;
    @BindView(R.id.tvCallRing)
    public TextView tvCallRing;
    @BindView(R.id.flVirtualRecord)
    public LinearLayout flVirtualRecord;
    @BindView(R.id.tvVirtualRecord)
    public TextView tvVirtualRecord;
    @BindView(R.id.flRepeatCall)
    public LinearLayout flRepeatCall;
    @BindView(R.id.tvRepeatCall)
    public TextView tvRepeatCall;
    @BindView(R.id.flCallTime)
    public FrameLayout flCallTime;
    @BindView(R.id.tvRecordUnit)
    public TextView tvRecordUnit;
    @BindView(R.id.tvRepeatUnit)
    public TextView tvRepeatUnit;
    @BindView(R.id.ivIndicator)
    public ImageView ivIndicator;
    @BindView(R.id.clRootView)
    public ConstraintLayout clRootView;
    @BindView(R.id.ivGuideEdit)
    public ImageView ivGuideEdit;
    @BindView(R.id.tvCreateGuide)
    public TextView tvCreateGuide;
    @BindView(R.id.ivGuideEditTip)
    public ImageView ivGuideEditTip;
    @BindView(R.id.ivCreateGuideTip)
    public ImageView ivCreateGuideTip;
    @BindView(R.id.tvToast)
    public TextView tvToast;
    @BindView(R.id.ivVip)
    public ImageView ivVip;

    /**
     * Read from the pageValue extra in initView; 1 takes the phone-style branches throughout, any
     * other value takes the else branches, where the duplicate check in onClick queries callType
     * 2.
     */
    public int pageType;
    public CallTimeModule callTimeHelper;
    public PhoneModelModule phoneModelModule;
    public CallRingModule callRingModule;
    public VirtualRecordModule virtualRecordModule;
    public RepeatCallModule repeatCallModule;
    public AvatarModule avatarModule;
    public FromCallModule fromCallModule;
    /**
     * Unmanaged working copy filled by the listener callbacks; saveCallTask copies its fields into
     * a separate Realm-created object, so edits here reach the database only through that copy.
     */
    public CallTask callTask;
    public Realm realm;

    /**
     * Backs the keys isFirstPreview, previewCount, changedProvinceName and changedCityName;
     * saveCallTask also writes saveCallTask through SPUtils.getInstance().
     */
    public SPUtils prefs = SPUtils.getInstance();
    /**
     * 0 while the first guide hint is shown; any later tap on the overlay closes the screen.
     */
    public int guideStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needed for onMessageEvent to receive PayEvent; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The guide overlay stays in its layout state unless the caller passes fromGuide as true.
        if (intent.getBooleanExtra("fromGuide", false)) {
            clRootView.setVisibility(View.VISIBLE);
        }
        pageType = getIntent().getIntExtra("pageValue", 1);
        callTask = new CallTask();
        callTask.setCallType(pageType);
        // Default address, kept unless onFromCallSelected replaces it with province plus city.
        callTask.setAddress("北京" + "北京");
        // Must be open before the create button runs its duplicate query and saveAndFinish writes
        // the task.
        realm = Realm.getDefaultInstance();
        // Runs before the modules are built, so in the non-1 style the random_nickname text is
        // already shown.
        applyPageStyle();
        callTimeHelper = new CallTimeModule(this, pageType);
        callTimeHelper.setListener(this);
        phoneModelModule = new PhoneModelModule(this);
        phoneModelModule.setListener(this);
        callRingModule = new CallRingModule(this);
        callRingModule.setListener(this);
        virtualRecordModule = new VirtualRecordModule(this, pageType);
        virtualRecordModule.setListener(this);
        repeatCallModule = new RepeatCallModule(this, pageType);
        repeatCallModule.setListener(this);
        avatarModule = new AvatarModule(this);
        avatarModule.setListener(this);
        fromCallModule = new FromCallModule(this, pageType, "create_call_from");
        fromCallModule.setListener(this);

        // A random prefix followed by eight random digits, so a prefix of length 3 yields an
        // 11-digit number.
        if (pageType == 1) {
            Random random = new Random();
            StringBuilder phone = new StringBuilder();
            phone.append(CallDataUtil.phonePrefixes[random.nextInt(CallDataUtil.phonePrefixes.length)]);
            for (int i = 0; i < 8; i++) {
                phone.append(random.nextInt(10));
            }
            tvNumberOrNickname.setText(phone.toString());
            // The same string goes to the label, the from-call module and the task so all three
            // agree from the start.
            fromCallModule.setNumber(phone.toString());
            callTask.setNumber(phone.toString());
        }
    }

    @OnClick({R.id.ivPageBack, R.id.clCallPreview, R.id.flVirtualModel,
            R.id.flCallRing, R.id.flVirtualRecord, R.id.flRepeatCall, R.id.flCallTime,
            R.id.flFromCall, R.id.ivAvatar, R.id.tvCreate, R.id.clRootView})
    public void onClick(View view) {

        // Rapid repeat taps are dropped before any branch runs, which keeps permission requests
        // and dialogs from stacking.
        if (BaseActivity.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.clCallPreview:
                // Trace with defaults and no VIP: first tap takes the isFirstPreview branch (toast
                // for 2000 ms, countdown after 2000 ms), second tap sees count 1 and shows the
                // countdown, third tap sees 0 and opens the pay dialog.
                if (prefs.getBoolean("isFirstPreview", true) && !VipUtil.isVip()) {
                    tvToast.setVisibility(View.VISIBLE);
                    tvToast.postDelayed(() -> tvToast.setVisibility(View.GONE), 2000);
                    new Handler().postDelayed(this::showCountDownDialog, 2000);
                    prefs.put("isFirstPreview", false);
                } else if (prefs.getInt("previewCount", 2) <= 0 && !VipUtil.isVip()) {
                    reportEvent("008_.1.1.0_paid3");
                    showPayDialog("009_.1.1.0_paid4");
                } else {
                    showCountDownDialog();
                }
                // Decrements on every preview tap, in every branch and for VIP users too, so the
                // stored count goes 2, 1, 0, -1 and onResume shows ivVip once it reaches 0.
                prefs.put("previewCount", prefs.getInt("previewCount", 2) - 1);
                break;
            case R.id.flVirtualModel:
                phoneModelModule.show();
                break;
            case R.id.flCallRing:
                callRingModule.show();
                break;
            case R.id.flVirtualRecord:
                // Both audio recording and external-storage write must already be granted;
                // otherwise the explanation dialog is shown first.
                boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    DialogUtil.showPermissionDialog(CreateCallActivity.this, 1, new PermissionCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // Request code 129 is matched in onRequestPermissionsResult, which
                            // opens the record picker once all three results are granted.
                            ActivityCompat.requestPermissions(
                                    CreateCallActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                    129);
                        }
                    });
                    // Returning here means the record picker opens only from the permission
                    // result, never alongside the request.
                    return;
                }
                virtualRecordModule.show();
                break;
            case R.id.flRepeatCall:
                repeatCallModule.show();
                break;
            case R.id.flCallTime:
                callTimeHelper.show();
                break;
            case R.id.flFromCall:
                fromCallModule.show();
                break;
            case R.id.ivAvatar:
                // The explanation dialog appears only when write access is missing while read
                // access is granted; in every other combination pickAvatar runs at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    DialogUtil.showPermissionDialog(CreateCallActivity.this, 3, new PermissionCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // Request code 2 is matched in onRequestPermissionsResult, which calls
                            // pickAvatar when this single write permission is granted.
                            ActivityCompat.requestPermissions(CreateCallActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        }
                    });
                    return;
                }
                avatarModule.pickAvatar();
                break;
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvCreate:
                reportEvent(pageType == 1 ? "019_.1.1.0_function3" : "022_.1.1.0_function6");
                // Phone style counts a task as a duplicate when callType, name and number all
                // match; the other style matches callType 2 and name only.
                CallTask query = null;
                if (pageType == 1) {
                    RealmQuery<CallTask> queryOne = realm.where(CallTask.class);
                    queryOne.equalTo("callType", 1);
                    queryOne.equalTo("name", callTask.getName());
                    queryOne.equalTo("number", callTask.getNumber());
                    query = queryOne.findFirst();
                } else {
                    RealmQuery<CallTask> queryOne = realm.where(CallTask.class);
                    queryOne.equalTo("callType", 2);
                    queryOne.equalTo("name", callTask.getName());
                    query = queryOne.findFirst();
                }
                // An existing match aborts with a toast, so nothing is written and the screen
                // stays open.
                if (query != null) {
                    ToastUtils.showShort(R.string.toast_exist_task);
                    return;
                }
                saveAndFinish();
                break;

            case R.id.clRootView:
                // First overlay tap swaps the edit hint for the create hint; the second hides the
                // overlay and returns RESULT_OK without saving a task.
                if (guideStep == 0) {
                    ivGuideEditTip.setVisibility(View.INVISIBLE);
                    ivGuideEdit.setVisibility(View.INVISIBLE);
                    ivCreateGuideTip.setVisibility(View.VISIBLE);
                    tvCreateGuide.setVisibility(View.VISIBLE);
                    guideStep++;
                } else {
                    clRootView.setVisibility(View.GONE);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPayClick(String productId) {
        super.onPayClick(productId);
        PayUtil.setGoodInfo(goodsTitle, goodsDetail);
        // The price comes from the remote parameter money, falling back to 38; the lambda runs
        // only on success and records VIP before dismissing the dialog.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "38"), () -> {
            reportEvent("010_.1.1.0_paid5");
            VipUtil.setVip(true);
            dismissPayDialog();
            refreshPayState(2);
            // Broadcasting lets every registered subscriber, including this activity's
            // onMessageEvent, hide its VIP badge.
            EventBus.getDefault().post(new PayEvent(true));
        });
    }

    @Override
    public void onRestoreClick(String productId) {
        super.onRestoreClick(productId);
        // Same success path as a purchase, minus the event report.
        PayUtil.restorePay(this, () -> {
            VipUtil.setVip(true);
            dismissPayDialog();
            refreshPayState(2);
            EventBus.getDefault().post(new PayEvent(true));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches the preview gate: the badge shows only for non-VIP users whose stored preview
        // count has dropped to 0 or below.
        if (!VipUtil.isVip() && prefs.getInt("previewCount", 2) <= 0) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers destruction before initView assigned the ring module.
        if (callRingModule != null) {
            callRingModule.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both modules receive every result, so each must ignore request codes it did not start.
        avatarModule.onActivityResult(requestCode, resultCode, data);
        fromCallModule.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns early only when both arrays are empty; if either has entries, processing
        // continues.
        if (permissions.length <= 0 && grantResults.length <= 0)
            return;
        avatarModule.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fromCallModule.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 129:
                // Any single denial among the three requested permissions shows the tip and leaves
                // the record picker closed.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort(R.string.toast_permission_tip);
                        return;
                    }
                }
                virtualRecordModule.show();
                break;
            case 2:
                // Index 0 is the write permission, the only one requested under code 2.
                int writeStorage = grantResults[0];
                if (writeStorage == PackageManager.PERMISSION_GRANTED) {
                    avatarModule.pickAvatar();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.success) {
            ivVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPhoneModelSelected(String model) {
        tvVirtualModel.setText(model);
        callTask.setPhoneModel(model);
    }

    @Override
    public void onRingSelected(boolean set, String ringId, String ringName) {
        // Label and all three ring fields are set together so saveCallTask copies a consistent
        // ring choice.
        tvCallRing.setText(ringName);
        callTask.setRingEnabled(set);
        callTask.setRingId(ringId);
        callTask.setRingName(ringName);
    }

    @Override
    public void onRingLoaded(boolean isSet, String ringId, String ringName) {
        // Posted to the UI thread so the label update is safe whichever thread delivers the loaded
        // ring.
        runOnUiThread(() -> {
            tvCallRing.setText(ringName);
            callTask.setRingEnabled(isSet);
            callTask.setRingId(ringId);
            callTask.setRingName(ringName);
        });
    }

    @Override
    public void onRecordSelected(String name, String path) {
        tvVirtualRecord.setText(name);
        callTask.setRecordName(name);
        callTask.setRecordPath(path);
    }

    @Override
    public void onRepeatCallSelected(RepeatCallBean repeatCallBean) {
        // Renders as interval text, slash, count and 次, e.g. intervalText 5 min with count 3 gives
        // 5 min/3次.
        tvRepeatCall.setText(String.format("%s/%s次", repeatCallBean.intervalText, repeatCallBean.repeatCount));
        callTask.setRepeat(true);
        callTask.setRepeatSelected(true);
        callTask.setRepeatCount(repeatCallBean.repeatCount);
        callTask.setRepeatInterval(repeatCallBean.interval);
        callTask.setRepeatIntervalIndex(repeatCallBean.intervalIndex);
        // Overwrites timeText, which onCallTimeSelected also writes, so whichever picker was used
        // last decides the saved text.
        callTask.setTimeText(repeatCallBean.intervalText);
    }

    @Override
    public void onCallTimeSelected(CallTimeBean dialogParam) {
        tvCallTime.setText(dialogParam.timeText);
        callTask.setCallTime(dialogParam.time);
        callTask.setTimeText(dialogParam.timeText);
        // saveCallTask reads this flag to decide whether callTime is an absolute moment or an
        // offset from now.
        callTask.specificTime = dialogParam.specificTime;
    }

    @Override
    public void onAvatarSelected(String url) {
        Glide.with(this).load(url).into(ivAvatar);
        callTask.setAvatar(url);
    }

    @Override
    public void onFromCallSelected(String name, String nickname, String province, String city, int headIcon) {
        String fullAddress = province + city;
        if (pageType == 1) {
            // Labels longer than 11 characters are cut to the first 11 plus three dots, so a
            // 14-character nickname shows 11 characters followed by ....
            if (nickname.length() > 11) {
                tvNumberOrNickname.setText(String.format("%s...", nickname.substring(0, 11)));
            } else {
                tvNumberOrNickname.setText(nickname);
            }
            // The chosen province and city are stored in preferences only when a name was also
            // given.
            if (TextUtils.isEmpty(name))
                tvFromCall.setText(CallDataUtil.formatAddress(fullAddress));
            else {
                String address = CallDataUtil.formatAddress(fullAddress);
                tvFromCall.setText(String.format("%s/%s", name, address));
                prefs.put("changedProvinceName", province);
                prefs.put("changedCityName", city);
            }
            // In the phone style the nickname field is what is stored as the task number.
            callTask.setNumber(nickname);
            callTask.setName(name);
            callTask.setAddress(fullAddress);
        } else {
            // An empty name keeps the current label on screen, yet callTask still receives the
            // empty name below.
            if (!TextUtils.isEmpty(name)) {
                tvNumberOrNickname.setText(name);
            }
            // A negative value (no head icon chosen) leaves the current avatar unchanged; index 0
            // of avatarResIds is a valid choice.
            if (headIcon >= 0) {
                ivAvatar.setImageResource(CallDataUtil.avatarResIds[headIcon]);
                callTask.setAvatar(String.valueOf(headIcon));
            }
            // An empty name here is replaced by a random nickname in saveCallTask.
            callTask.setName(name);
        }
    }

    /**
     * Configures views per style; only the non-1 style shows the avatar and camera, hides ring and
     * model rows, and switches icons to their green variants.
     */
    public final void applyPageStyle() {
        if (pageType == 1) {
            tvCreate.setBackgroundResource(R.drawable.shape_bg_blue_circle);
            flCallRing.setVisibility(View.VISIBLE);
            flVirtualModel.setVisibility(View.VISIBLE);
            tvNumberOrNickname.setMaxEms(11);
            tvNumberOrNickname.setSingleLine(true);
            tvNumberOrNickname.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            tvCreate.setBackgroundResource(R.drawable.shape_bg_green_circle);
            flCallRing.setVisibility(View.GONE);
            flVirtualModel.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.VISIBLE);
            tvFromCall.setVisibility(View.GONE);
            tvRecordUnit.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_record_green, 0, 0, 0);
            tvRepeatUnit.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_repeate_green, 0, 0, 0);
            ivEditType.setImageResource(R.mipmap.ic_editor_green);
            tvNumberOrNickname.setText(R.string.random_nickname);
        }
    }

    public final void saveAndFinish() {
        // Setting fields on a Realm-managed object requires an open write transaction, so
        // saveCallTask must run between begin and commit.
        realm.beginTransaction();
        CallTask task = realm.createObject(CallTask.class);
        saveCallTask(task);
        realm.commitTransaction();

        Intent intent = new Intent();
        // The caller receives the saved task in the callTask extra together with RESULT_OK.
        intent.putExtra("callTask", task);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fills missing values into the working callTask before launching, so these defaults also
     * carry into a later save.
     */
    public final void startPreviewPage() {
        Intent intent = new Intent();
        if (pageType == 1) {
            intent.setClass(this, PhoneActivity.class);
            if (TextUtils.isEmpty(callTask.getNumber())) {
                Random random = new Random();
                StringBuilder phone = new StringBuilder();
                phone.append(CallDataUtil.phonePrefixes[random.nextInt(CallDataUtil.phonePrefixes.length)]);
                for (int i = 0; i < 8; i++) {
                    phone.append(random.nextInt(10));
                }
                callTask.setNumber(phone.toString());
            }
            if (TextUtils.isEmpty(callTask.getName())) {
                callTask.setName(CallDataUtil.names[new Random().nextInt(CallDataUtil.names.length)]);
            }
            if (TextUtils.isEmpty(callTask.getPhoneModel())) {
                // Setting a model here means saveCallTask will not later derive one from the
                // device ROM.
                callTask.setPhoneModel("华为");
            }
            if (TextUtils.isEmpty(callTask.getAddress())) {
                callTask.setAddress("北京");
            }
        } else {
            intent.setClass(this, WeChatActivity.class);
            if (callTask.getAvatar() == null) {
                callTask.setAvatar("");
            }
            if (callTask.getName() == null) {
                callTask.setName(CallDataUtil.nicknames[(int) (CallDataUtil.nicknames.length - Math.random() * CallDataUtil.nicknames.length)]);
            }
        }
        // The preview screen receives the current task plus isPreview and isBack set to true.
        intent.putExtra("isPreview", true);
        intent.putExtra("isBack", true);
        intent.putExtra("callTask", callTask);
        startActivity(intent);

        // Replaces the default transition with a slide-in from the bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_alpha);
    }

    public final void saveCallTask(CallTask task) {
        // Rounds the current time down to a whole minute, e.g. 1,700,000,123,456 ms becomes
        // 28,333,335 minutes and then 1,700,000,100,000 ms.
        long minute = (System.currentTimeMillis() / 1000) / 60;
        long second = minute * 60;
        long time = second * 1000;
        if (pageType == 1) {
            task.setNumber(callTask.getNumber());
            task.setName(TextUtils.isEmpty(callTask.getName()) ? CallDataUtil.names[new Random().nextInt(CallDataUtil.names.length)] : callTask.getName());
        } else {
            String name;
            if (TextUtils.isEmpty(callTask.getName()))
                name = CallDataUtil.nicknames[(int) (CallDataUtil.nicknames.length - Math.random() * CallDataUtil.nicknames.length)];
            else name = callTask.getName();
            task.setName(name);
            if (TextUtils.isEmpty(callTask.getAvatar())) {
                task.setAvatar(String.valueOf(AvatarUtil.randomIndex()));
            } else task.setAvatar(callTask.getAvatar());
        }
        //设置通话时间
        if (callTask.getCallTime() != 0 && (!callTask.specificTime)) {
            // A non-zero relative time adds the offset to the rounded now, with 60,000 ms if the
            // offset is negative; a specific time is stored unchanged; zero means one minute from
            // now, e.g. 300,000 ms relative gives 1,700,000,400,000.
            task.setCallTime(time + (callTask.getCallTime() > 0 ? callTask.getCallTime() : 60 * 1000));
        } else if (callTask.getCallTime() != 0) {
            task.setCallTime(callTask.getCallTime());
        } else task.setCallTime(time + (60 * 1000));
        // The repeat, ring and record fields are copied as they stand, so unset values stay at
        // CallTask's defaults.
        task.setRepeatIntervalIndex(callTask.getRepeatIntervalIndex());
        task.setRingEnabled(callTask.isRingEnabled());
        task.setRingId(callTask.getRingId());
        task.setRingName(callTask.getRingName());
        task.setRepeat(callTask.isRepeat());
        task.setRepeatSelected(callTask.isRepeatSelected());
        task.setRepeatCount(callTask.getRepeatCount());
        task.setRepeatInterval(callTask.getRepeatInterval());
        // The remark is always saved empty.
        task.setRemark("");
        task.setTimeText(callTask.getTimeText());
        task.setRecordPath(callTask.getRecordPath());
        task.setRecordName(callTask.getRecordName());
        task.setAddress(callTask.getAddress());
        // The model stays null only when neither the model picker nor a preview filled it in.
        if (callTask.getPhoneModel() == null) {
            // With no model picked, the first true check among RomUtils.isOppo(), isVivo(), isXiaomi() and isSamsung()
            // chooses the label, and 华为 is the final fallback.
            if (RomUtils.isOppo()) {
                task.setPhoneModel("OPPO");
            } else if (RomUtils.isVivo()) {
                task.setPhoneModel("vivo");
            } else if (RomUtils.isXiaomi()) {
                task.setPhoneModel("小米");
            } else if (RomUtils.isSamsung()) {
                task.setPhoneModel("三星");
            } else task.setPhoneModel("华为");
        } else
            task.setPhoneModel(callTask.getPhoneModel());
        // Stores the page style so later reads of the task can tell which style created it.
        task.setCallType(pageType);

        // Serializes the working callTask, not the Realm object, so defaults chosen on task, such
        // as a random name, are absent from this JSON.
        SPUtils.getInstance().put("saveCallTask", new Gson().toJson(callTask));
    }


    /**
     * The lambda looks up tvTimeDown in its argument and starts a CountDownTimerUtils with 3000
     * and 500 as its timing values, passing this activity, that view and the argument.
     */
    public final void showCountDownDialog() {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_count_down);
        dialog.a(0.05f);
        dialog.g(false);
        dialog.f(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_30000));
        dialog.e(layer -> {
            TextView tvTimeDown = (TextView) layer.l(R.id.tvTimeDown);
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(CreateCallActivity.this, 3000, 500, tvTimeDown, layer);
            countDownTimerUtils.start();
        });
        dialog.v();
    }
}
