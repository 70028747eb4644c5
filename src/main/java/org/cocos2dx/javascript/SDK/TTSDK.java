/*
 * Loads and shows banner, full-screen video, reward video and interstitial ads through TTAdNative,
 * and reports results to the JS side through BrigeJS. init must run once before onCreate, because
 * onCreate calls get(), which throws until init has run. onCreate then reads the slot IDs, creates
 * mTTAdNative, adds the banner container to the AppActivity and starts loading the banner and both
 * videos. Loaded ads live in static fields that the show methods read on the UI thread: a ready ad
 * is shown, otherwise JS gets 0 and a new load starts. Closing or dismissing an ad clears its
 * field and loads the next one.
 */
package org.cocos2dx.javascript.SDK;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.BrigeJS;
import org.cocos2dx.javascript.Helper;

public class TTSDK {
    private static String TTAppID = "";
    /**
     * Guards init so TTAdSdk is initialised once; get() refuses to run until it is true.
     */
    private static boolean sInit;
    private static TTAdNative mTTAdNative;
    private static RelativeLayout mBannerContainer;
    /**
     * Requested banner visibility; showBanner and hideBanner set it on the UI thread, and a banner
     * that finishes loading later adopts it.
     */
    public static Boolean isShowBanner=false;
    private static TTInteractionAd mttInteractionAd;
    /**
     * Null until a reward video has loaded and cached, and reset to null when that ad closes;
     * showRewardVideoAd tests it.
     */
    public static TTRewardVideoAd mttRewardVideoAd;
     /**
      * Ad slot IDs from game config, empty strings until onCreate reads them.
      */
     private static String FullScreenVideoID = "",RewardVideoID = "",InteractionID = "",BannerID = "";
    /**
     * Set by createBannerContainer; every show and hide method posts to its UI thread, so they
     * need onCreate to have run.
     */
    private static AppActivity activity;
    public static void init(Context context) {
        if (!sInit) {
            // Read before buildConfig, which passes TTAppID to the builder.
            TTAppID=Helper.getTuyouGameConfig(context,"TTSDK_APP_ID");
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    /**
     * 获取TTAdManager，SDK未初始化时抛出异常
     * @return
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
       return TTAdSdk.getAdManager();
    }

    /**
     * Needs init first and an AppActivity context, since createBannerContainer casts it.
     */
    public static void onCreate(Context context) {
        //读取广告的代码位ID
        FullScreenVideoID=Helper.getTuyouGameConfig(context,"TTSDK_FULLSCREENVIDEO_ID");
        RewardVideoID=Helper.getTuyouGameConfig(context,"TTSDK_REWARDVIDEO_ID");
        InteractionID=Helper.getTuyouGameConfig(context,"TTSDK_INTERACTION_ID");
        BannerID=Helper.getTuyouGameConfig(context,"TTSDK_BANNER_ID");

        //创建TTAdNative对象，用于调用广告SDK的API
        mTTAdNative = TTSDK.get().createAdNative(context);
        // The IDs and mTTAdNative are set before any load, because each load method builds its
        // slot from an ID and calls mTTAdNative.
        createBannerContainer(context);
        loadFullScreenVideo(FullScreenVideoID);//把广告信息加载才能放出广告
        loadRewardVideoAd(RewardVideoID);
    }

    /**
     * 创建横幅广告容器并加载横幅广告
     *
     */
    public static void createBannerContainer(Context context) {
        // The container spans the screen width and sits at the bottom centre; it stays attached,
        // and afterwards only its children and visibility change.
        mBannerContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Throws ClassCastException for any context that is not an AppActivity.
        activity=(AppActivity)context;
        activity.addContentView(mBannerContainer, bannerLayoutParams);
        // Loading comes after the container is added, since the load callbacks write into
        // mBannerContainer.
        loadBannerAd(BannerID);
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(TTAppID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("demo")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
    }


    /**
     * 加载横幅广告
     */
    private static void loadBannerAd(String codeId) {
        // Requests one banner at 600 by 150 dp, a 4:1 ratio.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)// 单位dp
                .setAdCount(1)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load empties the container, so no earlier banner stays on screen.
                mBannerContainer.removeAllViews();
                Log.e("loadBannerAd",message);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or a null view leaves the container unchanged.
                if (ad == null) {
                    return;
                }
                //获取横幅广告view
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //设置轮播的时间间隔
                ad.setSlideIntervalTime(25 * 1000);
                // Clearing first means a reload, such as one from preloadAD, replaces the banner
                // instead of stacking another one.
                mBannerContainer.removeAllViews();
                //把横幅广告放到容器中
                final int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
                // The banner is the full screen width and a quarter of that tall, matching the 4:1
                // request; on a display 1080 pixels wide it is 1080 by 270 pixels.
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth*0.25));
                layout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                mBannerContainer.addView(bannerView,layout);
                // Applies the visibility last requested through showBanner or hideBanner, so a
                // banner hidden before it loaded stays hidden.
                if(isShowBanner)
                    showBanner();
                else
                    hideBanner();
                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                    }
                });
            }
        });
    }
    public static void showBanner() {
        // The flag is set inside the posted Runnable so it changes together with the view on the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.VISIBLE);
                isShowBanner = true;
            }
        });
    }
    public static void hideBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.GONE);
                isShowBanner = false;
            }
        });
    }
    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideoAd(String codeId) {
        //调用AdSlot的一些API，配置广告ID，广告宽高，使用声音
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(2) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //调用loadRewardVideoAd加载视频,实现回调接口
        mTTAdNative.loadRewardVideoAd(adSlot,new TTRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                Log.e("loadRewardVideoAd",message);
            }
            @Override
            public void onRewardVideoCached() {
                super.onRewardVideoCached();
                // A reward ad becomes showable only once its video is cached; tempAd was filled
                // earlier by onRewardVideoAdLoad through its super call.
                mttRewardVideoAd =tempAd;
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The super call stores the ad in tempAd, which onRewardVideoCached later
                // publishes.
                super.onRewardVideoAdLoad(ad);
                //设置广告互动监听回调
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Kept per loaded ad: it stays false until onRewardVerify sets it, so a video
                    // closed without verification reports 0.
                    private boolean rewarded;
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Reports 1 to JS only for a verified reward, else 0, then drops the spent
                        // ad and requests the next one.
                        AppsFlayerSDK.trackEvent(AppsFlayerSDK.Event_AD_RewardVideo_Close,null);
                        BrigeJS.runJsCallBack(BrigeJS.ShowRewardVideoMethod, rewarded ? 1 : 0);
                        // Clearing before the reload makes any showRewardVideoAd call during the
                        // new load take the report-0 branch instead of replaying a spent ad.
                        mttRewardVideoAd = null;
                        loadRewardVideoAd(RewardVideoID);//重新加载广告视频
                    }
                    @Override
                    public void onVideoComplete() {

                    }
                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The latest verification result is the one onAdClose sends.
                        rewarded = rewardVerify;

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            });
    }


    /**
     * 显示激励视频广告
     */
    public static void showRewardVideoAd() {
        // Runs on the UI thread. With a cached ad it logs the play event and shows the ad, and the
        // result reaches JS later from onAdClose; without one, JS gets 0 at once and a new load is
        // requested.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    AppsFlayerSDK.trackEvent(AppsFlayerSDK.Event_AD_RewardVideo_Play,null);
                    mttRewardVideoAd.showRewardVideoAd(activity);
                } else {
                    BrigeJS.runJsCallBack(BrigeJS.ShowRewardVideoMethod, 0);
                    loadRewardVideoAd(RewardVideoID);
                }
            }
        });
    }

    /**
     * 加载全屏视频广告
     */
    public static void loadFullScreenVideo(String codeId) {
        // Requests a 1080 by 1920 full-screen video for the given slot, with the same orientation
        // value as the reward video.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(2) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告，对请求回调的广告作渲染处理,加载广告实例
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTFullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                Log.e("loadFullScreenVideo",message);
            }

            @Override
            public void onFullScreenVideoCached() {
                super.onFullScreenVideoCached();
                // As with reward videos, the ad is published only after caching, taking the tempAd
                // stored by onFullScreenVideoAdLoad.
                mttFullVideoAd=tempAd;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stores the ad in tempAd before the interaction listener is attached, so the
                // cached callback can hand it on.
                super.onFullScreenVideoAdLoad(ad);
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Drops the spent ad and starts the next load before telling JS the ad
                        // closed with result 1.
                        AppsFlayerSDK.trackEvent(AppsFlayerSDK.Event_AD_FullScreenVideo_Close,null);
                        mttFullVideoAd=null;
                        loadFullScreenVideo(FullScreenVideoID);//重新加载广告视频
                        BrigeJS.runJsCallBack(BrigeJS.ShowFullScreenVideoMethod,1);
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

        });
    }

    /**
     * Null until a full-screen video is cached, and cleared when it closes.
     */
    public static TTFullScreenVideoAd mttFullVideoAd;

    /**
     * 显示全屏视频广告
     */
    public static void showFullScreenVideoAd() {
        activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Mirrors showRewardVideoAd: a cached ad logs the play
                                       // event and is shown; otherwise JS gets 0 for
                                       // ShowFullScreenVideoMethod and a load starts. After a
                                       // showing, onAdClose reports 1.
                                       if(mttFullVideoAd!=null){
                                           AppsFlayerSDK.trackEvent(AppsFlayerSDK.Event_AD_FullScreenVideo_Play,null);
                                           mttFullVideoAd.showFullScreenVideoAd(activity);
                                       }else{
                                           BrigeJS.runJsCallBack(BrigeJS.ShowFullScreenVideoMethod,0);
                                           loadFullScreenVideo(FullScreenVideoID);
                                       }

                                   }
                               }
        );
    }


    /**
     * 加载插屏广告
     */
    public static void loadInteractionAd(String codeId) {
        // Interstitial loads start only here and on dismissal; neither onCreate nor preloadAD
        // calls this, so the first showInteractionAd only triggers a load and a later call shows
        // the ad.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                                     .setSupportDeepLink(true)
                                     .setImageAcceptedSize(600, 900)
                                     .build();

        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("loadInteractionAd",message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // Unlike the videos, the interstitial can be shown as soon as it loads, with no
                // cache step.
                mttInteractionAd=ad;
                mttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // Each dismissal drops the spent ad and fetches a replacement.
                        mttInteractionAd=null;
                        loadInteractionAd(InteractionID);
                    }

                    @Override
                    public void onAdClicked() {
                    }
                    @Override
                    public void onAdShow() {
                    }
                });
            }

        });
    }
    /**
     * 显示插屏广告
     */
    public static void showInteractionAd() {
        activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Shows a loaded interstitial; otherwise it only starts a
                                       // load and reports nothing to JS.
                                       if(mttInteractionAd!=null){
                                           mttInteractionAd.showInteractionAd(activity);
                                       }else{
                                           loadInteractionAd(InteractionID);
                                       }
                                   }
                               }
        );
    }

    /**
     * Acts only when Helper.isNetConnected is true, and then re-requests the banner and both
     * videos; a cached video keeps its place until the new one caches and overwrites it.
     */
    public static void preloadAD() {
        if (Helper.isNetConnected()) {
            loadBannerAd(BannerID);
            loadFullScreenVideo(FullScreenVideoID);//把广告信息加载才能放出广告
            loadRewardVideoAd(RewardVideoID);
        }
    }
}
