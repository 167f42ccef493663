// Stand-in for the Unity engine, which is not rebuilt: the one member the plug-in uses.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Nothing here ever sets it, unlike Unity, which assigns the running activity.
     */
    public static Activity currentActivity;
}
