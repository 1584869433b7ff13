package com.evsara.snsutils;

/**
 * Tells the caller how an ad call ended: an int code from SNSYouMiHelper, a String from
 * SNSAdmobHelper.
 */
public interface SNSFBFuncCallback
{
    void onFuncCompleted(Object result, Object data);
}
