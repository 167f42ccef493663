/*
 * Reads the current Unity activity's package versionCode.
 */
package jp.ne.obbelor.networks;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UserAgent {
    public static long GetVersionCode() {
        Activity unityActivity = UnityPlayer.currentActivity;
        try {
            return unityActivity.getPackageManager().getPackageInfo(unityActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any lookup failure yields 0, indistinguishable from a real zero.
            return 0L;
        }
    }
}
