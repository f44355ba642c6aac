/*
 * Builds the settings screen, which shows a list of entries, a more-apps banner, an upgrade entry
 * and a red dot. initView registers with EventBus, and onDestroy unregisters it. Between those
 * calls, the two subscribers hide the upgrade entry or the dot when events arrive. The banner's
 * closed state is stored under the preference "is_more_app_close" and is checked on every load
 * path. onPayClick and onRestoreClick share the same unlock steps. Each stores VIP, closes the
 * dialog and posts a VipEvent, which this activity's own subscriber also receives.
 */
package com.wellato.jtub.v45iy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.ms.banner.Banner;

import app.call.core.common.event.VipEvent;
import com.wellato.jtub.v45iy.util.MessageEvent;
import com.wellato.jtub.v45iy.util.VipUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;
    @BindView(R.id.flProVip)
    public FrameLayout flProVip;
    @BindView(R.id.lnMoreApp)
    public LinearLayout lnMoreApp;
    @BindView(R.id.bannerMore)
    public Banner bannerMore;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any event is posted, or the subscribers miss it, and it must be matched
        // by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The dot shows when the stored value differs from the config value. For example, stored
        // "0" and config "2" makes it visible. When neither is set, both default to "0" and the
        // dot keeps its layout visibility.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        BFYMethod.setShowMoreApp(iv_close);
        BFYMethod.setShowMoreApp(iv_ad);
        BFYMethod.setShowMoreApp(lnMoreApp);
        // The banner is loaded before the closed flag is checked. On the cached path the banner is
        // set visible and then hidden straight away by the block below. The request path checks
        // the flag itself.
        loadMoreAppBanner();
        if (PreferenceUtil.getBoolean("is_more_app_close", false)) {
            iv_close.setVisibility(View.GONE);
            bannerMore.setVisibility(View.GONE);
            iv_ad.setVisibility(View.GONE);
        }
    }

    /**
     * Uses cached config pictures when there are any. Otherwise it requests them once and shows
     * the banner only on success with a non-null list, unless the user has closed it. On failure
     * or null the banner keeps its layout visibility.
     */
    public final void loadMoreAppBanner() {
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            bannerMore.setVisibility(View.VISIBLE);
            bannerMore.v(BFYConfig.getMoreAppPics(), new BannerImageLoader(this))
                    .r(0)
                    .y();
        } else {
            BFYRequest.getMoreAppPic((success, entityList) -> {
                if (success) {
                    if (entityList != null && !PreferenceUtil.getBoolean("is_more_app_close", false)) {
                        // The request callback is moved to the UI thread because views may only be
                        // changed there. The banner reads BFYConfig again rather than entityList.
                        // A banner the user has closed stays closed.
                        runOnUiThread(() -> {
                            bannerMore.setVisibility(View.VISIBLE);
                            bannerMore.v(BFYConfig.getMoreAppPics(), new BannerImageLoader(this))
                                    .r(0)
                                    .y();
                        });
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_close, R.id.flAboutUs, R.id.flEditFastCall, R.id.flFeedback, R.id.flInvited, R.id.flScore, R.id.ivPageBack, R.id.flProVip, R.id.flMoreApp})
    public void onClick(View v) {
        // Entries guarded by a top-activity check return early when that screen is already in
        // front, so a repeated tap does not open a second copy.
        switch (v.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.flProVip:
                // The two strings are event keys, passed through unchanged. The report is made
                // before the pay dialog opens.
                reportEvent("014_.1.1.0_paid9");
                showPayDialog("015_.1.1.0_paid10");
                break;
            case R.id.flEditFastCall:
                reportEvent("023_.1.1.0_function7");
                // return leaves onClick at once, skipping the break and the launch.
                if (ActivityUtils.getTopActivity() instanceof EditFastCallActivity) return;
                startActivity(new Intent(this, EditFastCallActivity.class));
                break;
            case R.id.flFeedback:
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(this, UrlType.UrlTypeFeedBack);
                break;
            case R.id.flScore:
                BFYMethod.score(this);
                break;
            case R.id.flInvited:
                BFYMethod.share(this);
                break;
            case R.id.flMoreApp:
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(this, UrlType.UrlTypeMoreApp);
                break;
            case R.id.flAboutUs:
                if (ActivityUtils.getTopActivity() instanceof AboutActivity) return;
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.iv_close:
                // The flag is persisted, so initView and the banner request callback keep the
                // banner hidden on later visits too.
                PreferenceUtil.put("is_more_app_close", true);
                bannerMore.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                iv_ad.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Supplies one banner page per picture URL. It keeps the activity so that a tap on a page can
     * open the more-apps page from it.
     */
    public static class BannerImageLoader implements f.l.a.b.a<String> {
        public BFYBaseActivity activity;

        public BannerImageLoader(BFYBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public View a(Context context, int position, String data) {
            // The layout is inflated with no parent, and the banner attaches the returned view
            // itself.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ImageView imageView = inflate.findViewById(R.id.ivBanner);
            // Only the top-left and top-right corners get a 4 dp radius, and the bottom corners
            // stay square. MultiTransformation applies both corners to one bitmap.
            RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(SizeUtils.dp2px(4.0F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation transformation2 = new RoundedCornersTransformation(SizeUtils.dp2px(4.0F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            MultiTransformation transformation = new MultiTransformation<>(transformation1, transformation2);
            RequestOptions options = RequestOptions.bitmapTransform(transformation);
            Glide.with(context).load(data).apply(options).into(imageView);
            // A tap does nothing while a WebActivity is already on top, which avoids stacking web
            // pages.
            imageView.setOnClickListener(v -> {
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(activity, UrlType.UrlTypeMoreApp);
            });
            return inflate;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is repeated on every resume, so a VIP change made on another screen is
        // reflected when the user comes back.
        flProVip.setVisibility(VipUtil.isVip() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent vipEvent) {
        // 升级Vip结果
        if (vipEvent.isVip) {
            flProVip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent EventMessage) {
        // Only type 10 hides the dot. Every other type is ignored.
        if (EventMessage.getType() == 10) {
            iv_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPayClick(String goodsId) {
        super.onPayClick(goodsId);
        // goodsTitle and goodsDetail are inherited fields, and they must be set before pay is
        // called.
        PayUtil.setGoodInfo(goodsTitle, goodsDetail);
        // The price comes from the config key "money" and falls back to "38" when that key is
        // absent.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "38"), () -> {
            reportEvent("016_.1.1.0_paid11");
            VipUtil.setVip(true);
            dismissPayDialog();
            refreshPayState(1);
            // This post also reaches onMessageEvent(VipEvent) in this activity, which hides
            // flProVip again.
            EventBus.getDefault().post(new VipEvent(true));
        });
    }

    @Override
    public void onRestoreClick(String goodsId) {
        super.onRestoreClick(goodsId);
        // Same unlock steps as onPayClick, but without the purchase report event.
        PayUtil.restorePay(this, () -> {
            VipUtil.setVip(true);
            dismissPayDialog();
            refreshPayState(1);
            EventBus.getDefault().post(new VipEvent(true));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister call matches the register call in initView, so no event is delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
