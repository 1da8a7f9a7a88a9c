/*
 * Wraps the AppLovin MAX SDK behind MchGGinterface. It keeps one shared instance that shows a
 * banner, an interstitial, a rewarded video, an MREC and a rotating native ad, and passes SDK
 * events to the caller's ChGgListener. appInit reads ad unit ids and layout numbers from string
 * resources. activityInit then records the screen size and starts the SDK; only after the SDK
 * reports init are the MREC, interstitial and rewarded loads scheduled. appInit must run before
 * activityInit, because getResId reads appcon. activityInit must run before any show call, because
 * every show call casts context to Activity.
 */
package com.brirelio.mchgg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.max.sdk.R;
import com.brirelio.publicInterface.ChGgListener;
import com.brirelio.publicInterface.MchGGinterface;
import com.brirelio.publicInterface.RunUICallback;

import java.util.concurrent.TimeUnit;

public class ChggManager implements MchGGinterface{
    /**
     * These ids are filled in appInit from string resources of the same names, and each ad object
     * is built from them when it is created.
     */
    public static String InsertADID;//插屏广告ID
    public static String APPID = "";
    public static String BannerID = "";
    public static String SPLASH_POS_ID = "";
    public static String VIDEO_POS_ID = "";
    public static String APPKEY = "";
    /**
     * getInstance assigns this lazily, and the constructor assigns it as well, so a later direct
     * new ChggManager() replaces the shared object.
     */
    public static ChggManager instance;
    /**
     * ToastShow and TToastshow show a real toast only when this is true; otherwise they go through
     * DebugLogLog.
     */
    boolean istest = false;
    /**
     * 0 puts the banner frame at the top of the content view; any other value puts it at the
     * bottom.
     */
    public int BannerAD_Y = 0;

    /**
     * icon_x and icon_y are percentages of the screen width and height, used as the left and top
     * margins of the MREC and native containers.
     */
    public int icon_x = 0;
    public int icon_y = 0;
    /**
     * A percentage scale for the native ad box, which is 200x150 dp at 100.
     */
    public   int iconSize = 100;
    /**
     * The number of seconds between native ad refreshes; a value of 0 or less never starts the
     * refresh loop.
     */
    public int  icon_flush = 0;
    public  String merc_ADID = "";
    public  int timead40 = 0;

    String TG = "OPPOADManager";
    String TAG = "OPPOADManager";
    long jgestatime = 0;
    /**
     * Set once by the first activityInit, and not updated after a rotation.
     */
    int screenWidth;
    int screenHeight;
    int screenOrientation;
    /**
     * 1 opens the mediation debugger in initsdk. It stays 0 when the resource is missing or not a
     * number, because appInit catches that failure.
     */
    int debugOpen = 0;

