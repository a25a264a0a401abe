/*
 * Default channel layer: every hook only logs its own name under tag channel, and a channel
 * subclass overrides the hooks it needs. doActivityInit must run before doNotificationGame can
 * reach the game, because it stores the Activity and the callback that notices are forwarded to.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * 渠道业务的基类：保存游戏页面的Activity与回调。各方法是渠道在其上扩展的默认实现，只记录调用。
 */
public abstract class BaseChannelBusiness {
	private static final String TAG = "channel";

	protected Activity mActivity;
	/**
	 * Never assigned here, so getGameUrl returns null unless a subclass sets this field before
	 * WebBrowserActivity loads the URL.
	 */
	protected String mGameUrl;
	private ChannelCallback mCallback;

	public void doApplicationInit(Context context) {
		Log.d(TAG, "doApplicationInit");
	}

	public void doActivityInit(Activity activity, ChannelCallback ccb) {
		Log.d(TAG, "doActivityInit");
		mActivity = activity;
		mCallback = ccb;
	}

	public String getGameUrl() {
		return mGameUrl;
	}

	public void doLogin() {
		Log.d(TAG, "doLogin");
	}

	public void doVerifiedInfo() {
		Log.d(TAG, "doVerifiedInfo");
	}

	public void doUploadRoleInfo(RoleInfo upload) {
		Log.d(TAG, "doUploadRoleInfo");
	}

	public void doCreateRole(RoleInfo create) {
		Log.d(TAG, "doCreateRole");
	}

	public void reportLogin(RoleInfo login) {
		Log.d(TAG, "reportLogin");
	}

	public void doLevelUp(RoleInfo levelup) {
		Log.d(TAG, "doLevelUp");
	}

	public void doPay(PayParam param) {
		Log.d(TAG, "doPay");
	}

	public void doResume() {
		Log.d(TAG, "doResume");
	}

	public void doPause() {
		Log.d(TAG, "doPause");
	}

	public void doExitGame() {
		Log.d(TAG, "doExitGame");
	}

	public void doNotificationGame(int code) {
		doNotificationGame(code, "");
	}

	/**
	 * Before doActivityInit the callback is null, so the notice is only logged. Afterwards, in
	 * WebBrowserActivity, code 4 with text success reaches the page as
	 * onChannelNotify(4,"success"); the one-argument form sends empty text.
	 */
	public void doNotificationGame(int code, String text) {
		Log.d(TAG, "doNotificationGame " + code + " " + text);
		if (mCallback != null) {
			mCallback.onNotify(code, text);
		}
	}
}
