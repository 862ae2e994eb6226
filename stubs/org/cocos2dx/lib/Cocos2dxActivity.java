// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib): no engine runs here;
// it only sets the game view that onCreateView() gives as the content.
package org.cocos2dx.lib;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public abstract class Cocos2dxActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
