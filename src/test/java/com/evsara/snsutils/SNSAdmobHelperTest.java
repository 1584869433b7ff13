/*
 * Runs SNSAdmobHelper inside ExampleActivity under Robolectric and checks its interstitial and
 * rewarded video: loading at session start, the listener messages in the log, and the reward given
 * to an SNSFBFuncCallback. Each test begins with the helper singletons and the shared rewarded
 * video cleared through SNSYouMiHelperTest.resetStatic.
 */
package com.evsara.snsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SNSAdmobHelperTest
{
    @Before
    public void setUp() throws Exception
    {
        SNSYouMiHelperTest.resetStatic(SNSAdmobHelper.class, "s_helper");
        SNSYouMiHelperTest.resetStatic(SNSYouMiHelper.class, "s_instance");
        SNSYouMiHelperTest.resetStatic(SNSUMengHelper.class, "s_instance");
        // MobileAds keeps one rewarded video for the whole process; clearing it stops one test's
        // loaded video from reaching the next.
        SNSYouMiHelperTest.resetStatic(MobileAds.class, "sRewardedVideoAd");
    }

    private static ExampleActivity startExample()
    {
        return Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    @Test
    public void initSessionLoadsTheInterstitialOnce()
    {
        SNSAdmobHelper helper = SNSAdmobHelper.getHelper();
        assertFalse(helper.isInterstitialAdLoaded());
        startExample();
        assertTrue(helper.isInterstitialAdLoaded());

        helper.showInterstitialAd();
        // After the show the ad is no longer loaded; a second initSession on a new Activity is
        // expected not to load it again.
        helper.initSession(Robolectric.buildActivity(ExampleActivity.class).get());
        assertFalse(helper.isInterstitialAdLoaded());
    }

    @Test
    public void showInterstitialAdOpensAndClosesIt()
    {
        startExample();
        SNSAdmobHelper.getHelper().showInterstitialAd();

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
        {
            lines.add(item.msg);
        }
        // One load at startup, then open and close from the single show, in that order under the
        // Ads tag.
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), lines);
    }

    @Test
    public void videoLoadsOnTheReloadCheckAndRewardsOnce()
    {
        startExample();
        SNSAdmobHelper helper = SNSAdmobHelper.getHelper();
        assertFalse(helper.isVideoLoaded());

        // The video is expected to load only after ten seconds of main-looper time have run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(helper.isVideoLoaded());

        List<Object> results = new ArrayList<>();
        helper.showVideo((result, data) -> results.add(result));
        // One show yields exactly one callback, whose result is the String rewarded.
        assertEquals(List.of("rewarded"), results);
    }
}
