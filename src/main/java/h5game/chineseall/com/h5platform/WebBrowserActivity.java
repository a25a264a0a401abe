/*
 * Hosts the game page in a WebView and wires it to the channel in a fixed order. It initialises
 * the channel, gives it a callback that runs onChannelNotify in the page, exposes a ChannelBridge
 * as window.channel, and then loads the channel's game URL. Resume and pause are forwarded to the
 * channel.
 */
package h5game.chineseall.com.h5platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtalix.channel.ChannelBridge;
import com.evtalix.channel.ChannelBusiness;

import org.json.JSONObject;

/**
 * 游戏页面：WebView载入游戏地址，页面通过window.channel调用渠道，渠道通过onChannelNotify(code, text)通知页面。
 */
public class WebBrowserActivity extends Activity {

	private WebView mWebView;
	private ChannelBusiness mChannel;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mWebView = findViewById(R.id.web_browser);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());

		mChannel = new ChannelBusiness();
		mChannel.doApplicationInit(getApplicationContext());
		// Switches to the UI thread because evaluateJavascript must run there. JSONObject.quote
		// escapes the text, so code 0 with empty text becomes onChannelNotify(0,"").
		mChannel.doActivityInit(this, (code, text) -> runOnUiThread(() -> mWebView.evaluateJavascript(
				"onChannelNotify(" + code + "," + JSONObject.quote(text) + ")", null)));
		// Added before loadUrl because an added interface becomes visible to the page only from
		// the next load.
		mWebView.addJavascriptInterface(new ChannelBridge(this, mChannel), "channel");
		mWebView.loadUrl(mChannel.getGameUrl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mChannel.doResume();
	}

	@Override
	protected void onPause() {
		mChannel.doPause();
		super.onPause();
	}
}
