/*
 * Runs a screen that starts simulated incoming calls of one kind: phone calls when pageType is 1,
 * and WeChat-style calls otherwise. pageType comes from the fragment arguments in onCreate.
 * Dragging the slide indicator far enough to the right builds a CallTask on the spot and opens
 * PhoneActivity or WeChatActivity. An upward swipe on the create button opens CreateCallActivity
 * for a result instead. Scheduled tasks are read from Realm by pageType, expired ones are deleted,
 * and the earliest one drives a CountDownTimer label. For non-VIP users, both gestures are gated
 * by the SPUtils "chanceCount" value, and EventBus events refresh that count and the VIP badge.
 */
package com.wellato.jtub.v45iy.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellato.jtub.v45iy.BaseActivity;
import com.wellato.jtub.v45iy.BlackActivity;
import com.wellato.jtub.v45iy.CreateCallActivity;
import com.wellato.jtub.v45iy.MainActivity;
import com.wellato.jtub.v45iy.PhoneActivity;
import com.wellato.jtub.v45iy.R;
import com.wellato.jtub.v45iy.WeChatActivity;
import com.wellato.jtub.v45iy.adapter.CallTaskAdapter;
import com.wellato.jtub.v45iy.bean.CallTask;
import com.wellato.jtub.v45iy.module.CallRingModule;
import com.wellato.jtub.v45iy.util.MessageEvent;
import com.wellato.jtub.v45iy.util.VipUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.call.core.common.base.BaseFragment;
import app.call.core.common.event.VipEvent;
import app.call.core.common.widget.SpacingItemDecoration;
import app.fakecall.core.shared.util.AvatarUtil;
import app.fakecall.core.shared.util.CallDataUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import io.realm.Sort;
import io.realm.RealmResults;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import n.a.a.f_2;
import n.a.a.g_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own touch listener, but only for ivSlideIndicator. ivCreateCall gets a separate
 * anonymous listener in initView.
 */
