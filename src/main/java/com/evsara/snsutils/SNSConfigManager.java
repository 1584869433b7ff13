package com.evsara.snsutils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * Serves the app's system info, read once from SystemInfo.properties on the class path.
 */
public class SNSConfigManager
{
    private static SNSConfigManager s_instance = null;

    private Properties mSystemInfo;
    private String mUserID = null;

    public static SNSConfigManager getConfigManager()
    {
        if (s_instance == null)
        {
            s_instance = new SNSConfigManager();
        }
        return s_instance;
    }

    private SNSConfigManager()
    {
        this.mSystemInfo = new Properties();
        try (InputStream in = SNSConfigManager.class.getResourceAsStream("/SystemInfo.properties"))
        {
            if (in != null)
            {
                this.mSystemInfo.load(in);
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("SystemInfo.properties can't be read", e);
        }
    }

    /**
     * The key's value, or null when the key is absent.
     */
    public String getSystemInfoValue(String key)
    {
        return this.mSystemInfo.getProperty(key);
    }

    /**
     * There is no sign-in, so the user id is a random one made on the first call.
     */
    public String getCurrentUserID()
    {
        if (this.mUserID == null)
        {
            this.mUserID = UUID.randomUUID().toString();
        }
        return this.mUserID;
    }
}
