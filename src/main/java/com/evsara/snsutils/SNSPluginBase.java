package com.evsara.snsutils;

/**
 * The base class of the ad and analytics helpers.
 */
public class SNSPluginBase
{
}
