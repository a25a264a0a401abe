/*
 * Splash screen on a white background that opens WebBrowserActivity when the splash stops.
 */
package h5game.chineseall.com.h5platform;

import android.content.Intent;
import android.graphics.Color;

import com.lorderen.GameSplashActivity;

public class SplashActivity extends GameSplashActivity{

    @Override
    public int getBackgroundColor(){
        return Color.WHITE;
    }
    
	@Override
	public void onSplashStop(){
		// 在此跳转到游戏路口
		Intent intent = new Intent(SplashActivity.this, WebBrowserActivity.class);
        startActivity(intent);
		// Finishing removes the splash from the back stack.
		finish();
	}
}