    View adView;
    long fstime;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    /**
     * Not synchronized, so it is meant to be called from one thread, such as the UI thread.
     */
    public static ChggManager getInstance(){
        if(null == instance){
            instance = new ChggManager();
        }
        return instance;
    }
    /**
     * None of the lifecycle hooks below pause, resume or destroy any ad object.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onNewIntentInvoked(Intent intent) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public ChggManager(){
        instance = this;
    }

    /**
     * Each setting is found by name through getResId. Numeric settings go through Integer.valueOf,
     * so a missing resource or non-numeric text throws out of appInit, and later settings are left
     * unset. The one exception is debugOpen, which is wrapped in its own try.
     */
    @Override
    public void appInit(Application context) {
        // This must be assigned before the first getResId call, because getResId looks names up in
        // this application's resources and package.
        appcon = context;
        System.out.println("===初始化===");
        APPID = context.getResources().getString(getResId("APPID","string"));
        APPKEY = context.getResources().getString(getResId("APPKEY","string"));
        InsertADID =  context.getResources().getString(getResId("InsertADID","string"));
        BannerID =  context.getResources().getString(getResId("BannerID","string"));
        VIDEO_POS_ID = context.getResources().getString(getResId("VIDEO_POS_ID","string"));
        SPLASH_POS_ID = context.getResources().getString(getResId("SPLASH_POS_ID","string"));
        // The minimum number of seconds between two shown interstitials; cpingObg enforces it.
        cping_jg = Integer.valueOf(context.getResources().getString(getResId("cping_jg","string")));
        BannerAD_Y = Integer.valueOf(context.getResources().getString(getResId("BannerAD_Y","string")));
        merc_ADID =  context.getResources().getString(getResId("merc_ADID","string"));

        icon_flush = Integer.valueOf(context.getResources().getString(getResId("icon_flush","string")));
        icon_x = Integer.valueOf(context.getResources().getString(getResId("icon_x","string")));
        icon_y = Integer.valueOf(context.getResources().getString(getResId("icon_y","string")));
        iconSize = Integer.valueOf(context.getResources().getString(getResId("iconSize","string")));
        try {
            debugOpen = Integer.valueOf(context.getResources().getString(getResId("debugOpen","string")));
        }catch (Exception e){
            e.printStackTrace();
        }
        System.out.println(APPID + "," + APPKEY+ "," + InsertADID+ "," + BannerID+ "," + VIDEO_POS_ID+ "," + SPLASH_POS_ID+ ","+BannerAD_Y+",cping_jg:"+cping_jg);

    }

