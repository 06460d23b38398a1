/*
 * Stand-in for the ad network SDK, which can't be had here: an advert is a plain dialog with its
 * title and a close button, and a reward video also a skip button. Closing reports whether a reward
 * video was watched; skipping reports that it was not.
 */
package adnet;

import android.app.Activity;
import android.app.AlertDialog;

public final class AdNetwork {

    public interface AdListener {
        void onClosed(boolean rewarded);
    }

    private AdNetwork() {
    }

    public static void show(Activity activity, String title, boolean rewardVideo, AdListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rewardVideo ? "视频广告" : "广告")
                .setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> listener.onClosed(rewardVideo));
        if (rewardVideo) {
            builder.setNegativeButton("跳过", (dialog, which) -> listener.onClosed(false));
        }
        builder.show();
    }
}
