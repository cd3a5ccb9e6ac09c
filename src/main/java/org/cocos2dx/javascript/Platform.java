/*
 * Connects the game's Android activity to the vivo union SDK, the vivo ad SDK and Umeng analytics
 * through static entry points. The three init_ methods use the application from
 * Mapplication.getInstance(), while onInit and onExit take an activity and hand it to a lazily
 * created singleton. onInit starts the vivo SDK, registers account callbacks and then asks for
 * login. A successful login leads to the real-name check, and a logout or cancelled login opens a
 * dialog that either retries login or closes the app. onExit shows the SDK's exit prompt and
 * finishes the activity only when the user confirms.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xyy.tsjhmnq.vivo.R;

public class Platform {
    /**
     * Created on the first getInstance call without synchronization; Platform holds no other
     * state, so the instance only serves to reach the private methods.
     */
    private static Platform instance;
    // 各SDK初始化
    public static void init_game_core(){
        VivoConfigInfo info = new VivoConfigInfo();
        info.setPassPrivacy(true);
        // setPassPrivacy(true) marks privacy consent as already given before the SDK starts.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, info);
    }
    // 广告，初始化失败时重试
    public static void init_game_ad() {
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError e) {
                VOpenLog.e("SDKInit", "failed: " + e.toString());
                // A failed init calls init_game_ad again, which starts a fresh init with a new
                // callback; nothing limits the number of attempts.
                init_game_ad();
            }
        });
        // Runs right after init is requested, so the init callback may still be pending at this
        // point.
        VOpenLog.setEnableLog(true);
    }

    // 友盟
    public static void init_um() {
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APPKEY","vivo");
        // Consent is reported as granted between preInit and init, and the full init runs only
        // after that.
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(),"YOUR_UMENG_APPKEY","vivo",UMConfigure.DEVICE_TYPE_PHONE,"");
        // AUTO mode lets Umeng record page views without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity activity) {
        // Initialization comes before setLoginListener, because that method ends by requesting
        // login.
        getInstance().init_vivo(activity);
        getInstance().setLoginListener(activity);
    }

    /**
     * The body is empty, so calls have no effect.
     */
    public static void moreGame(Activity activity) {
    }

    public static void onExit(Activity activity) {
        getInstance().close_yindao(activity);
    }

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    // 初始化
    private void init_vivo(final Activity activity) {
        // Unlike init_game_core, this initSdk call passes no VivoConfigInfo.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    // 登录
    private void setLoginListener(final Activity mainActivity) {
        // The callback is registered before login is requested so that the result of that request
        // reaches these handlers.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String token, String userName) {
                // Each successful login starts the real-name check; openId and userName are only
                // logged, and the token is not used.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+openId+userName);
            }

            @Override
            public void onVivoAccountLogout(int errorCode) {
                Log.d("test", "onVivoAccountLogout: "+errorCode);
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(final Activity mainActivity) {
        // The dialog can't be cancelled, so the user must choose. Confirming retries login, and
        // another cancel returns here. Refusing finishes the activity and ends the process.
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher).setTitle("提示").setMessage("请登录vivo账号，拒绝将退出游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VivoUnionSDK.login(mainActivity);
            }
        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mainActivity.finish();
                System.exit(0);
            }
        }).setCancelable(false).create().show();
    }

    // 实名认证
    public void fillRealName(final Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int code) {
                // Codes 0 and 1 only show a toast, so play continues. Codes 2 to 5 show a toast
                // and finish the activity. Any other code does nothing.
                switch (code){
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 退出弹窗引导
    public void close_yindao(final Activity acti) {
        // The SDK shows its own exit dialog; only confirmation finishes the activity, and
        // cancelling leaves the game running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                acti.finish();
            }
            @Override
            public void onExitCancel() { }
        });
    }
}
