/*
 * Wraps the YouMi ad SDK behind one lazily created shared helper that other code reaches through
 * getHelper. initSession must come first: it stores the Activity, reads the app id and secret from
 * SNSConfigManager, sets up the ad, video, offer wall and spot managers, starts GatherService, and
 * only then sets isInitialized. Until that flag is set, the lifecycle, ad and points methods do
 * nothing and return defaults. The lifecycle methods forward pause, stop, destroy and exit to the
 * SDK managers. The show methods rely on the stored context being an Activity, and showVideo
 * reports its outcome to the caller through SNSFBFuncCallback.
 */
package com.evsara.snsutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.andrcool.gather.GatherService;

import net.youmi.android.AdManager;
import net.youmi.android.listener.Interface_ActivityListener;
import net.youmi.android.nm.bn.BannerManager;
import net.youmi.android.nm.bn.BannerViewListener;
import net.youmi.android.nm.sp.SplashViewSettings;
import net.youmi.android.nm.sp.SpotListener;
import net.youmi.android.nm.sp.SpotManager;
import net.youmi.android.nm.vdo.VideoAdListener;
import net.youmi.android.nm.vdo.VideoAdManager;
import net.youmi.android.nm.vdo.VideoAdSettings;
import net.youmi.android.os.OffersManager;
import net.youmi.android.os.PointsManager;

public class SNSYouMiHelper extends SNSPluginBase
{
    /**
     * The single shared instance. It is created by the first getHelper call and never replaced, so
     * every caller sees the same context and initialization flag.
     */
    private static SNSYouMiHelper s_instance = null;

    private String TAG = "SNSYouMiHelper";
    private Context mContext = null;
    /**
     * Set only at the end of a successful initSession and never cleared, not even by onDestroy or
     * onAppExit. After those calls, the show and points methods still reach the SDK.
     */
    private boolean isInitialized = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SNSYouMiHelper getHelper()
    {
        if (s_instance == null)
        {
            s_instance = new SNSYouMiHelper();

        }
        return s_instance;
    }

    public void initSession(Activity act)
    {
        do {
            // Stored before any check, so a later call (from the Activity that replaces a destroyed
            // one) and even a failed init keep this Activity. showBanner and showSplashAd cast it
            // back to Activity.
            this.mContext = act;

            if (this.isInitialized)
            {
                break;
            }

            // When either value is missing or empty, the method breaks out before the flag is set.
            // A later initSession call therefore tries the whole setup again rather than staying
            // disabled.
            String appId = SNSConfigManager.getConfigManager().getSystemInfoValue("kYouMiId");
            String appSecret = SNSConfigManager.getConfigManager().getSystemInfoValue("kYouMiSecret");

            if (appId == null || appId.length() == 0 || appSecret == null || appSecret.length() == 0)
            {
                break;
            }

            //初始化广告
            AdManager.getInstance(mContext).init(appId, appSecret, true);
            // The current user id is handed to the video manager before the preload request, so
            // the video ads fetched here are tied to that user.
            String userId = SNSConfigManager.getConfigManager().getCurrentUserID();

            //预加载
            VideoAdManager.getInstance(this.mContext).setUserId(userId);
            // Preloading here gives showVideo a ready resource. Without it, the first showVideo
            // call is more likely to fail with the not-ready code.
            VideoAdManager.getInstance(this.mContext).requestVideoAd(this.mContext);
            VideoAdManager.getInstance(this.mContext).checkVideoAdConfig();

            //通知应用启动
            OffersManager.getInstance(mContext).onAppLaunch();

            // 获取插屏管理实例
            SpotManager spotManager = SpotManager.getInstance(mContext);

            //设置开屏图片类型
            spotManager.setImageType(2);

            //设置开屏动画类型
            spotManager.setAnimationType(3);

            //启动适告服务
            GatherService.startGather(mContext);

            // This is the last step, so an exception from any SDK call above leaves the flag
            // false.
            this.isInitialized = true;
        } while (false);
    }

