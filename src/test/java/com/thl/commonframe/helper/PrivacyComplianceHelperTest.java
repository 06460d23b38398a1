/*
 * Robolectric test of PrivacyComplianceHelper's consent flow. Granting privacy must store the
 * acceptance in the thl_shared preferences. Umeng may start only once an app key is set, and then
 * only once however often initUmengIfNeeded is called. The private static umengInitialized flag is
 * set to false by reflection so the test begins from a not-yet-initialized state.
 */
package com.thl.commonframe.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.thl.framework.ConstantConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrivacyComplianceHelperTest {

    /**
     * Reads the helper's private static flag that tells whether Umeng has been initialized.
     */
    private static boolean ready() {
        return ReflectionHelpers.getStaticField(PrivacyComplianceHelper.class, "umengInitialized");
    }

    @Test
    public void consentIsStoredAndStartsUmengOnceWhenAKeyIsSet() {
        Context app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(PrivacyComplianceHelper.class, "umengInitialized", false);
        assertFalse(PrivacyComplianceHelper.isPrivacyAccepted());

        PrivacyComplianceHelper.onUserGrantedPrivacy(app);
        assertTrue(app.getSharedPreferences("thl_shared", Context.MODE_PRIVATE).getBoolean("Accept_Agreement", false));
        assertFalse(ready()); // no key set

        // The key is global static config, so the finally block puts back the empty value even if
        // an init call throws.
        ConstantConfig.UMengAppKey = "test-key";
        try {
            // Clearing the log first means the count below sees only what these two calls logged;
            // a single UMConfigure entry shows that the second call did nothing.
            ShadowLog.reset();
            PrivacyComplianceHelper.initUmengIfNeeded(app);
            PrivacyComplianceHelper.initUmengIfNeeded(app);
        } finally {
            ConstantConfig.UMengAppKey = "";
        }
        assertTrue(ready());
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
    }
}
