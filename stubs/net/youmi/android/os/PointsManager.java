// Stand-in for the YouMi ad SDK's PointsManager: a points balance kept in memory.
package net.youmi.android.os;

import android.content.Context;
import android.util.Log;

public class PointsManager
{
    private static PointsManager sInstance;
    private float mBalance;

    public static synchronized PointsManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new PointsManager();
        }
        return sInstance;
    }

    public float queryPoints()
    {
        return mBalance;
    }

    public boolean spendPoints(float points)
    {
        if (points > mBalance)
        {
            return false;
        }
        mBalance -= points;
        Log.d("PointsManager", "spent " + points);
        return true;
    }

    /** Not called by the library: only a test's own call awards points. */
    public void awardPoints(float points)
    {
        mBalance += points;
    }
}
