// Stand-in for the Cocos2d-x script engine's bridge (org.cocos2dx.lib): no script engine runs here;
// each script the Java side hands the game is written to the log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        // Always 0 here, unlike the engine, whose native call returns its evaluation result.
        return 0;
    }
}
