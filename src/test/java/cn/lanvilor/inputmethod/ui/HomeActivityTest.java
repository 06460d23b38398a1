/*
 * Robolectric tests of HomeActivity's navigation tabs, its start and exit advert dialogs, back
 * handling, and analytics start after the agreement. The helpers find views in the bar by
 * position. Child 1 of the bar is the tab row. Each tab holds an icon group at index 0, whose
 * second child is the hint dot, and the title TextView at index 1. storeAdvert saves an
 * AdvertModel through LitePal, so the next HomeActivity created finds it.
 */
package cn.lanvilor.inputmethod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.thl.commonframe.FrameApplication;
import com.thl.commonframe.config.PreferenceConfig;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.lanvilor.h5lib.web.TabLoadH5Fragment;
import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.TestSupport;
import cn.lanvilor.inputmethod.ui.activity.HomeActivity;
import cn.lanvilor.inputmethod.ui.fragment.FriendCircleFragment;
import cn.lanvilor.inputmethod.ui.fragment.HomeFragment;
import cn.lanvilor.inputmethod.utils.MyUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    static void storeAdvert(String location) {
        // Gson accepts these unquoted keys and single quotes. The title is 广告 plus the location,
        // so a test can tell which advert appeared. The links point at port 1, where nothing
        // answers.
        new Gson().fromJson("{advert_location:'" + location + "',advert_title:'广告" + location
                + "',advert_param_0:'http://localhost:1/n.png',advert_param_4:'http://localhost:1/s.png',"
                + "advert_param_3:'http://localhost:1/ad.html'}", AdvertModel.class).save();
    }

    static ViewGroup tabRow(HomeActivity activity) {
        // Depends on the tab row being the bar's second child; a layout change to the bar breaks
        // every helper below.
        return (ViewGroup) activity.getNavigationBar().getChildAt(1);
    }

    static String tabTitle(HomeActivity activity, int i) {
        return ((TextView) ((ViewGroup) tabRow(activity).getChildAt(i)).getChildAt(1)).getText().toString();
    }

    static View hintDot(HomeActivity activity, int i) {
        return ((ViewGroup) ((ViewGroup) tabRow(activity).getChildAt(i)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void tabsSwitchTheThreeFragmentsAndLaunchesAreCounted() {
        // Two creations must leave number_of_used at 2, so each launch is counted once in the
        // preferences.
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        Robolectric.setupActivity(HomeActivity.class);
        assertEquals(2, (int) PreferenceConfig.getKeyValue("number_of_used", Integer.class));
        assertEquals(3, tabRow(activity).getChildCount());
        // With no apptab advert stored there are exactly three tabs, in this order.
        assertEquals("首页文案我的", tabTitle(activity, 0) + tabTitle(activity, 1) + tabTitle(activity, 2));
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());

        // The click must hide the home fragment rather than remove it, and add
        // FriendCircleFragment as the second fragment.
        tabRow(activity).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof FriendCircleFragment);
    }

    @Test
    public void advertTabStandsBeforeMineWithAHintDotThatAClickClears() throws Exception {
        // The device user is fetched and logged in before the activity exists, because the advert
        // page is later handed the user id.
        MyUtils.getAndSaveUserInfo(true);
        TestSupport.waitFor(() -> FrameApplication.mContext.isLogin());
        storeAdvert("apptab");
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // A stored apptab advert adds a fourth tab at index 2, moving 我的 to index 3. Its hint dot
        // is visible until the tab is clicked.
        assertEquals(4, tabRow(activity).getChildCount());
        assertEquals("广告apptab", tabTitle(activity, 2));
        assertEquals("我的", tabTitle(activity, 3));
        assertEquals(View.VISIBLE, hintDot(activity, 2).getVisibility());

        tabRow(activity).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, hintDot(activity, 2).getVisibility());
        // The web fragment is fragment 1 because the click created it after the home fragment.
        TabLoadH5Fragment web = (TabLoadH5Fragment) activity.getSupportFragmentManager().getFragments().get(1);
        WebView page = (WebView) web.getView();
        assertEquals("http://localhost:1/ad.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the test calls the client's onPageFinished
        // itself, after which the page must be given the user id through getUserInfoFromAndroid.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:1/ad.html");
        assertEquals("javascript:getUserInfoFromAndroid('" + MyUtils.getUserId(activity) + "')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void storedStartAdvertShowsForANonVipUser() {
        // With no mainadmulti advert stored, a launch shows no dialog. After one is stored, the
        // next launch must show an AlertDialog titled from it.
        Robolectric.setupActivity(HomeActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
        storeAdvert("mainadmulti");
        Robolectric.setupActivity(HomeActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("广告mainadmulti", shadowOf(dialog).getTitle());
    }

    @Test
    public void backToastsFirstAndShowsTheExitAdvertWhenStored() throws InterruptedException {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        String hint = activity.getString(R.string.exit_press_again);
        // The first press only toasts exit_press_again. After more than 2 s, the next press counts
        // as a first press again, so it toasts again and the activity keeps running.
        activity.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Thread.sleep(2100); // the app reads the wall clock: a second press within 2 s would quit
        activity.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        storeAdvert("quitmulti");
        // With a quitmulti advert stored, a back press must show the exit advert dialog titled
        // from it.
        activity.onBackPressed();
        assertEquals("广告quitmulti", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void umengStartsWhenTheAgreementWasAccepted() {
        // Clearing the log first means an entry under the UMConfigure tag can come only from these
        // launches. There must be none before Accept_Agreement is set and one after.
        ShadowLog.reset();
        Robolectric.setupActivity(HomeActivity.class);
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        PreferenceConfig.setKeyValue("Accept_Agreement", true);
        Robolectric.setupActivity(HomeActivity.class);
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
    }
}
