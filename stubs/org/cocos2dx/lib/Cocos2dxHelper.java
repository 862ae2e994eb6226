// Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib): there is no GL thread here,
// so what is meant for it runs at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.WindowManager;

public class Cocos2dxHelper {

    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public static String getPackageName() {
        return sActivity.getPackageName();
    }

    public static void setKeepScreenOn(boolean value) {
        // Changes the window on the calling thread, unlike Cocos2d-x, which posts the change to
        // the UI thread.
        if (value) {
            sActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            sActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
