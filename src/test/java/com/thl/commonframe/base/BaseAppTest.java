/*
 * Robolectric tests that drive BaseAppActivity's shared title bar and photo handling through
 * SignSetting, a concrete subclass. The first test starts the activity and checks the bar as its
 * layout leaves it. It then reconfigures the bar with initPubTitleBar and changePubTitleColor, and
 * finally clicks back. The second test stores a photo Uri in the photo helper, recreates the
 * activity and expects the new instance's helper to return the same Uri.
 */
package com.thl.commonframe.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.thl.commonframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.lanvilor.inputmethod.ui.activity.SignSetting;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void titleBarShowsTitleBackAndMenu() {
        BaseAppActivity activity = Robolectric.setupActivity(SignSetting.class);
        TextView title = activity.findViewById(R.id.pub_title_title);
        View menu = activity.findViewById(R.id.pub_title_menu);
        assertEquals("签名设置", title.getText());
        // A freshly started SignSetting shows no menu; only the three-argument initPubTitleBar
        // call below makes it visible.
        assertEquals(View.GONE, menu.getVisibility());

        // Passing false for the back flag hides the back button, and giving a menu text shows the
        // menu, as the following asserts check.
        activity.initPubTitleBar("标题", false, "保存");
        assertEquals(View.GONE, activity.findViewById(R.id.pub_title_back).getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("保存", ((TextView) activity.findViewById(R.id.pub_title_menu_text)).getText());

        // Only the second argument, a colour int, is checked, on both the title and the menu text;
        // the first is a resource id.
        activity.changePubTitleColor(android.R.color.white, Color.RED);
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.pub_title_menu_text)).getCurrentTextColor());

        // Back is turned on again so that the click has a visible button; the click must put the
        // activity into finishing.
        activity.initPubTitleBar("签名设置", true);
        activity.findViewById(R.id.pub_title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingPhotoSurvivesRecreation() {
        ActivityController<SignSetting> controller = Robolectric.buildActivity(SignSetting.class).setup();
        Uri photo = Uri.parse("file:///photo.jpg");
        controller.get().getPhotoHelper().setPhoto(photo);
        // recreate destroys this instance and builds a new one from saved state, so get() then
        // returns a different activity, and the assert only holds if the photo is carried over.
        controller.recreate();
        assertEquals(photo, controller.get().getPhotoHelper().getPhoto());
    }
}
