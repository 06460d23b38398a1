/*
 * Robolectric tests of VipUpdateActivity, opened for a device user that setUp fetches from the
 * server and logs in. click performs a click and idles the main looper, so posted work finishes
 * before the asserts. The tests check that the two pay checkboxes exclude each other and that the
 * privacy and agreement links open pages under BASE_URL. They also check that paying needs the
 * agreement box and succeeds only when PayService.gateway approves.
 */
package cn.lanvilor.inputmethod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.thl.commonframe.FrameApplication;
import com.thl.commonframe.bean.UserModel;
import com.thl.framework.ConstantConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.TestSupport;
import cn.lanvilor.inputmethod.ui.activity.VipUpdateActivity;
import cn.lanvilor.inputmethod.utils.MyUtils;
import pay.PayService;

@RunWith(RobolectricTestRunner.class)
public class VipUpdateTest {

    private VipUpdateActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
        // Logging in first gives the purchase a stored user to mark as VIP.
        MyUtils.getAndSaveUserInfo(true);
        TestSupport.waitFor(() -> FrameApplication.mContext.isLogin());
        activity = Robolectric.setupActivity(VipUpdateActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void payBoxesExcludeEachOtherAndLinksOpenTheAgreements() {
        click(R.id.cb_alibaba);
        assertTrue(checked(R.id.cb_alibaba) && !checked(R.id.cb_weixin));
        click(R.id.cb_weixin);
        assertTrue(checked(R.id.cb_weixin) && !checked(R.id.cb_alibaba));
        click(R.id.login_main_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The link is built from BASE_URL, which TestSupport pointed at the local server.
        assertEquals(ConstantConfig.BASE_URL + "page/privacy.html", privacy.getDataString());
        click(R.id.login_privacy);
        assertEquals(ConstantConfig.BASE_URL + "page/agreement.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void payNeedsTheAgreementAndUnpaidLeavesVipOff() {
        // Without check_login, paying is refused with a toast.
        click(R.id.tv_pay_sure);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(R.id.check_login);
        // The gateway refuses by default, so payment fails and the user stays non-VIP.
        click(R.id.tv_pay_sure);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(MyUtils.isVip());
    }

    @Test
    public void paidOrderMakesTheStoredUserVip() {
        // The gateway is a static field shared by every test, so finally restores the refusing
        // gateway even if a click throws.
        PayService.gateway = channel -> true;
        try {
            click(R.id.check_login);
            click(R.id.tv_pay_sure);
        } finally {
            PayService.gateway = channel -> false;
        }
        // A paid order must mark both the in-memory user and the stored UserModel as VIP, and
        // close the activity.
        assertTrue(MyUtils.isVip());
        assertTrue(LitePal.findFirst(UserModel.class).isVip());
        assertTrue(activity.isFinishing());
    }
}
