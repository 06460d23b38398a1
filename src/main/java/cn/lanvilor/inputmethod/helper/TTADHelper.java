package cn.lanvilor.inputmethod.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

/**
 * Plays the reward video of the home screen, for signing in or for more uses.
 */
public class TTADHelper {

    private final Context context;

    public TTADHelper(FragmentManager fragmentManager, Context context) {
        this.context = context;
    }

    public void chooseWatchVideo(boolean isSign, TTAdRewardVideoHelper.TTAdVideoListener listener) {
        TTAdRewardVideoHelper.show((Activity) context, isSign ? "签到视频" : "奖励视频", listener);
    }
}
