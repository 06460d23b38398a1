/*
 * Follows FrameApplication's login cycle against the local server. There is no user at first. A
 * fetch gives a device user with a u_ id, 3 uses, no VIP, and the id kept under uid_of_login. A
 * second fetch replaces the stored row rather than adding one. isLogin reloads a cleared mUser
 * from LitePal. setLoginOut deletes the row and empties the stored id.
 */
package com.thl.commonframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.thl.commonframe.bean.UserModel;
import com.thl.commonframe.config.PreferenceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.lanvilor.inputmethod.TestSupport;
import cn.lanvilor.inputmethod.utils.MyUtils;

@RunWith(RobolectricTestRunner.class)
public class FrameApplicationTest {

    @Test
    public void deviceUserIsFetchedStoredReloadedAndLoggedOut() throws Exception {
        TestSupport.useServer();
        FrameApplication app = FrameApplication.mContext;
        assertFalse(app.isLogin());
        MyUtils.getAndSaveUserInfo(true);
        TestSupport.waitFor(app::isLogin);
        String userId = MyUtils.getUserId(app);
        assertTrue(userId.startsWith("u_"));
        assertEquals(userId, PreferenceConfig.getKeyValue("uid_of_login", String.class));
        assertEquals(3, MyUtils.getAwardNum(app));
        assertFalse(MyUtils.isVip());

        MyUtils.getAndSaveUserInfo(true); // a second fetch replaces the stored user
        // No state changes visibly on a repeat fetch, so a fixed 500 ms sleep and one idle replace
        // waitFor.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, LitePal.findAll(UserModel.class).size());
        // Clearing mUser makes isLogin load the user back from the database, and the id must match
        // the first fetch.
        app.mUser = null;
        assertTrue(app.isLogin());
        assertEquals(userId, app.mUser.getF_UserId());

        app.setLoginOut();
        assertNull(LitePal.findFirst(UserModel.class));
        assertEquals("", PreferenceConfig.getKeyValue("uid_of_login", String.class));
        assertFalse(app.isLogin());
        assertEquals("", MyUtils.getUserId(app));
    }
}