public class VirtualCallFragment extends BaseFragment implements CallRingModule.Callback, CallTaskAdapter.OnCallTaskListener, View.OnTouchListener {
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tvFreeCount)
    TextView tvFreeCount;
    @BindView(R.id.tvCreateCount)
    TextView tvCreateCount;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.ivCallType)
    ImageView ivCallType;
    @BindView(R.id.ivSlideIndicator)
    ImageView ivSlideIndicator;
    @BindView(R.id.clSlideMenu)
    ConstraintLayout clSlideMenu;
    @BindView(R.id.ivCreateCall)
    ImageView ivCreateCall;
    @BindView(R.id.tvRecentCallTime)
    TextView tvRecentCallTime;

    /**
     * Vertical positions for the upward swipe on ivCreateCall, in that view's own coordinates,
     * reset on each ACTION_DOWN.
     */
    private float touchStartY;
    private float touchMoveY;

    /**
     * Taken once when the fragment object is built. It is fetched again only in the type-9
     * MessageEvent handler.
     */
    private SPUtils preferences = SPUtils.getInstance();
    /**
     * 1 selects the phone layout and PhoneActivity. It stays 0 when the fragment has no arguments,
     * and 0 takes the same else branches as 2 in the view code. createQuickCallTask sets no name
     * for 0.
     */
    private int pageType;
    /**
     * Holds the number argument last passed to onCallInfo. createQuickCallTask uses it as the ring
     * id of quick phone calls.
     */
    private String pendingName;

    /**
     * lastRawX is the screen X of the last accepted drag step, and touchStartX is where the drag
     * began. slideOffset is the total distance from that start and is reset to 0 when either slide
     * animation ends.
     */
    private int lastRawX;
    private int touchStartX;
    private int slideOffset;

    /**
     * Live Realm results for this pageType, first assigned in refreshCallTasks from onResume.
     * showCallTaskDialog and the delete listener rely on it being set.
     */
    private RealmResults<CallTask> callTasks;
    private CallTaskAdapter adapter;
    /**
     * The task-list dialog, kept so a second tap does not build another while one is showing.
     */
    private g_2 dialog;
    /**
     * Set when the task dialog builds its content. It stays null until then, which is why
     * refreshCallTasks checks it.
     */
    private TextView titleView;
    private Realm realm;
    private CallTask recentTask;

    /**
     * Replaced on every startCountdown call. It is cancelled in onResume and before the delete
     * listener restarts it, so only one timer writes tvRecentCallTime.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from a successful slide until the delayed resetSlide animation ends. While true,
     * ACTION_DOWN is refused and no new drag can start.
     */
    private boolean isSlidOut;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virtual_call;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroyView, so event handlers only run
        // while the view exists.
        EventBus.getDefault().register(this);
        // This single Realm instance serves every query and delete transaction in the fragment, so
        // it must be opened before onResume runs refreshCallTasks.
        realm = Realm.getDefaultInstance();

        // Passes this fragment as the Callback. What the module reports arrives in onCallInfo and
        // onRingInfoChanged.
        new CallRingModule(requireActivity()).load(this);
        ivSlideIndicator.setOnTouchListener(this);
        ivCreateCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() carries the pointer index on secondary-pointer events, so those
                // match no case and are ignored.
                int actionMasked = event.getAction();

                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        // Both positions start at the down point. A release without any
                        // ACTION_MOVE gives a difference of 0 and opens nothing.
                        touchMoveY = touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        // Only an upward swipe of more than 50 px, measured in the view's own
                        // coordinates, opens the create screen. touchMoveY starts at the down
                        // point and follows ACTION_MOVE, so a tap without a move opens nothing.
                        if (touchMoveY - touchStartY < 0) { // 向上滑动
                            if (Math.abs(touchMoveY - touchStartY) > 50) {
                                Log.e("agadgf", "向上滑动" + touchStartY);
                                Log.e("agadgf", "向上滑动" + touchMoveY);
                                // The chance count is read before the VIP check. It only matters
                                // for non-VIP users, where a value of 0 or less shows the recharge
                                // dialog.
                                int chanceCount = SPUtils.getInstance().getInt("chanceCount", 0);
                                ((MainActivity) requireActivity()).reportEvent(pageType == 1 ? "018_.1.1.0_function2" : "021_.1.1.0_function5");
                                if (VipUtil.isVip()) {
                                    openCreateCall();
                                } else {
                                    if (chanceCount <= 0) {
                                        ((MainActivity) requireActivity()).showRechargeDialog();
                                    } else {
                                        openCreateCall();
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoveY = event.getY();
                        break;
                }
                // Every event is consumed so the view keeps receiving the rest of the gesture
                // after ACTION_DOWN.
                return true;
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means the view gets no further events from this
                // gesture, so nothing moves while the indicator is slid out.
                if (isSlidOut) {
                    return false;
                }
                lastRawX = (int) event.getRawX();
                touchStartX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // moveX is the step since the last accepted position, and slideOffset is the total
                // since the drag began. For example, on a screen where dp2px multiplies by 3, the
                // drag limit is 915 − 180 − 30 = 705 px.
                int moveX = (int) event.getRawX() - lastRawX;
                slideOffset = (int) event.getRawX() - touchStartX;
                ViewGroup.MarginLayoutParams layoutParams
                        = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                int leftMargin = layoutParams.leftMargin;
                int rightMargin = layoutParams.rightMargin;
                // Shifting both margins by the same step moves the view sideways without changing
                // its width.
                leftMargin += moveX;
                rightMargin -= moveX;
                // Only rightward drags up to SizeUtils.dp2px(305) minus SizeUtils.dp2px(60) minus SizeUtils.dp2px(10) move the
                // view. A rejected step returns before lastRawX is updated, so the next accepted
                // step also carries the distance moved while out of range.
                if (slideOffset > 0 && slideOffset <= SizeUtils.dp2px(305.0F) - SizeUtils.dp2px(60.0F) - SizeUtils.dp2px(10.0F)) {
                    layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
                    v.setLayoutParams(layoutParams);
                } else {
                    return true;
                }

                // The icon fades as the drag grows. With slideOffset 352, alpha is 255 −
                // 352·255/705 = 255 − 127 = 128 in integer math. The divisor is fixed in pixels,
                // so on denser screens the offset can pass 705 and the clamp below keeps alpha at
                // 0.
                int alpha = 255 - Math.abs(slideOffset) * 255 / 705;
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                ivCallType.setImageAlpha(alpha);

                // Updated only after an accepted step. This is how distance moved while out of
                // range carries into the next accepted step.
                lastRawX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // The trigger point subtracts SizeUtils.dp2px(20) where the drag limit subtracts SizeUtils.dp2px(10),
                // so the trigger zone lies inside the range the drag can reach. Releasing short of
                // it slides the indicator back.
                if (Math.abs(slideOffset) > SizeUtils.dp2px(305.0F) - SizeUtils.dp2px(60.0F) - SizeUtils.dp2px(20.0F)) {
                    slideAndCreateCall(v);
                } else {
                    resetSlide(v);
                }
                break;
        }
        return true;
    }

    /**
     * Margins keep their dragged values. The view returns on screen because translationX is
     * animated to the negative of leftMargin, which cancels the offset.
     */
    private void resetSlide(View v) {
        ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        AnimationBuilder animatorSet = ViewAnimator.animate(ivSlideIndicator);
        animatorSet
                .translationX(f.n.c.a.a(v), -layoutParams.leftMargin);
        animatorSet.interpolator(new AccelerateInterpolator());
        animatorSet.duration(200L);
        // The drag state is cleared only when the animation stops. A new drag is therefore refused
        // until the view is visually back.
        animatorSet.onStop(() -> {
            slideOffset = 0;
            isSlidOut = false;
            ivCallType.setImageAlpha(255);
        });
        animatorSet.start();
    }

    private void slideAndCreateCall(View v) {
        // The end position, leftMargin plus translationX, is dp2px(235) − dp2px(80). For example,
        // that is 705 − 240 = 465 px when dp2px multiplies by 3.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        AnimationBuilder animatorSet = ViewAnimator.animate(ivSlideIndicator);
        animatorSet
                .translationX(f.n.c.a.a(v), SizeUtils.dp2px(235.0F) - layoutParams.leftMargin - SizeUtils.dp2px(80.0F));
        animatorSet.interpolator(new AccelerateInterpolator());
        animatorSet.duration(100L);
        animatorSet.onStop(() -> {
            slideOffset = 0;
            // Set before the call is created, so the indicator ignores touches during the 200 ms
            // before the delayed reset.
            isSlidOut = true;

            // A call is created for VIP users or when at least one free chance is left; otherwise
            // the recharge dialog is shown.
            int chanceCount = SPUtils.getInstance().getInt("chanceCount", 0);
            ((BaseActivity) requireActivity()).reportEvent(pageType == 1 ? "017_.1.1.0_function1" : "020_.1.1.0_function4");
            if (VipUtil.isVip()) {
                createQuickCallTask();
                // Every branch, including the one that shows the recharge dialog, schedules
                // resetSlide 200 ms later, so the indicator always returns and dragging is enabled
                // again.
                v.postDelayed(() -> resetSlide(v), 200L);
            } else {
                if (chanceCount <= 0) {
                    ((MainActivity) requireActivity()).showRechargeDialog();

                    v.postDelayed(() -> resetSlide(v), 200L);
                } else {
                    createQuickCallTask();
                    v.postDelayed(() -> resetSlide(v), 200L);
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public void onCallInfo(boolean isSuccess, String number, String path) {
        pendingName = number;
    }

    @Override
    public void onRingInfoChanged(boolean isSuccess, String ringName, String ringPath) {

    }

    /**
     * The CallTask is passed to the call screen in the intent. Nothing in this method writes it to
     * Realm, so quick calls never appear in the task list.
     */
    private void createQuickCallTask() {
        SPUtils preferences1 = SPUtils.getInstance();
        // Charges one free chance unless the stored "isVip" flag is true. The new value is written
        // through the preferences field.
        if (!preferences1.getBoolean("isVip", false)) {
            preferences.put("chanceCount", preferences.getInt("chanceCount", 0) - 1);
        }
        CallTask callTask = new CallTask();
        if (pageType == 1) {
            // Until "haveEdited" is set, each quick phone call gets a random name, number and
            // fixed address. After that, the stored fast-call name, number and address are used.
            if (!preferences.getBoolean("haveEdited", false)) {
                // nextInt(length) gives an index from 0 to length − 1, so any entry can be picked.
                callTask.setName(CallDataUtil.names[new Random().nextInt(CallDataUtil.names.length)]);// 随机名称
                Random random = new Random();
                StringBuilder phone = new StringBuilder();
                phone.append(CallDataUtil.phonePrefixes[random.nextInt(CallDataUtil.phonePrefixes.length)]);
                // The number is a random prefix from CallDataUtil.phonePrefixes followed by eight
                // random digits, each 0 to 9.
                for (int i = 0; i < 8; i++) {
                    phone.append(random.nextInt(10));
                }
                callTask.setNumber(phone.toString());
                callTask.setAddress("北京北京");
            } else {
                callTask.setName(preferences.getString("fastCallName"));
                callTask.setNumber(preferences.getString("fastCallNumber"));
                callTask.setAddress(preferences.getString("fastCallAddress"));
            }

            // A new CallTask starts without a ring id here. It takes pendingName, or an empty
            // string before onCallInfo has supplied one.
            if (TextUtils.isEmpty(callTask.getRingId())) {
                if (pendingName == null) {
                    callTask.setRingId("");
                } else {
                    callTask.setRingId(pendingName);
                }
            }

        } else if (pageType == 2) {
            callTask.setName(CallDataUtil.nicknames[((int) (CallDataUtil.nicknames.length - Math.random() * CallDataUtil.nicknames.length))]); // 随机名称
            // Stores the random avatar index as its decimal string.
            callTask.setAvatar(String.valueOf(AvatarUtil.randomIndex()));
            callTask.setAddress("北京北京");
        }
        // The call type set here chooses the activity below.
        callTask.setCallType(pageType);// call
        callTask.setRingName("");// ring name
        // The first matching ROM check wins. Any device not detected as one of the four gets the
        // final fallback model.
        if (RomUtils.isOppo()) {
            callTask.setPhoneModel("OPPO");
        } else if (RomUtils.isVivo()) {
            callTask.setPhoneModel("vivo");
        } else if (RomUtils.isXiaomi()) {
            callTask.setPhoneModel("小米");
        } else if (RomUtils.isSamsung()) {
            callTask.setPhoneModel("三星");
        } else {
            callTask.setPhoneModel("华为");
        }

        Intent intent = new Intent();
        // Type 1 opens PhoneActivity. Any other type, including 0, opens WeChatActivity.
        if (callTask.getCallType() == 1) {
            intent.setClass(requireContext(), PhoneActivity.class);
        } else {
            intent.setClass(requireContext(), WeChatActivity.class);
        }
        intent.putExtra("callTask", callTask);
        // "isFast" marks the task as made by the slide gesture rather than by CreateCallActivity.
        intent.putExtra("isFast", true);
        startActivity(intent);
        // overridePendingTransition has to follow startActivity to apply to that transition.
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_alpha);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                if (data == null) return;
                // Charges one chance for a task saved through CreateCallActivity. Unlike
                // createQuickCallTask, no VIP flag is checked first.
                preferences.put("chanceCount", preferences.getInt("chanceCount", 0) - 1);
                // The tip is shown after each successful create until the user taps tvNotShow,
                // which stores "currentWeekNotShow" as true.
                boolean currentWeekNotShow = SPUtils.getInstance().getBoolean("currentWeekNotShow", false);
                if (!currentWeekNotShow) {
                    showLockScreenTip();
                }
                break;

            default:
                break;
        }
    }

    private void showLockScreenTip() {
        // Both buttons open BlackActivity and close the dialog through holder.k(). Only tvNotShow
        // also records that the tip should not return.
        g_2 dialog = g_2.w(requireActivity());
        dialog.i(R.layout.dialog_lock_screen_tip);
        dialog.g(false);
        dialog.b(ContextCompat.getColor(requireActivity(), R.color.bg_90000));
        dialog.o(R.id.tvNotShow, (holder, view) -> {
            SPUtils.getInstance().put("currentWeekNotShow", true);
            startActivity(new Intent(requireActivity(), BlackActivity.class));
            holder.k();
        });
        dialog.r(R.id.ivDismiss);
        dialog.o(R.id.tvKnow, (holder, view) -> {
            startActivity(new Intent(requireActivity(), BlackActivity.class));
            holder.k();
        });
        dialog.v();
    }

    private void openCreateCall() {
        // Returns early when ActivityUtils.getTopActivity() is already a CreateCallActivity, so repeated swipes do
        // not open it twice.
        if (ActivityUtils.getTopActivity() instanceof CreateCallActivity) return;
        Intent intent = new Intent(requireContext(), CreateCallActivity.class);
        // "pageValue" is the same key onCreate reads, so CreateCallActivity gets the page type in
        // the same form.
        intent.putExtra("pageValue", pageType);
        // Started for a result so onActivityResult can charge the chance when the create screen
        // returns RESULT_OK.
        startActivityForResult(intent, 1);
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_alpha);
    }

    @OnClick({R.id.lnCreateCount, R.id.ivVip})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any event is reported or a dialog is opened.
        if (BaseActivity.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivVip:
                ((MainActivity) requireActivity()).reportEvent("011_.1.1.0_paid6");
                ((MainActivity) requireActivity()).showPayDialog("012_.1.1.0_paid7");
                break;
            case R.id.lnCreateCount:
                showCallTaskDialog();
                break;
        }
    }

    /**
     * callTasks must already be loaded by onResume. This method prunes expired tasks before
     * listing, so the dialog shows only tasks still due.
     */
    private void showCallTaskDialog() {
        if (dialog != null && dialog.n()) return;
        if (callTasks.size() > 0) {
            // sizeList is the same live results object, not a copy. Deletions made in the loop
            // show in both sizeList and callTasks.
            RealmResults<CallTask> sizeList = callTasks;
            for (CallTask task : sizeList) {
                // A task counts as expired when its call time is at or before now. For example, a
                // callTime 1 ms in the past gives −1 and is deleted.
                boolean timeout = (task.getCallTime() - System.currentTimeMillis()) <= 0;
                if (timeout) {
                    realm.executeTransaction(realm -> task.deleteFromRealm());
                }
            }
            if (sizeList.isEmpty()) {
                tvCreateCount.setVisibility(View.GONE);
                tvRecentCallTime.setVisibility(View.GONE);
            } else {
                tvCreateCount.setVisibility(View.VISIBLE);
                tvCreateCount.setText(String.format(getString(pageType == 2 ? R.string.exist_wechat_count : R.string.exist_phone_count), String.valueOf(callTasks.size())));
            }
        }
        // A new dialog is built on each open. The list, title and adapter are bound in the content
        // callback below.
        dialog = g_2.w(requireContext());
        dialog.i(R.layout.dialog_call_task);
        dialog.g(false);
        dialog.d(R.color.bg_90000);
        dialog.h(new n.a.a.i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.c(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.d(view);
            }
        });
        dialog.m(Gravity.BOTTOM);
        dialog.r(R.id.tvCancel);
        dialog.e(holder -> {
            // Kept so the delete listener and refreshCallTasks can update the count in an open
            // dialog.
            titleView = holder.l(R.id.tvTitle);
            SwipeRecyclerView recyclerView = holder.l(R.id.rvContent);
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setOnItemMenuClickListener(menuClickListener);
            recyclerView.addItemDecoration(new SpacingItemDecoration(1, SizeUtils.dp2px(20.0F), true));
            if (pageType == 1) {
                titleView.setText(String.format(getString(R.string.exist_phone_count), String.valueOf(callTasks.size())));
            } else {
                titleView.setText(String.format(getString(R.string.exist_wechat_count), String.valueOf(callTasks.size())));
            }
            // The adapter receives the live results, so rows reflect Realm deletions once
            // notifyItemRemoved runs.
            adapter = new CallTaskAdapter(requireContext(), callTasks, this, pageType);
            recyclerView.setAdapter(adapter);
        });
        dialog.v();
    }

    @Override
    public void onCallTaskSelected(CallTask task, int position) {

    }

    /**
     * Deletes the swiped task by adapter position, which matches its index in callTasks because
     * the adapter is built on that same result set.
     */
    private OnItemMenuClickListener menuClickListener = (menuBridge, position) -> {
        // 任务列表Item的删除事件。
        if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) { // right-side menu
            // The Realm delete runs before the adapter is told the row is gone. By then
            // callTasks.size() already excludes it when the counts below are written.
            realm.executeTransaction(r -> callTasks.deleteFromRealm(position));
            adapter.notifyItemRemoved(position);

            if (pageType == 1) {
                titleView.setText(String.format(getString(R.string.exist_phone_count), String.valueOf(callTasks.size())));
            } else {
                titleView.setText(String.format(getString(R.string.exist_wechat_count), String.valueOf(callTasks.size())));
            }
            // The deleted task may have been the one being counted down. The timer is stopped, the
            // earliest remaining task is queried again and a new countdown starts.
            countDownTimer.cancel();
            RealmQuery<CallTask> taskRealmQuery = realm.where(CallTask.class);
            taskRealmQuery.equalTo("callType", pageType);
            taskRealmQuery.sort("time", Sort.ASCENDING);
            recentTask = taskRealmQuery.findFirst();
            startCountdown();

            tvCreateCount.setText(String.format(getString(pageType == 2 ? R.string.exist_wechat_count : R.string.exist_phone_count), String.valueOf(callTasks.size())));


            // When the last task is removed, the dialog closes and both summary labels are hidden.
            if (adapter.getItemCount() == 0) {
                dialog.k();
                tvCreateCount.setVisibility(View.GONE);
                tvRecentCallTime.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Each row gets a right menu: a blank 10 dp spacer next to the row, then the 66 dp delete
     * button. The delete listener acts only on right-side menus.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = SizeUtils.dp2px(66.0F);

        SwipeMenuItem deleteItem = new SwipeMenuItem(requireContext());
        deleteItem.setBackground(R.drawable.shape_bg_red_corner);
        deleteItem.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white)); // 文字颜色。
        deleteItem.setTextTypeface(Typeface.DEFAULT_BOLD);
        deleteItem.setTextSize(18); // 文字大小。
        deleteItem.setText(R.string.delete);
        deleteItem.setWidth(width); // 宽度。
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。

        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(requireContext());
        swipeMenuItem.setWidth(SizeUtils.dp2px(10.0F)); // 宽度。
        swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。

        rightMenu.addMenuItem(swipeMenuItem);
        rightMenu.addMenuItem(deleteItem);
    };

    @Override
    public void onResume() {
        super.onResume();
        ivVip.setVisibility(VipUtil.isVip() ? View.GONE : View.VISIBLE);
        // The old timer is stopped before refreshCallTasks may start a new one. Otherwise two
        // timers would write to tvRecentCallTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // More than one chance shows the count in tv_60fff. Exactly one shows 1 in tv_fff. Zero, a
        // negative count or VIP hides the label.
        if (preferences.getInt("chanceCount", 0) > 1 && !VipUtil.isVip()) {
            tvFreeCount.setVisibility(View.VISIBLE);
            tvFreeCount.setText(String.format(getString(R.string.free_call_count), preferences.getInt("chanceCount", 0)));
            tvFreeCount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_60fff));
        } else if (preferences.getInt("chanceCount", 0) == 1 && !VipUtil.isVip()) {
            tvFreeCount.setVisibility(View.VISIBLE);
            tvFreeCount.setText(String.format(getString(R.string.free_call_count), 1));
            tvFreeCount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_fff));
        } else {
            tvFreeCount.setVisibility(View.GONE);
        }
        // Reloads tasks on every return to the screen, which also deletes tasks whose time has
        // passed while away.
        refreshCallTasks();
        if (callTasks.isEmpty()) {
            tvCreateCount.setVisibility(View.GONE);
            tvRecentCallTime.setVisibility(View.GONE);
        } else {
            tvCreateCount.setVisibility(View.VISIBLE);
            tvCreateCount.setText(String.format(getString(pageType == 2 ? R.string.exist_wechat_count : R.string.exist_phone_count), String.valueOf(callTasks.size())));
        }
    }

    private void refreshCallTasks() {
        // callTasks is replaced with a new result set. An adapter built earlier keeps the results
        // it was given.
        RealmQuery<CallTask> taskRealmQuery = realm.where(CallTask.class);
        taskRealmQuery.sort("time", Sort.ASCENDING);
        taskRealmQuery.equalTo("callType", pageType);
        callTasks = taskRealmQuery.findAll();


        if (callTasks.size() > 0) {
            tvRecentCallTime.setVisibility(View.VISIBLE);
            // This query is built before the expired tasks are deleted but run only after, so it
            // sees the pruned data.
            RealmQuery<CallTask> taskRealmQueryRecent = realm.where(CallTask.class);
            taskRealmQueryRecent.equalTo("callType", pageType);
            taskRealmQueryRecent.sort("time", Sort.ASCENDING);

            for (CallTask task : callTasks) {
                boolean timeout = (task.getCallTime() - System.currentTimeMillis()) <= 0;
                if (timeout) {
                    realm.executeTransaction(r -> task.deleteFromRealm());
                }
            }
            // recentTask is the earliest task of this pageType that is still due. It is looked up
            // after the expired tasks above are deleted; null when none is left.
            recentTask = taskRealmQueryRecent.findFirst();

            startCountdown();
        } else {
            tvRecentCallTime.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        if (callTasks.isEmpty()) {
            tvCreateCount.setVisibility(View.GONE);
        } else {
            tvCreateCount.setVisibility(View.VISIBLE);
        }
        // The slide icon, background and type icon are chosen by pageType, with every value other
        // than 1 using the WeChat images.
        if (pageType == 1) {
            ivSlideIndicator.setImageResource(R.mipmap.ic_blue_slide);
            viewBg.setBackgroundResource(R.mipmap.ic_bg_call);
            ivCallType.setImageResource(R.mipmap.ic_indicator_phone);
            tvCreateCount.setText(String.format(getString(R.string.exist_phone_count), String.valueOf(callTasks.size())));
        } else {
            ivSlideIndicator.setImageResource(R.mipmap.ic_green_slide);
            viewBg.setBackgroundResource(R.mipmap.ic_bg_wechat_main);
            ivCallType.setImageResource(R.mipmap.ic_indicator_wechat);
            tvCreateCount.setText(String.format(getString(R.string.exist_wechat_count), String.valueOf(callTasks.size())));
        }
        if (titleView != null) {
            if (pageType == 1) {
                titleView.setText(String.format(getString(R.string.exist_phone_count), String.valueOf(callTasks.size())));
            } else {
                titleView.setText(String.format(getString(R.string.exist_wechat_count), String.valueOf(callTasks.size())));
            }
        }
    }

    private void startCountdown() {
        if (recentTask == null) {
            tvRecentCallTime.setVisibility(View.GONE);
            return;
        }
        // The call time is rounded down to a whole minute before now is subtracted. For example,
        // callTime 3,702,500 ms becomes 3,660,000 ms, and with now at 3,600,000 ms the delay is
        // 60,000 ms.
        long delayMinute = recentTask.getCallTime() / 1000 / 60;
        delayMinute = delayMinute * 1000 * 60;
        long currentTime = System.currentTimeMillis();
        delayMinute = delayMinute - currentTime;
        long interval = 1000;

        // A delay over one day has exactly one day removed, once. For example, 25 hours becomes 1
        // hour.
        if (delayMinute > 1000 * 60 * 60 * 24) {
            delayMinute = delayMinute - 1000 * 60 * 60 * 24;
        }

        countDownTimer = new CountDownTimer(delayMinute, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the fragment is detached, and getString would then fail,
                // so those ticks are skipped.
                if (!isAdded()) return;
                // Above 15,900 ms the label shows minutes rounded up: 60,000 ms shows 2 and 59,000
                // ms shows 1. From 501 to 15,900 ms it shows whole seconds, so 15,000 ms shows 15.
                // At 500 ms or less the label is hidden.
                if (millisUntilFinished > 15900) {
                    tvRecentCallTime.setText(String.format(getString(R.string.recent_call_time), String.valueOf((millisUntilFinished / 1000 / 60 + 1))));
                } else if (millisUntilFinished > 500) {
                    tvRecentCallTime.setText(String.format(getString(R.string.recent_call_time_second), String.valueOf((millisUntilFinished / 1000))));
                } else {
                    tvRecentCallTime.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent event) {
        // Only a change to VIP is handled. A false event leaves both views as they are until the
        // next onResume.
        if (event.isVip) {
            tvFreeCount.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("2313131", "onMessageEvent: 2");
        // Only type 9 is handled. It redraws the free-chance label with the same rules as
        // onResume.
        if (event.getType() == 9) {
            // requireActivity() throws when the fragment is not attached, so the event is dropped
            // in that case.
            if (!isAdded()) return;
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The preferences field is fetched again from SPUtils.getInstance() before chanceCount is
                    // read.
                    preferences = SPUtils.getInstance();
                    Log.e("2313131", "run: " + preferences.getInt("chanceCount", 0));
                    if (preferences.getInt("chanceCount", 0) > 1 && !VipUtil.isVip()) {
                        tvFreeCount.setVisibility(View.VISIBLE);
                        tvFreeCount.setText(String.format(getString(R.string.free_call_count), preferences.getInt("chanceCount", 0)));
                        tvFreeCount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_60fff));
                    } else if (preferences.getInt("chanceCount", 0) == 1 && !VipUtil.isVip()) {
                        tvFreeCount.setVisibility(View.VISIBLE);
                        tvFreeCount.setText(String.format(getString(R.string.free_call_count), 1));
                        tvFreeCount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_fff));
                    } else {
                        tvFreeCount.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before initView and onResume, so every later query and layout choice sees the
            // final pageType. A missing "pageValue" key gives 1.
            pageType = getArguments().getInt("pageValue", 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart to register(this) in initView, and it runs only while this is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
