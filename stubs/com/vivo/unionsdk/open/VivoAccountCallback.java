// Stand-in for the vivo union SDK's account callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String token, String userName);

    void onVivoAccountLogout(int errorCode);

    void onVivoAccountLoginCancel();
}
