/*
 * Robolectric tests of the home tab inside a HomeActivity built in setUp. The controller is kept
 * so tests can pause and resume the activity, which makes the screen re-read its state. The tests
 * cover the input-method buttons, which follow the system's enabled and default input methods, the
 * reward count and VIP banner by VIP state, the menu screens, and that only a watched reward video
 * signs in.
 */
package cn.lanvilor.inputmethod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.thl.commonframe.FrameApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.TestSupport;
import cn.lanvilor.inputmethod.ui.activity.GroupLiveSetting;
import cn.lanvilor.inputmethod.ui.activity.HelpActivity;
import cn.lanvilor.inputmethod.ui.activity.HomeActivity;
import cn.lanvilor.inputmethod.ui.activity.SignSetting;
import cn.lanvilor.inputmethod.ui.activity.VipUpdateActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void keyboardButtonsFollowTheSystemsInputMethods() {
        // With none of this package's input methods enabled, both buttons show their prompts, and
        // the add button opens the system input-method settings.
        assertEquals("去开启", text(R.id.btn_add_input_method));
        assertEquals("去切换", text(R.id.btn_switch_input_method));
        activity.findViewById(R.id.btn_add_input_method).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registering an InputMethodInfo for this package makes the app's input method enabled.
        // The broadcast makes the screen refresh the add button, while the switch button still
        // waits for the default method to change.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(activity.getPackageName(), "Ime", "Ime", null)));
        activity.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals("已开启", text(R.id.btn_add_input_method));
        assertEquals("去切换", text(R.id.btn_switch_input_method));

        // Makes this package's component the default input method. The switch button picks it up
        // only after the pause and resume.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                activity.getPackageName() + "/.Ime");
        controller.pause().resume();
        assertEquals("已切换", text(R.id.btn_switch_input_method));
    }

    @Test
    public void vipUserHasUnlimitedUsesAndNoBanner() throws Exception {
        FrameApplication app = FrameApplication.mContext;
        // A freshly fetched device user has 3 uses and sees the VIP banner.
        TestSupport.waitFor(() -> app.isLogin());
        controller.pause().resume();
        assertEquals("3", text(R.id.tv_reward_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_vip_ad).getVisibility());

        // The changed user is saved through setLoginIn, and the resume makes the screen show 无限次
        // and hide the banner.
        app.mUser.setVip(true);
        app.setLoginIn(app.mUser);
        controller.pause().resume();
        assertEquals("无限次", text(R.id.tv_reward_num));
        assertEquals(View.GONE, activity.findViewById(R.id.img_vip_ad).getVisibility());
    }

    @Test
    public void menusOpenTheirScreens() {
        // Parallel arrays: clicking ids[i] must start screens[i], and both VIP views open
        // VipUpdateActivity.
        int[] ids = {R.id.img_vip_ad, R.id.gone_vip, R.id.menu_sign_setting, R.id.menu_group_setting, R.id.menu_tutorial};
        Class<?>[] screens = {VipUpdateActivity.class, VipUpdateActivity.class, SignSetting.class, GroupLiveSetting.class, HelpActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            ShadowLooper.idleMainLooper(); // lets the debounced buttons take the next click
        }
    }

    @Test
    public void onlyAWatchedRewardVideoSignsIn() throws Exception {
        TestSupport.waitFor(() -> FrameApplication.mContext.isLogin());
        controller.pause().resume();
        // The reward image opens a dialog whose negative button, 跳过, counts as a skipped video.
        activity.findViewById(R.id.img_ad_reward).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 跳过
        ShadowLooper.idleMainLooper();
        // A skipped video shows no toast and leaves the count at 3.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("3", text(R.id.tv_reward_num));

        // The positive button, 关闭, counts as a watched video, which must bring the sign-in toast.
        activity.findViewById(R.id.img_ad_reward).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 关闭
        ShadowLooper.idleMainLooper();
        assertEquals("3", text(R.id.tv_reward_num)); // a non-VIP user keeps a count, not 无限次
        View toast = ShadowToast.getLatestToast().getView(); // utilcodex's toast shows its own view
        // The toast text is read from android.R.id.message inside the toast's own view.
        assertEquals("签到成功 奖励次数加3", ((TextView) toast.findViewById(android.R.id.message)).getText().toString());
    }
}