    /**
     * Apart from the guard, nothing happens here; no SDK manager is told about start.
     */
    public void onStart()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }
        } while (false);
    }

    /**
     * Like onStart, this forwards nothing to the SDK after the guard.
     */
    public void onResume()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }
        } while (false);
    }

    /**
     * Of the managers set up in initSession, only the spot manager is notified of pause.
     */
    public void onPause()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }
            // 获取插屏管理实例
            SpotManager spotManager = SpotManager.getInstance(mContext);

            // 通知插屏暂停
            spotManager.onPause();
        } while (false);
    }

    public void onStop()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // 获取插屏管理实例
            SpotManager spotManager = SpotManager.getInstance(mContext);

            // 通知插屏停止
            spotManager.onStop();
        } while (false);
    }

    /**
     * Releases the banner and spot resources for the current context. The flag stays true, so a
     * later show call goes to the SDK again.
     */
    public void onDestroy()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // 释放广告条
            BannerManager.getInstance(mContext).onDestroy();

            // 获取插屏管理实例
            SpotManager spotManager = SpotManager.getInstance(mContext);

            // 释放插屏实例占用的资源
            spotManager.onDestroy();
        } while (false);
    }

    /**
     * Pairs with the onAppLaunch call in initSession: the spot, video and offer wall managers each
     * record the exit.
     */
    public void onAppExit()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // 记录退出信息
            SpotManager.getInstance(this.mContext).onAppExit();

            VideoAdManager.getInstance(this.mContext).onAppExit();

            OffersManager.getInstance(this.mContext).onAppExit();

        } while (false);
    }

    public void showBanner()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // The analytics event is sent before the banner is built, so it is counted even when
            // no banner view comes back.
            SNSUMengHelper.getHelper().event("show_banner_ads");

            // The banner spans the full width at its own height and is pinned to the bottom
            // center. addContentView lays it over the Activity's existing content rather than
            // replacing it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The listener only logs request success, switching and failure; nothing is reported
            // back to the caller.
            View bannerView = BannerManager.getInstance(this.mContext).getBannerView(this.mContext,
                new BannerViewListener(){

                    @Override
                    public void onRequestSuccess()
                    {
                        SNSYouMiHelper.this.log("请求广告条成功");
                    }

                    @Override
                    public void onSwitchBanner()
                    {
                        SNSYouMiHelper.this.log("广告条切换");
                    }

                    @Override
                    public void onRequestFailed()
                    {
                        SNSYouMiHelper.this.log("请求广告条失败");
                    }
                }
            );
            // When getBannerView returns null, nothing is added and the call ends quietly. The
            // cast below requires that initSession was given an Activity.
            if (bannerView != null)
            {
                ((Activity)(this.mContext)).addContentView(bannerView, layoutParams);
            }

        } while (false);
    }

    /**
     * The outcome reaches cb as code 0 on completion and -1 on failure. An interrupted play
     * invokes no callback at all, and a null cb is allowed.
     */
    public void showVideo(final SNSFBFuncCallback cb)
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }
            // 实例化视频广告配置
            VideoAdSettings videoAdSettings = new VideoAdSettings();

            // 设置播放视频的提示语
            videoAdSettings.setInterruptTips("");

            // 展示视频广告
            VideoAdManager.getInstance(this.mContext).showVideoAd(this.mContext, videoAdSettings, new VideoAdListener() {

                // 广告开始播放
                @Override
                public void onPlayStarted() {
                    SNSYouMiHelper.this.log("开始播放视频");
                }

                // 广告播放被中断
                @Override
                public void onPlayInterrupted() {
                    SNSYouMiHelper.this.log("播放视频被中断");
                }

                // 广告播放失败
                @Override
                public void onPlayFailed(int errorCode) {
                    SNSYouMiHelper.this.log("视频播放失败");

                    // Codes 0 to 4 each log their own reason and any other code logs a generic
                    // retry message. Every failure code still ends in the same -1 callback below.
                    switch (errorCode) {
                        case 0:
                            SNSYouMiHelper.this.log("网络异常");
                            break;
                        case 1:
                            SNSYouMiHelper.this.log("视频暂无广告");
                            break;
                        case 2:
                            SNSYouMiHelper.this.log("视频资源还没准备好");
                            break;
                        case 3:
                            SNSYouMiHelper.this.log("视频展示间隔限制");
                            break;
                        case 4:
                            SNSYouMiHelper.this.log("视频控件处在不可见状态");
                            break;
                        default:
                            SNSYouMiHelper.this.log("请稍后再试");
                            break;
                    }
                    // Guarded because callers may pass null when they do not need the result.
                    if (cb!=null)
                    {
                        cb.onFuncCompleted(-1,null);
                    }
                }

                // 广告播放完成
                @Override
                public void onPlayCompleted() {
                    // Only this path reports success, so any reward logic behind cb runs just
                    // after a full play.
                    SNSYouMiHelper.this.log("视频播放成功");
                    if (cb!=null)
                    {
                        cb.onFuncCompleted(0,null);
                    }
                }
            });

        } while (false);
    }

    /**
     * Every result of the interstitial is only logged, so callers cannot tell whether it was
     * shown.
     */
    public void showSpotAd()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // 获取插屏管理实例
            SpotManager spotManager = SpotManager.getInstance(this.mContext);

            // 展示普通插屏
            spotManager.showSpot(this.mContext, new SpotListener() {
                @Override
                public void onShowSuccess() {
                    SNSYouMiHelper.this.log("插屏展示成功");
                }

                @Override
                public void onShowFailed(int errorCode) {
                    SNSYouMiHelper.this.log("插屏展示失败");
                    // Codes 0 to 4 each log a specific reason and any other code logs a generic
                    // message. No retry or callback follows a failure.
                    switch (errorCode) {
                        case 0:
                            SNSYouMiHelper.this.log("网络异常");
                            break;
                        case 1:
                            SNSYouMiHelper.this.log("暂无插屏广告");
                            break;
                        case 2:
                            SNSYouMiHelper.this.log("插屏资源还没准备好");
                            break;
                        case 3:
                            SNSYouMiHelper.this.log("请勿频繁展示");
                            break;
                        case 4:
                            SNSYouMiHelper.this.log("请设置插屏为可见状态");
                            break;
                        default:
                            SNSYouMiHelper.this.log("请稍后再试");
                            break;
                    }
                }

                @Override
                public void onSpotClosed() {
                    SNSYouMiHelper.this.log("插屏被关闭");
                }

                @Override
                public void onSpotClicked(boolean isWebPage) {
                    SNSYouMiHelper.this.log("插屏被点击");
                }
            });
        } while (false);
    }

    /**
     * Hides the interstitial only while isSpotShowing reports it visible, so calling this when
     * nothing is showing has no effect.
     */
    public void closeSpotAd()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            SpotManager spotManager = SpotManager.getInstance(this.mContext);
            if(spotManager.isSpotShowing()){
                spotManager.hideSpot();
            }
        } while (false);
    }

    public void showSplashAd()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // A fresh full-screen container is made on each call and added to the Activity first.
            // The same container and params are then handed to the splash settings so the SDK
            // draws the splash inside it.
            RelativeLayout splash = new RelativeLayout(this.mContext);

            // FILL_PARENT is the older Android name for the same value as MATCH_PARENT.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);
            ((Activity)(this.mContext)).addContentView(splash, params);

            SplashViewSettings splashViewSettings = new SplashViewSettings();

            //设置展示失败时不自动跳转
            splashViewSettings.setAutoJumpToTargetWhenShowFailed(false);
            //设置开屏view容器
            splashViewSettings.setSplashViewContainerAndLayoutParams(splash, params);
            //展示开屏广告
            SpotManager.getInstance(this.mContext).showSplash(this.mContext,splashViewSettings, new SpotListener() {
                @Override
                public void onShowSuccess() {
                    SNSYouMiHelper.this.log("开屏展示成功");
                }

                @Override
                public void onShowFailed(int errorCode) {
                    SNSYouMiHelper.this.log("开屏展示失败");
                    // The default branch logs the raw number, for example code 7 gives the message
                    // errorCode: 7, unlike the generic text in the other two switches.
                    switch (errorCode) {
                        case 0:
                            SNSYouMiHelper.this.log("网络异常");
                            break;
                        case 1:
                            SNSYouMiHelper.this.log("暂无开屏广告");
                            break;
                        case 2:
                            SNSYouMiHelper.this.log("开屏资源还没准备好");
                            break;
                        case 3:
                            SNSYouMiHelper.this.log("开屏展示间隔限制");
                            break;
                        case 4:
                            SNSYouMiHelper.this.log("开屏控件处在不可见状态");
                            break;
                        default:
                            SNSYouMiHelper.this.log("errorCode: %d", errorCode);
                            break;
                    }
                }

                @Override
                public void onSpotClosed() {
                    SNSYouMiHelper.this.log("开屏被关闭");
                }

                @Override
                public void onSpotClicked(boolean isWebPage) {
                    SNSYouMiHelper.this.log("开屏被点击");
                }
            });
        } while (false);
    }

    /**
     * Opens the offer wall. The destroy callback is empty, so closing the wall triggers nothing
     * here, such as a points refresh.
     */
    public void showOfferWall()
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // 显示广告墙
            OffersManager.getInstance(mContext).showOffersWall(new Interface_ActivityListener() {
                /**
                 * 积分墙销毁后回调
                 */
                @Override
                public void onActivityDestroy(Context context)
                {

                }
            });
        } while (false);
    }

    // 查询积分余额
    public float qureyPoints()
    {
        // Returns 0 before initialization, which callers cannot tell apart from a real zero
        // balance.
        float ret = 0;
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // The balance comes straight from PointsManager for the stored context.
            ret = PointsManager.getInstance(this.mContext).queryPoints();

        } while (false);
        return ret;
    }

    public boolean spendPoints(float points)
    {
        // Stays false when not initialized, so a spend before initSession always reports failure.
        boolean ret = false;
        do {
            if (!this.isInitialized)
            {
                break;
            }

            // The result is whatever PointsManager reports; no local balance is kept or checked
            // first.
            ret = PointsManager.getInstance(this.mContext).spendPoints(points);

        } while (false);
        return ret;
    }

    /**
     * Every message is itself used as a format pattern, so a literal percent sign in a message
     * must be written as %%.
     */
    void log(String format, Object... args)
    {
         Log.d(this.TAG, String.format(format, args));
    }

    /**
     * Unlike the other methods this is not gated by isInitialized; it uses whatever context
     * initSession last stored.
     */
    protected void showShortToast(String format, Object... args)
    {
        Toast.makeText(this.mContext, String.format(format, args), Toast.LENGTH_SHORT).show();
    }
}
