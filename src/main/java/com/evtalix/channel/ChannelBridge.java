/*
 * Exposed to the game page as window.channel. WebView calls these JavaScript-callable methods on
 * its own background thread, so each one wraps its channel call in post, which runs it on the
 * Activity's UI thread. JSON payloads are parsed into RoleInfo or PayParam inside the posted task,
 * so a malformed payload fails there and not on the WebView thread.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;

/**
 * 游戏页面调用的桥（window.channel）。每个方法在UI线程上执行对应的渠道调用。
 */
public class ChannelBridge {
	private static final String TAG = "channel.bridge";

	private final Activity mActivity;
	private final BaseChannelBusiness mChannel;

	public ChannelBridge(Activity activity, BaseChannelBusiness channel) {
		mActivity = activity;
		mChannel = channel;
	}

	private interface Call {
		void run() throws JSONException;
	}

	/**
	 * Only JSONException is caught; the call is logged and dropped. Any other exception from the
	 * channel propagates on the UI thread.
	 */
	private void post(String name, Call call) {
		mActivity.runOnUiThread(() -> {
			try {
				call.run();
			} catch (JSONException e) {
				Log.e(TAG, name + ": bad JSON from the page", e);
			}
		});
	}

	@JavascriptInterface
	public void login() {
		post("login", mChannel::doLogin);
	}

	@JavascriptInterface
	public void verifiedInfo() {
		post("verifiedInfo", mChannel::doVerifiedInfo);
	}

	@JavascriptInterface
	public void uploadRoleInfo(String json) {
		post("uploadRoleInfo", () -> mChannel.doUploadRoleInfo(new RoleInfo(json)));
	}

	@JavascriptInterface
	public void createRole(String json) {
		post("createRole", () -> mChannel.doCreateRole(new RoleInfo(json)));
	}

	@JavascriptInterface
	public void enterGame(String json) {
		post("enterGame", () -> mChannel.reportLogin(new RoleInfo(json)));
	}

	@JavascriptInterface
	public void levelUp(String json) {
		post("levelUp", () -> mChannel.doLevelUp(new RoleInfo(json)));
	}

	@JavascriptInterface
	public void pay(String json) {
		post("pay", () -> mChannel.doPay(new PayParam(json)));
	}

	@JavascriptInterface
	public void exitGame() {
		post("exitGame", mChannel::doExitGame);
	}
}
