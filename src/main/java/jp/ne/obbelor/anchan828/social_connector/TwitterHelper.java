/*
 * Sends text, and optionally a PNG file, to the Twitter app's composer screen from the current
 * Unity activity. Both public methods build an explicit ACTION_SEND intent aimed at one fixed
 * package and activity. They then ask the package manager whether that intent resolves. Post
 * starts the activity with request code 1 only when it resolves, and returns false otherwise.
 */
package jp.ne.obbelor.anchan828.social_connector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class TwitterHelper {
    public static boolean IsInstalled() {
        Activity unityActivity = UnityPlayer.currentActivity;
        Context context = unityActivity.getApplicationContext();
        Intent intent = CreateIntent("text/plain");
        return IsInstalled(context, intent);
    }

    public static boolean Post(String title, String sentence, String fpath) {
        // A non-empty file path switches the MIME type from text/plain to image/png.
        Intent intent = CreateIntent(TextUtils.isEmpty(fpath) ? "text/plain" : "image/png");
        if (!TextUtils.isEmpty(sentence)) {
            // Title and sentence are joined with a tab, e.g. "Hi" and "there" become "Hi\tthere".
            title = title + "\t" + sentence;
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_TEXT, title);
        }
        Activity unityActivity = UnityPlayer.currentActivity;
        Context context = unityActivity.getApplicationContext();
        if (!TextUtils.isEmpty(fpath)) {
            File file = new File(fpath);
            // Newer Android versions require a content:// URI via the FileProvider
            Uri fileUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        }
        // The file URI is attached before this check, so the check covers the full intent.
        if (IsInstalled(context, intent)) {
            unityActivity.startActivityForResult(intent, 1);
            return true;
        }
        return false;
    }

    private static boolean IsInstalled(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // A null result means no installed activity matches, which covers the app being absent.
        return pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    private static Intent CreateIntent(String mimeType) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(mimeType);
        // Naming the class makes the intent explicit, so no app chooser appears.
        intent.setClassName("com.twitter.android", "com.twitter.composer.ComposerActivity");
        return intent;
    }
}
