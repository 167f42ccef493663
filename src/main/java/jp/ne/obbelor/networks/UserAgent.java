package jp.ne.obbelor.networks;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UserAgent {
    public static long GetVersionCode() {
        long code;
        Activity unityActivity = UnityPlayer.currentActivity;
        try {
            code = unityActivity.getPackageManager().getPackageInfo(unityActivity.getPackageName(), 0).versionCode;
            return code;
        } catch (Exception e) {
            // Any lookup failure yields 0 instead of throwing.
            return 0L;
        }
    }
}
