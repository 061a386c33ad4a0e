/*
 * Activity that loads the native library "game" when the class loads and renders through a
 * LuaGLSurfaceView instead of the default view.
 */
package cn.torberia.games;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class game extends Cocos2dxActivity {
	static {
        System.loadLibrary("game");
	}

	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		return new LuaGLSurfaceView(this);
	}
	
    protected void onCreate(Bundle savedInstanceState)
    { 
        super.onCreate(savedInstanceState);

    }
}
