/*
 * Wraps Google Mobile Ads interstitial and rewarded video ads behind one shared instance returned
 * by getHelper. initSession must run first: it initializes the SDK, creates and loads the
 * interstitial, attaches both listeners and starts a loop that retries loading both ad kinds every
 * ten seconds. Callers then check readiness with isInterstitialAdLoaded or isVideoLoaded and
 * display ads with the two show methods. The callback passed to showVideo receives "rewarded" or
 * "closed" from the rewarded video listener.
 */
package com.evsara.snsutils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class SNSAdmobHelper extends SNSPluginBase{	
	public static  String TAG = "SNSAdmobHelper";
	private boolean mInitialized = false;
    private Activity mContext=null;
    static  SNSAdmobHelper s_helper = null;
    
    /**
     * Callback for the one pending rewarded video. showVideo sets it, a later showVideo call
     * replaces it before delivery, and the listener clears it after its first delivery.
     */
    private SNSFBFuncCallback mVideoCallback  = null;
    
    /**
     * Creates the shared instance lazily on the first call; every later call returns that same
     * object.
     */
    public static SNSAdmobHelper getHelper(){
    	if (s_helper == null){
    		s_helper = new SNSAdmobHelper();
    	}
    	return s_helper;
    }
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mVideoRewardAd;
    public void initSession(Activity context){
    	// Only the first call does any setup. A later call, such as from the Activity that
    	// replaces a destroyed one, only stores its Activity in mContext.
    	mContext = context;
    	if (!mInitialized){
    		mInitialized = true;
    		
    		MobileAds.initialize(mContext, "YOUR_ADMOB_APP_ID");
    		
    		mInterstitialAd = new InterstitialAd(mContext);
    		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    		AdRequest adRequest = new AdRequest.Builder().build();
    		mInterstitialAd.loadAd(adRequest);
    		
        	mVideoRewardAd = MobileAds.getRewardedVideoAdInstance(mContext);
        	
        	// A Handler built with no arguments binds to the calling thread's Looper, so
        	// initSession needs a thread that has one, such as the main thread, and the reload
        	// loop runs on it.
        	Handler handler=new Handler();  
        	
        	// Every 10 seconds, reload whichever ads are not yet loaded
        	Runnable run = new Runnable() { 
				@Override 
				public void run() {
					// Skipping an interstitial that is still loading avoids starting a second
					// request for it.
					if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()){
						mInterstitialAd.loadAd(new AdRequest.Builder().build());
					}
					
					AdRequest request   = new AdRequest.Builder().build();					
					Log.d(TAG, "is test device: " + request.isTestDevice(mContext));
					
					if (mVideoRewardAd != null && !mVideoRewardAd.isLoaded()){
						mVideoRewardAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", request);	
					}
					
					// Re-posts itself, so the check repeats every 10*1000 = 10000 ms for as long
					// as the handler's thread runs; nothing here stops it.
					handler.postDelayed(this, 10*1000);
				} 
        	};
            
        	// The first pass runs 10 seconds after init, so until then the rewarded video has no
        	// load request and only the interstitial load started above is in flight.
        	handler.postDelayed(run, 10*1000);
    		
    		mInterstitialAd.setAdListener(new AdListener() {
        	    @Override
        	    public void onAdLoaded() {
        	        // Code to be executed when an ad finishes loading.
        	    	Log.i("Ads", "onAdLoaded");
        	    }

        	    @Override
        	    public void onAdFailedToLoad(int errorCode) {
        	        // Code to be executed when an ad request fails.
        	    	Log.i("Ads", "onAdFailedToLoad");
        	    }

        	    @Override
        	    public void onAdOpened() {
        	        // Code to be executed when the ad is displayed.
        	    	Log.i("Ads", "onAdOpened");
        	    }

        	    @Override
        	    public void onAdLeftApplication() {
        	        // Code to be executed when the user has left the app.
        	    	Log.i("Ads", "onAdLeftApplication");
        	    }

        	    @Override
        	    public void onAdClosed() {
        	    	Log.i("Ads", "onAdClosed");
        	    }
    		});
        	
        	MobileAds.getRewardedVideoAdInstance(mContext).setRewardedVideoAdListener(new RewardedVideoAdListener(){
				@Override
				public void onRewardedVideoAdLoaded() {
			        Log.i("RewardedVideoAd","onRewardedVideoAdLoaded");
				}

				@Override
				public void onRewardedVideoAdOpened() {
			        Log.i("RewardedVideoAd","onRewardedVideoAdOpened");
				}

				@Override
				public void onRewardedVideoStarted() {
			        Log.i("RewardedVideoAd","onRewardedVideoStarted");
				}

				@Override
				public void onRewardedVideoAdClosed() {
			        Log.i("RewardedVideoAd","onRewardedVideoAdClosed");
				    
				    // Whichever of onRewarded and this close event fires first delivers to the
				    // callback and clears it, so a viewer who earns the reward and then closes the
				    // video produces only "rewarded".
				    if (mVideoCallback  != null){
				        mVideoCallback.onFuncCompleted("closed", null);	
				        mVideoCallback = null;
				    }
				}

				@Override
				public void onRewarded(RewardItem rewardItem) {
			        Log.i("RewardedVideoAd","onRewarded");
				    if (mVideoCallback  != null){
				        mVideoCallback.onFuncCompleted("rewarded", null);	
				        mVideoCallback = null;
				    }
				}

				@Override
				public void onRewardedVideoAdLeftApplication() {
			        Log.i("RewardedVideoAd","onRewardedVideoAdLeftApplication");
				}

				@Override
				public void onRewardedVideoAdFailedToLoad(int errorCode) {
			        Log.i("RewardedVideoAd","onRewardedVideoAdFailedToLoad");
				}
        		
        	});
    	}
    }
    
	public boolean isInterstitialAdLoaded()    {
		// Returns false before initSession, while mInterstitialAd is still null.
		if (!mInitialized) return false;
		return mInterstitialAd.isLoaded();
	}
	
	public void showInterstitialAd() {
		if (mInitialized){			
			// A load started here readies an ad for a later call; show is called in the same step
			// whether or not an ad is loaded.
			if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()){
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
			mInterstitialAd.show();
		}
	}
	
	/**
	 * Reads mContext, so initSession must already have stored an Activity.
	 */
	public boolean isVideoLoaded() {
		return MobileAds.getRewardedVideoAdInstance(mContext).isLoaded();
	}
	
	public void showVideo(SNSFBFuncCallback cb){
		// Stored before show so that the listener set up in initSession can report the outcome to
		// this callback.
		mVideoCallback = cb;
		
		MobileAds.getRewardedVideoAdInstance(mContext).show();
	}
}
