/*
 * Manual runner that sets a Robolectric activity as UnityPlayer.currentActivity and shapes the
 * setup from system properties. It then prints GetVersionCode, IsInstalled, the Post result and
 * any intent Post started. installTwitter registers a composer activity in the shadow package
 * manager so that the plug-in can find it; PluginTest reuses it.
 */
package jp.ne.obbelor.anchan828.social_connector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;

import com.unity3d.player.UnityPlayer;

import jp.ne.obbelor.networks.UserAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    // Stand-in for the Twitter app: its composer, registered.
    static void installTwitter(Activity activity) throws Exception {
        ComponentName composer = new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(composer);
        // Registering the component makes it resolvable, and this filter lets ACTION_SEND of any
        // MIME type match it.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(composer, new IntentFilter(Intent.ACTION_SEND, "*/*"));
    }

    @Test
    public void run() throws Exception {
        Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        // Any value, even an empty one, registers the composer; only the property's presence
        // counts.
        if (System.getProperty("twitter") != null) {
            installTwitter(activity);
        }
        String image = System.getProperty("image");
        String fpath = null;
        if (image != null) {
            fpath = activity.getExternalFilesDir(null) + "/" + image;
            // Creates an empty file at that path, so Post is given a path to a file that exists.
            new File(fpath).createNewFile();
        }
        System.out.println("GetVersionCode: " + UserAgent.GetVersionCode());
        System.out.println("IsInstalled: " + TwitterHelper.IsInstalled());
        System.out.println("Post: " + TwitterHelper.Post(System.getProperty("title", ""), System.getProperty("sentence", ""), fpath));
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println(started == null ? "nothing started" : started + " " + started.getExtras());
    }
}
