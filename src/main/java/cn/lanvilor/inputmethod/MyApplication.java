/*
 * Sets up LitePal storage and the blankj utilities with this application, then runs the parent's
 * start-up; it also holds one static fragment manager shared across screens.
 */
package cn.lanvilor.inputmethod;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.thl.commonframe.FrameApplication;

import org.litepal.LitePal;

public class MyApplication extends FrameApplication {

    /** The home screen's fragment manager, set by HomeActivity. */
    public static FragmentManager fragmentManager;

    @Override
    public void onCreate() {
        LitePal.initialize(this);
        Utils.init(this);
        super.onCreate();
    }
}
