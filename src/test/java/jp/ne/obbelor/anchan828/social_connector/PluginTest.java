/*
 * Robolectric tests for UserAgent.GetVersionCode and TwitterHelper that put a fresh activity into
 * UnityPlayer.currentActivity. The post helper calls Post, takes the intent it started from the
 * activity's shadow and flattens it into one string, so one assertion checks each send.
 */
package jp.ne.obbelor.anchan828.social_connector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import jp.ne.obbelor.networks.UserAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    /**
     * Field initializers run for every test instance, so each test starts with a new activity
     * already stored in the static.
     */
    private final Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);

    @Test
    public void versionCodeOrZero() {
        assertEquals(5L, UserAgent.GetVersionCode());
        UnityPlayer.currentActivity = null;
        assertEquals(0L, UserAgent.GetVersionCode());
    }

    @Test
    public void postsOnlyToTheComposer() throws Exception {
        assertFalse(TwitterHelper.IsInstalled());
        assertFalse(TwitterHelper.Post("title", "sentence", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        UnityExample.installTwitter(activity);
        assertTrue(TwitterHelper.IsInstalled());
        // An empty sentence leaves the title alone; otherwise the title and the sentence are
        // joined by a tab.
        assertEquals("text/plain title\tsentence null", post("title", "sentence", null));
        assertEquals("text/plain title null", post("title", "", null));
        assertEquals("image/png title content://jp.ne.obbelor.argonavis.kimisute.fileprovider/files/a.png",
                post("title", "", activity.getExternalFilesDir(null) + "/a.png"));
    }

    private String post(String title, String sentence, String fpath) {
        assertTrue(TwitterHelper.Post(title, sentence, fpath));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Missing extras concatenate as the text null, which the expected strings depend on.
        return intent.getType() + " " + intent.getStringExtra(Intent.EXTRA_TEXT) + " " + intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }
}
