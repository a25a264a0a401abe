/*
 * Prints a console transcript of one play-through under Robolectric. It launches the splash,
 * follows the activity the splash starts to the game page, then calls each ChannelBridge method as
 * the page would and prints any script the page gets back.
 */
package h5game.chineseall.com.h5platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evtalix.channel.ChannelBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * Starts the app under Robolectric and plays the game page's part, whose server can't be had.
 * Left out of the default test run; start it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	private ShadowWebView web;

	/**
	 * Prints the call and runs it, then prints the page's last script only if it changed, so a
	 * notice identical to the previous one is not shown.
	 */
	private void page(String call, Runnable bridgeCall) {
		String before = web.getLastEvaluatedJavascript();
		System.out.println("page -> channel." + call);
		bridgeCall.run();
		if (!web.getLastEvaluatedJavascript().equals(before)) {
			System.out.println("page <- " + web.getLastEvaluatedJavascript());
		}
	}

	@Test
	public void play() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		// Three seconds of looper time lets the splash's delayed step start the next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());

		// Builds the game page from the intent the splash itself started.
		WebBrowserActivity game = Robolectric.buildActivity(WebBrowserActivity.class, next).setup().get();
		web = shadowOf((WebView) game.findViewById(R.id.web_browser));
		System.out.println("game page loads " + web.getLastLoadedUrl());
		System.out.println("page <- " + web.getLastEvaluatedJavascript());
		ChannelBridge channel = (ChannelBridge) web.getJavascriptInterface("channel");

		String role = "{serverId:'12',serverName:'s12',roleName:'hero',roleId:'r1',roleLevel:'1'}";
		page("login()", channel::login);
		page("createRole(" + role + ")", () -> channel.createRole(role));
		page("enterGame(" + role + ")", () -> channel.enterGame(role));
		// Only roleLevel holds '1', so the level-up report carries level 2.
		String levelUp = role.replace("'1'", "'2'");
		page("levelUp(" + levelUp + ")", () -> channel.levelUp(levelUp));
		String pay = "{money:'6',orderId:'o1',productName:'gold',productId:'p1',"
				+ "servername:'s12',rolename:'hero',roleid:'r1',rolelevel:'2'}";
		page("pay(" + pay + ")", () -> channel.pay(pay));
		page("exitGame()", channel::exitGame);
	}
}
