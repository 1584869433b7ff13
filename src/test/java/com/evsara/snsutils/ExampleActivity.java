/*
 * Ties the helpers to the Activity lifecycle: onCreate starts the UMeng, AdMob and YouMi sessions
 * with this Activity, and each later callback passes the same event on to SNSYouMiHelper.
 */
package com.evsara.snsutils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plays the app's part: a game's main Activity joins the library this way.
 */
public class ExampleActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SNSUMengHelper.getHelper().initSession(this);
        SNSAdmobHelper.getHelper().initSession(this);
        SNSYouMiHelper.getHelper().initSession(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        SNSYouMiHelper.getHelper().onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SNSYouMiHelper.getHelper().onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        SNSYouMiHelper.getHelper().onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        SNSYouMiHelper.getHelper().onStop();
    }

    @Override
    protected void onDestroy()
    {
        SNSYouMiHelper.getHelper().onDestroy();
        // isFinishing is false when the Activity is destroyed only to be recreated, as on a
        // rotation, so onAppExit is sent just on a real exit.
        if (isFinishing())
        {
            SNSYouMiHelper.getHelper().onAppExit();
        }
        super.onDestroy();
    }
}