    /**
     * This is static, so it stays set even if a new ChggManager later becomes the shared instance.
     */
    static boolean initOnce;
    /**
     * The activity from the latest activityInit. Every ad view and ad object below is built on it,
     * and it is cast to Activity.
     */
    Context context;
    /**
     * rc runs from onSdkInitialized, so the ad loads that activityInit schedules through rc start
     * only after the SDK has finished initializing.
     */
    public void initsdk(Activity context, RunUICallback rc){
        System.out.println("=========context===APPID====" + APPID);
        if(debugOpen == 1) {
            AppLovinSdk.getInstance(context).showMediationDebugger();
            System.out.println("=========关闭debug开关====");
        }
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                rc.uiCallBack();
                System.out.println("========初始化结束====");


            }
            });
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.getInstance(context).initializeSdk(config -> {


        });

    }

    /**
     * Returns null for a null context, and also when any Throwable comes out of the label lookup.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }
    Context appcon;
    @Override
    public void activityInit(Activity context) {
        this.context = context;
        // initOnce is static and set by the first call, so later activityInit calls only take the
        // new context and do not repeat setup or schedule the timers again.
        if(!initOnce){
            initOnce = true;
            // The display size is read only on this first pass; the MREC and native placement read
            // the size again when they run.
            screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
            // screenOrientation is portrait when taller than wide and landscape otherwise. The
            // banner layout branches on this value.
            if (screenHeight > screenWidth) {
                screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }
            Log.i(TG, "==========init");
            initsdk(context, new RunUICallback() {
                @Override
                public void uiCallBack() {
                    // new Handler() binds to the looper of the thread running uiCallBack. The MREC
                    // and interstitial load 2 s after SDK init, and the rewarded ad 2 s after
                    // that.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            initMerc();
                            initInsert();
                        }
                    },2000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            initVideo();
                        }
                    },4000);

                }
            });
            // This timer starts 10 s after the first activityInit and does not wait for SDK init.
            if(icon_flush > 0){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showNativeRepeatedly();
                    }
                },10000);
            }

        }
    }

    /**
     * Returns 0 when no resource has that name, and getString(0) then throws in appInit.
     */
    public int getResId(String name, String defType) {
        return appcon.getResources().getIdentifier(name,defType,appcon.getPackageName());
    }
    int cping_jg; //单位秒
    @Override
    public void hengfObj(ChGgListener cgl) {
        bannerListener = cgl;
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old view is destroyed and its frame taken out of the content view, so
                // repeated calls do not stack banner frames.
                if(mBannerView != null) {
                    mBannerView.destroy();
                    ((ViewGroup) fl.getParent()).removeView(fl);
                    if (mBannerView.getParent() != null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                }
                Log.i(TG, "=====BannerID====+" + BannerID);
                fl = new FrameLayout(context);
                FrameLayout.LayoutParams params = null;
                // Portrait uses the full display width and a height of width/6.4. For a 1080 px
                // wide display this gives a 1080x168 px frame.
                if(screenOrientation == Configuration.ORIENTATION_PORTRAIT){
                    int bbw = context.getResources().getDisplayMetrics().widthPixels;
                    params = new FrameLayout.LayoutParams(bbw, (int) (bbw/6.4f));
                    fl.setLayoutParams(params);
                    System.out.println("h");

                }else{
                    // In landscape the banner's frame is 3/5 of the display width and starts 1/5 of
                    // screenWidth from the left, which centres it. On a 2000 px screen it is 1200
                    // px wide with a 400 px left margin.
                    int bbw = context.getResources().getDisplayMetrics().widthPixels * 3/5;

                    params = new FrameLayout.LayoutParams(bbw, (int) (bbw/6.4f));
                    params.leftMargin = screenWidth * 5/25;
                    fl.setLayoutParams(params);
                    System.out.println("w");
                }

                // Gravity is set on params after setLayoutParams, which is the same object, so the
                // change still reaches the frame passed to addContentView.
                if(BannerAD_Y == 0){
                    params.gravity = Gravity.TOP;

                }else{
                    params.gravity = Gravity.BOTTOM;
                }


                ((Activity)context).addContentView(fl,params);

                // Built without a format argument, so the unit id alone decides the banner type.
                mBannerView = new MaxAdView(BannerID, context);

                // The banner fills its frame: the frame's margin is not applied a second time.
                mBannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                fl.addView(mBannerView);

                mBannerView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        System.out.println("=banner=onAdLoaded==");

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        if(bannerListener != null){
                            bannerListener.onGgShow();
                        }
                        System.out.println("==onAdDisplayed==");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        if(bannerListener != null){
                            bannerListener.onClose(false);
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        if(bannerListener != null){
                            bannerListener.onClick();
                        }
                    }

                    // Failure is reported with an empty message, and no retry is scheduled in this
                    // class.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        if(bannerListener != null){
                            bannerListener.onFailed("");
                        }
                        System.out.println("error:" + error.getCode()+","+error.getMessage());
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        if(bannerListener != null){
                            bannerListener.onFailed("");
                        }
                        System.out.println("error:" + error.getCode()+","+error.getMessage());
                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }
                });
                // The view loads once, then startAutoRefresh hands later reloads to the SDK until
                // hideHengfObg stops them.
                mBannerView.loadAd();
                mBannerView.setVisibility(View.VISIBLE);

                mBannerView.startAutoRefresh();
            }
        });
    }
    MaxAdView mBannerView;
    ChGgListener bannerListener;
    FrameLayout fl;

    /**
     * All four ToastShow and TToastshow overloads behave alike: any duration argument is ignored,
     * and a shown toast is always LENGTH_LONG.
     */
    public  void ToastShow(Context context,String msg){
        if(istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }else{
            DebugLogLog(context,msg);
        }

    }

    public  void ToastShow(Context context,String msg,int duration){
        if(istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }else{
            DebugLogLog(context,msg);
        }

    }
    public  void TToastshow(Context context,String msg,int duration){
        if(istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }else{
            DebugLogLog(context,msg);
        }

    }
    public  void TToastshow(Context context,String msg){
        if(istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }else{
            System.out.println(msg);
            DebugLogLog(context,msg);
        }
    }

    /**
     * A toast appears only when the ChggTakeValueDeal flag returned by getGDOpen is 1; any other
     * value writes to logcat under the tag "print".
     */
    public  void DebugLogLog(Context context,String msg){
        System.out.println("getGDOpen" + ChggTakeValueDeal.getInstance().getGDOpen());
        if( ChggTakeValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }else{
            Log.i("print","log:"+msg);
        }
    }

    ChGgListener insertListener;
    MaxInterstitialAd mInterstitialAd;

    /**
     * Starting at 0 makes the first cpingObg pass the throttle, since the current time minus 0 is
     * far above any interval.
     */
    long cpjgtime = 0;
    @Override
    public void cpingObg(ChGgListener cgl) {
        insertListener = cgl;
        // Throttle: cping_jg is in seconds, so with cping_jg = 30 calls within 30000 ms of
        // cpjgtime, the time the last interstitial was shown, return early.
        if(System.currentTimeMillis() - cpjgtime < cping_jg * 1000){
            System.out.println("time not count" + (System.currentTimeMillis() - cpjgtime));
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("zx---2");
                Log.i(TG, "++++++++++++++++loadInsertAd++id+" + InsertADID);
                Log.i(TG, "++++++++++++++++appid++id+" + APPID);
                // The interstitial unit id goes through ToastShow, which is visible only in test
                // or debug-toast mode.
                ToastShow(context,InsertADID);
                if(mInterstitialAd == null) {
                    initInsert();
                    return;
                }else{
                    System.out.println("mInterstitialAd.isReady：" + mInterstitialAd.isReady());
                    if(mInterstitialAd.isReady()){
                        System.out.println("showad");
                        mInterstitialAd.showAd();
                    }else{
                        System.out.println("reload");
                        mInterstitialAd.loadAd();
                    }
                }
            }
        });

    }

    /**
     * Creates a new MaxInterstitialAd bound to the current activity and starts its first load. A
     * later call replaces the field, but the old object's listener keeps reloading it.
     */
    void initInsert() {
        mInterstitialAd = new MaxInterstitialAd(InsertADID, (Activity) context);

        mInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                System.out.println("==insert loaded==");
                // retryAttempt is shared with the rewarded ad, so a success here also resets the
                // rewarded backoff.
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                if(insertListener != null) {
                    insertListener.onFailed("");
                }
                System.out.println(error.getCode() + "," + error.getMessage());
                // Retry with exponentially higher delays, up to 64 seconds
                retryAttempt++;
                // Traced: after the first failure retryAttempt is 1, giving 2 s; the third gives 8
                // s; from the sixth on, Math.min caps the exponent at 6, giving 64000 ms.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mInterstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if(insertListener != null) {
                    insertListener.onFailed("");
                }
                System.out.println(error.getCode() + "," + error.getMessage());
                // A display failure reloads at once, without the backoff that load failures use.
                mInterstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                if(insertListener != null) {
                    insertListener.onGgShow();
                }
                // The throttle window in cpingObg counts from the moment an ad is displayed, not
                // from when it was requested.
                cpjgtime = System.currentTimeMillis();
                System.out.println("onAdDisplayed");
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                if(insertListener != null) {
                    insertListener.onClick();
                }
                System.out.println("onClick");
            }

            // The caller gets no onClose for an interstitial; hiding only loads the next ad.
            @Override
            public void onAdHidden(final MaxAd ad)
            {

                mInterstitialAd.loadAd();
                System.out.println("onAdHidden");
            }
        });

        mInterstitialAd.loadAd();
        System.out.println("loadAd");
    }

    MaxAdView mMercAdView;
    // The MREC's own listener: its events are not the interstitial caller's.
    ChGgListener mercListener;
    /**
     * Set to true on the first MREC display and never cleared in this class; showMerc relies on it
     * to choose between reshowing and rebuilding.
     */
    boolean ismercloaded = false;
    /**
     * Builds the MREC inside a fresh container and stores that container in nativeAdContainer, the
     * same field showNative uses. The first native load then finds and reuses or replaces this
     * MREC's container.
     */
    void initMerc() {

        // These locals shadow the fields, so placement uses the current display size rather than
        // the size recorded in activityInit.
        int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();

        // The old container is only emptied here; it is not detached from the activity.
        if(nativeAdContainer != null){
            nativeAdContainer.removeAllViews();
        }
        nativeAdContainer = new FrameLayout(context);
        ViewGroup layout= (ViewGroup)LayoutInflater.from(context).inflate(R.layout.merclayout,null);//导入布局
        ViewGroup mercFrame= layout.findViewById(R.id.containr_merc);
        // containr_merc must be removed from its inflated parent first, because a view that
        // already has a parent cannot be added to nativeAdContainer.
        layout.removeView(mercFrame);//清除父布局
        nativeAdContainer.addView(mercFrame);//添加到自己的父布局
        ViewGroup adFrame = mercFrame.findViewById(R.id.advcont);
        mMercAdView = new MaxAdView( merc_ADID, MaxAdFormat.MREC, (Activity) context );


        int w = AppLovinSdkUtils.dpToPx(context,300);
        int h = AppLovinSdkUtils.dpToPx(context,220);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w,h);

        // For example, with icon_x = 10 on a 1080 px wide screen the left margin is 108 px; icon_y
        // works the same way against the height.
        lp.leftMargin = screenWidth * (icon_x)/100;
        lp.topMargin = screenHeight * (icon_y)/100;

        // The close button is made visible only once an ad has been displayed. A click hides just
        // the MREC view and stops its refresh, and the container stays attached.
        View close = mercFrame.findViewById(R.id.logo_iv1_image);

        mMercAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mMercAdView.setListener(new MaxAdViewAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                System.out.println("==insert loaded==");
                retryAttempt_merc = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                if(mercListener != null) {
                    mercListener.onFailed("");
                }
                System.out.println(error.getCode() + "," + error.getMessage());
                // Retry with exponentially higher delays, up to 64 seconds
                retryAttempt_merc++;
                // The MREC has its own retry counter, so its backoff is independent of the
                // interstitial and rewarded ads.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt_merc ) ) );

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mMercAdView.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if(mercListener != null) {
                    mercListener.onFailed("");
                }
                System.out.println(error.getCode() + "," + error.getMessage());
                mMercAdView.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                if(mercListener != null) {
                    mercListener.onGgShow();
                }
                ismercloaded = true;
                System.out.println("onAdDisplayed");
                close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                if(mercListener != null) {
                    mercListener.onClick();
                }
                System.out.println("onClick");
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {

                mMercAdView.loadAd();
                System.out.println("onAdHidden");
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

        // The load starts before the view is added to adFrame, and the container is attached to
        // the activity last, with lp placing it by the icon percentages.
        mMercAdView.loadAd();
        // mMercAdView was assigned above, so this check always passes.
        if(mMercAdView != null){
            adFrame.addView(mMercAdView);
            mMercAdView.setVisibility(View.VISIBLE);
            mMercAdView.startAutoRefresh();


            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMercAdView.setVisibility(View.GONE);
                    mMercAdView.stopAutoRefresh();
                }
            });
        }
        ((Activity)context).addContentView(nativeAdContainer,lp);

        System.out.println("loadAd");
    }

    /**
     * Shows a native ad, then reschedules itself every icon_flush seconds for as long as the
     * process lives. With icon_flush = 30 the loop runs every 30000 ms, with the first run 10 s
     * after activityInit.
     */
    void showNativeRepeatedly(){
        System.out.println("show merc");
        showNative();
        new Handler().postDelayed(new Runnable() {
            public void run() {        showNativeRepeatedly();

            }
        },  icon_flush * 1000);

    }


    /**
     * Reshows the MREC only after it has displayed once; otherwise it builds a new one through
     * initMerc.
     */
    void showMerc(){
        if(mMercAdView != null && ismercloaded){
            mMercAdView.setVisibility(View.VISIBLE);
            mMercAdView.startAutoRefresh();
            nativeAdContainer.setVisibility(View.VISIBLE);


        }else{
            initMerc();
        }



    }

    /**
     * The native ad on screen now, kept with nativeAdLoader so that both can be destroyed when the
     * next ad arrives.
     */
    private MaxAd nativeAd;
    private MaxNativeAdView nativeAdView;
    private MaxNativeAdLoader nativeAdLoader;

    FrameLayout nativeAdContainer;
    private FrameLayout nativeAdLayout;
    private Button mCreativeButton;

    /**
     * Each call builds a new binder, view and loader, and starts one load. Whatever was shown
     * before is released only when the new ad arrives in onNativeAdLoaded; a loader whose load
     * fails is destroyed at once.
     */
    void showNative() {
        // Create the native ad view binder

            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();

            // Create a native ad view
            nativeAdView = new MaxNativeAdView( binder, context );

            // Create native ad loader
            final MaxNativeAdLoader loader = new MaxNativeAdLoader( merc_ADID, context );
            // A no-op revenue listener; revenue events are dropped.
            loader.setRevenueListener( ad -> {} );
            loader.setNativeAdListener( new MaxNativeAdListener()
            {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
                {

                    // When a previous native ad exists it is destroyed with its loader, and its
                    // container is taken off the activity, so that a fresh container is built below.
                    if ( nativeAd != null )
                    {
                        nativeAdLoader.destroy( nativeAd );
                        nativeAdLoader.destroy();
                        ((ViewGroup) nativeAdContainer.getParent()).removeView( nativeAdContainer );
                        nativeAdContainer = null;
                    }
                    // The loader that produced the ad on screen is kept, so that the next
                    // successful load can destroy both.
                    nativeAdLoader = loader;

                    int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
                    int screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();

                    // Always a fresh container: the one held before may be the MREC's, which is
                    // already attached to the activity and cannot be added again.
                    nativeAdContainer = new FrameLayout(context);
                    ViewGroup layout= (ViewGroup)LayoutInflater.from(context).inflate(R.layout.merclayout,null);//导入布局
                    ViewGroup mercFrame= layout.findViewById(R.id.containr_merc);
                    layout.removeView(mercFrame);//清除父布局
                    View close = mercFrame.findViewById(R.id.logo_iv1_image);
                    close.setVisibility(View.VISIBLE);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing only hides the container, and the next refresh tick makes it
                            // visible again.
                            nativeAdContainer.setVisibility(View.GONE);
                        }
                    });

                    nativeAdContainer.addView(mercFrame);


                    FrameLayout adFrame = mercFrame.findViewById(R.id.advcont);

                    int w = AppLovinSdkUtils.dpToPx(context,200);
                    int h = AppLovinSdkUtils.dpToPx(context,150);

                    // With iconSize = 100 the box is 200x150 dp; with 50 it becomes 100x75 dp, and
                    // the integer division drops any fraction.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w * iconSize/100,h* iconSize/100);

                    lp.leftMargin = screenWidth * (icon_x)/100;
                    lp.topMargin = screenHeight * (icon_y)/100;

                    nativeAdLayout = adFrame;
                    ((Activity)context).addContentView(nativeAdContainer,lp);

                    nativeAd = ad;
                    nativeAdLayout.removeAllViews();
                    // nativeAdView here is the callback's parameter, which shadows the field of
                    // the same name.
                    nativeAdLayout.addView(nativeAdView);

                    System.out.println("loaded");
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
                {
                    System.out.println(error.getCode() + "," + error.getMessage());
                    // Only the failed loader is destroyed, so the ad already on screen and its
                    // loader stay in place.
                    loader.destroy();
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad)
                {

                    System.out.println("onNativeAdClicked");
                    // A click hides the container, and the next refresh tick shows it again.
                    nativeAdContainer.setVisibility(View.GONE);
                }

                @Override
                public void onNativeAdExpired(final MaxAd ad) {}
            } );

        // Makes the existing container visible again while a new ad loads: the MREC's on the
        // first call, then the last native ad's.
        if(nativeAdContainer != null){
            nativeAdContainer.setVisibility(View.VISIBLE);
        }


            // Load the ad
            loader.loadAd( nativeAdView );
            System.out.println("native");

    }



    FrameLayout.LayoutParams vlp;
    /**
     * Builds the rewarded ad and starts its first load. onAdDisplayed starts loading the next ad
     * while the current one plays, and onAdHidden loads again after close.
     */
    void initVideo() {
        mRewardVideoAd = MaxRewardedAd.getInstance(VIDEO_POS_ID, (Activity) context);
        mRewardVideoAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

                // The reward is reported here on completion, and again as the flag passed to
                // onClose when the ad is hidden.
                isVideoFinished = true;
                if(videoListener != null){
                    videoListener.onCompleteAward();

                }
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // This resets the retry counter that the interstitial also uses.
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Cleared for each ad shown, so onAdHidden reports a reward only for the ad that
                // played to completion, even when the next one has loaded in the meantime.
                isVideoFinished = false;
                mRewardVideoAd.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if(videoListener != null){
                    // For example, if the user closes before completion the flag is still false,
                    // and the caller receives onClose(false).
                    videoListener.onClose(isVideoFinished);
                }
                mRewardVideoAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if(videoListener != null){
                    videoListener.onClick();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + error.getCode()+","+error.getMessage());
                DebugLogLog(context, "onRewardedVideoAdFailed:" + error.getCode()+","+error.getMessage());
                if (videoListener != null) {
                    videoListener.onFailed("");
                }
                // Retry with exponentially higher delays, up to 64 seconds
                retryAttempt++;
                // The same backoff as the interstitial: 2, 4, 8 and so on up to 64 s, but counted
                // on the shared retryAttempt.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mRewardVideoAd.loadAd();
                    }
                }, delayMillis );

            }

            // A display failure reports to the caller without starting a reload here.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + error.getCode()+","+error.getMessage());
                DebugLogLog(context, "onRewardedVideoAdFailed:" + error.getCode()+","+error.getMessage());
                if (videoListener != null) {
                    videoListener.onFailed("");
                }
            }
        });
        mRewardVideoAd.loadAd();

    }



    MaxRewardedAd mRewardVideoAd;
    ChGgListener videoListener;
    @Override
    public boolean isSpingReady() {
        return true;
    }
    @Override
    public void preloadSping() {
    }

    @Override
    public void spingObj(ChGgListener vcbl) {

        videoListener = vcbl;
        if (mRewardVideoAd == null) {
            initVideo();

            return;
        }

        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        } else {
            mRewardVideoAd.loadAd();
        }
    }

    /**
     * Shared by the interstitial and the rewarded ad, so a failure of either raises the delay for
     * the other's next failure.
     */
    int retryAttempt;
    int retryAttempt_merc;
    boolean isVideoFinished;
    boolean videofinsih;
    private int retryAttempt_reward;

    @Override
    public void hideHengfObg() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mBannerView == null) {
                    return;
                }
                mBannerView.setVisibility(View.GONE);
                mBannerView.stopAutoRefresh();

                if(mBannerView != null) {

                    if (mBannerView.getParent() != null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                }
            }
        });
    }

    public void fullScreenVideo(ChGgListener vcbl) {

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
            });

    }

    /**
     * Only replaces videoListener, so later rewarded events go to vcbl; the posted runnable just
     * prints.
     */
    public void rewardVideo(ChGgListener vcbl) {
        videoListener = vcbl;
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("==rewardVideo===");
            }
            });


    }

    public void preloadRewardvideo() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
            });


    }

    @Override
    public void hideNativeCpingObg() {

    }

    @Override
    public void nativeCpingObg(int x, int y, int size, ChGgListener cgl) {

    }

    @Override
    public void fsSpingObj(ChGgListener cgl) {

    }


}
