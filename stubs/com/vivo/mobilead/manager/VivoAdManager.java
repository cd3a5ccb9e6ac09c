// Stand-in for the vivo ad SDK: keeps the init callback, counts inits.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public static VInitCallback initCallback;
    public static int inits;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        initCallback = callback;
        inits++;
    }
}
