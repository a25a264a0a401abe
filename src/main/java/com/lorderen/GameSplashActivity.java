/*
 * Splash base: onCreate shows a plain full-screen view in the subclass's colour. 2000 ms later it
 * calls onSplashStop on the main thread, where the subclass moves on.
 */
package com.lorderen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * @类说明 闪屏：整屏显示背景色，稍后调用onSplashStop
 */
public abstract class GameSplashActivity extends Activity {
	/** 闪屏时间，单位毫秒 */
	private static final long SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, SPLASH_TIME);
	}

	/**
	 * Called from onCreate, so it must not rely on state a subclass sets after calling
	 * super.onCreate.
	 */
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();
}
