/*
 * Robolectric tests that launch AppActivity against the vivo and Umeng stubs, which keep callbacks
 * and counters in static fields. The tests then fire those callbacks by hand to check login,
 * real-name, ad-retry and exit handling. Counters such as logins and inits are never reset, so
 * each test reads them before acting and compares the change.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    // Each test starts the app anew: clear what it set, so the launch test sees only its own start.
    @After
    public void clearStandIns() {
        // The account, real-name and exit callbacks are not cleared here, so tests that need one
        // of them null set it to null themselves.
        VivoUnionSDK.configInfo = null;
        UMConfigure.policyGranted = UMConfigure.grantedBeforeInit = false;
        VivoAdManager.initCallback = null;
    }

    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void launchStartsServicesAndAsksForLogin() {
        int logins = VivoUnionSDK.logins;
        // Cleared so the assertNotNull below proves that this launch registered a callback.
        VivoUnionSDK.accountCallback = null;
        AppActivity activity = launch();
        assertSame(Mapplication.getInstance(), activity.getApplication());
        assertTrue(VivoUnionSDK.configInfo.passPrivacy);
        assertTrue(UMConfigure.grantedBeforeInit);
        assertNotNull(VivoAdManager.initCallback);
        assertNotNull(VivoUnionSDK.accountCallback);
        assertEquals(logins + 1, VivoUnionSDK.logins);
    }

    @Test
    public void adInitRetriesOnlyOnFailure() {
        int inits = VivoAdManager.inits;
        // There is no launch here: initCallback comes from Mapplication.onCreate, which
        // Robolectric runs for each test. A failure must call init once more, and success must
        // not.
        VivoAdManager.initCallback.failed(new VivoAdError());
        assertEquals(inits + 1, VivoAdManager.inits);
        VivoAdManager.initCallback.suceess();
        assertEquals(inits + 1, VivoAdManager.inits);
    }

    @Test
    public void realNameCheckedAfterLogin() {
        // Indexed by status code: codes 0 to 5 must show these texts, and code 6 must show no
        // toast.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int code = 0; code < toasts.length; code++) {
            // Each code gets a fresh launch, so isFinishing is checked on a new activity.
            AppActivity activity = launch();
            int shown = ShadowToast.shownToastCount();
            // Nulled so the next line fails if login does not start the real-name check.
            VivoUnionSDK.realNameCallback = null;
            VivoUnionSDK.accountCallback.onVivoAccountLogin("openId", "token", "player");
            VivoUnionSDK.realNameCallback.onRealNameStatus(code);
            if (toasts[code] == null) {
                assertEquals(shown, ShadowToast.shownToastCount());
            } else {
                assertEquals(toasts[code], ShadowToast.getTextOfLatestToast());
            }
            // Codes 2 to 5 must finish the activity, and codes 0, 1 and 6 must keep it. For
            // example, code 3 must show the fourth text and finish.
            assertEquals("code " + code, code >= 2 && code <= 5, activity.isFinishing());
        }
    }

    @Test
    public void loginAskedAgainAfterCancelOrLogout() {
        launch();
        // Both a cancelled login and a logout with -1 must open a new dialog that cannot be
        // cancelled and whose positive button asks for login again.
        Runnable[] refusals = {() -> VivoUnionSDK.accountCallback.onVivoAccountLoginCancel(),
                () -> VivoUnionSDK.accountCallback.onVivoAccountLogout(-1)};
        for (Runnable refusal : refusals) {
            // Kept so the test can tell that the refusal opened a new dialog, not the one from the
            // previous pass.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            refusal.run();
            AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(before, tips);
            assertTrue(tips.isShowing());
            assertFalse(shadowOf(tips).isCancelable());
            int logins = VivoUnionSDK.logins;
            tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs any work the click posted to the main thread before the login count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(logins + 1, VivoUnionSDK.logins);
        }
    }

    @Test
    public void exitGuideOnBackFinishesOnlyOnConfirm() {
        AppActivity activity = launch();
        // Cleared so the callback used below is the one from this back press.
        VivoUnionSDK.exitCallback = null;
        activity.onBackPressed();
        // Cancel must leave the activity running, and only the confirm that follows finishes it.
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
