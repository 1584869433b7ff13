/*
 * Checks SNSYouMiHelper and SNSConfigManager under Robolectric: ExampleActivity starts the
 * sessions and forwards lifecycle events, and each test reads back the callback results gathered
 * by cb, the children added to the Activity's content view, or messages logged under a tag. setUp
 * clears every helper singleton and the config manager, so each test rereads the properties and
 * begins a new session.
 */
package com.evsara.snsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.youmi.android.os.PointsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SNSYouMiHelperTest
{
    private final List<Object> results = new ArrayList<>();
    private final SNSFBFuncCallback cb = (result, data) -> results.add(result);

    /** The helpers are process-wide singletons: each test starts with new ones. */
    static void resetStatic(Class<?> type, String field) throws Exception
    {
        // setAccessible lets the private static field be written; once it is set to null, the next
        // getHelper or getConfigManager call builds a new instance. A name that is not a declared
        // field of that class throws NoSuchFieldException.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception
    {
        resetStatic(SNSYouMiHelper.class, "s_instance");
        resetStatic(SNSUMengHelper.class, "s_instance");
        resetStatic(SNSAdmobHelper.class, "s_helper");
        resetStatic(SNSConfigManager.class, "s_instance");
    }

    private static ExampleActivity startExample()
    {
        return Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    private static List<String> helperLog()
    {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SNSYouMiHelper"))
        {
            lines.add(item.msg);
        }
        return lines;
    }

    private static ViewGroup content(ExampleActivity activity)
    {
        // android.R.id.content is the Activity's content FrameLayout; tests count its children
        // before and after a call to find what the helper added.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void initSessionTurnsTheHelperOn()
    {
        SNSYouMiHelper helper = SNSYouMiHelper.getHelper();
        helper.showVideo(cb);
        assertTrue(results.isEmpty());
        // Before any session starts, showVideo is expected to give no callback and the points
        // query 0.
        assertEquals(0f, helper.qureyPoints(), 0f);

        startExample();
        helper.showVideo(cb);
        assertEquals(List.of(0), results);
    }

    @Test
    public void initSessionStaysOffWithoutSecretAndCanTryAgain() throws Exception
    {
        Field f = SNSConfigManager.class.getDeclaredField("mSystemInfo");
        f.setAccessible(true);
        Properties info = (Properties) f.get(SNSConfigManager.getConfigManager());
        // Removes kYouMiSecret from the live Properties, so the session that ExampleActivity
        // starts finds no secret.
        String secret = (String) info.remove("kYouMiSecret");
        ExampleActivity activity = startExample();
        SNSYouMiHelper.getHelper().showVideo(cb);
        assertTrue(results.isEmpty());

        info.setProperty("kYouMiSecret", secret);
        // With the secret back, a second initSession on the same Activity is expected to succeed,
        // and results then holds just the 0 from this call.
        SNSYouMiHelper.getHelper().initSession(activity);
        SNSYouMiHelper.getHelper().showVideo(cb);
        assertEquals(List.of(0), results);
    }

    @Test
    public void appExitReleasesTheVideo()
    {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        controller.get().finish();
        // finish() makes isFinishing true, so destroy() also sends onAppExit, after which
        // showVideo is expected to fail with -1.
        controller.pause().stop().destroy();

        SNSYouMiHelper.getHelper().showVideo(cb);
        // A null callback must be accepted: results still holds only the -1 from the call above.
        SNSYouMiHelper.getHelper().showVideo(null);
        assertEquals(List.of(-1), results);
        assertTrue(helperLog().contains("视频播放失败"));
    }

    @Test
    public void showVideoReportsCompletion()
    {
        startExample();
        SNSYouMiHelper.getHelper().showVideo(cb);
        SNSYouMiHelper.getHelper().showVideo(null);
        assertEquals(List.of(0), results);
    }

    @Test
    public void showBannerAddsOneFullWidthBannerAtTheBottom()
    {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        int before = content(activity).getChildCount();
        SNSYouMiHelper.getHelper().showBanner();

        assertEquals(before + 1, content(activity).getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                content(activity).getChildAt(before).getLayoutParams();
        // The banner is expected at index before, full width and pinned to the bottom centre.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

        // After a rotation the banner goes to the new Activity.
        ExampleActivity rotated = controller.recreate().get();
        before = content(rotated).getChildCount();
        SNSYouMiHelper.getHelper().showBanner();
        assertEquals(before + 1, content(rotated).getChildCount());
    }

    @Test
    public void spotShowsOnceThenCloses()
    {
        startExample();
        SNSYouMiHelper helper = SNSYouMiHelper.getHelper();
        helper.closeSpotAd();
        helper.showSpotAd();
        helper.showSpotAd();
        // Expected trace: the first close, with nothing shown, logs nothing; the first show logs
        // one line, the second show two, the next close one and the last close nothing, four lines
        // in all.
        helper.closeSpotAd();
        helper.closeSpotAd();

        assertEquals(List.of("插屏展示成功", "插屏展示失败", "请勿频繁展示", "插屏被关闭"), helperLog());
    }

    @Test
    public void showSplashAdFillsTheContentWithTheSplash()
    {
        ExampleActivity activity = startExample();
        int before = content(activity).getChildCount();
        SNSYouMiHelper.getHelper().showSplashAd();

        // The splash is the new child at index before, a full-size container holding the one view
        // placed in it.
        ViewGroup splash = (ViewGroup) content(activity).getChildAt(before);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        assertEquals(1, splash.getChildCount());
        assertEquals(List.of("开屏展示成功"), helperLog());
    }

    @Test
    public void showOfferWallOpensTheWall()
    {
        startExample();
        SNSYouMiHelper.getHelper().showOfferWall();
        // Exactly one OffersManager log line about the offer wall means the wall was opened once.
        assertEquals(1, ShadowLog.getLogsForTag("OffersManager").stream()
                .filter(item -> item.msg.contains("offer wall")).count());
    }

    @Test
    public void spendPointsTakesOnlyWhatTheBalanceCovers()
    {
        startExample();
        SNSYouMiHelper helper = SNSYouMiHelper.getHelper();
        float start = helper.qureyPoints();
        PointsManager.getInstance(null).awardPoints(10);
        assertEquals(start + 10, helper.qureyPoints(), 0f);

        assertTrue(helper.spendPoints(start + 4));
        // Spending start + 4 from start + 10 leaves 6 whatever the starting balance, since
        // PointsManager is not reset between tests; 7 then exceeds 6, so that spend fails and the
        // balance stays at 6.
        assertEquals(6, helper.qureyPoints(), 0f);
        assertFalse(helper.spendPoints(7));
        assertEquals(6, helper.qureyPoints(), 0f);
    }

    @Test
    public void configGivesNullForAnAbsentKeyAndKeepsOneUserId()
    {
        SNSConfigManager config = SNSConfigManager.getConfigManager();
        assertEquals("YOUR_YOUMI_APP_ID", config.getSystemInfoValue("kYouMiId"));
        assertNull(config.getSystemInfoValue("kNoSuchKey"));
        // getCurrentUserID makes its id on the first call and keeps it, so two calls match.
        assertEquals(config.getCurrentUserID(), config.getCurrentUserID());
    }
}
