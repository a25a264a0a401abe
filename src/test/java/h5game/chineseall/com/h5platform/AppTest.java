/*
 * End-to-end tests under Robolectric. Each test opens the game page, takes the ChannelBridge that
 * the page sees as window.channel, and calls it as the page would. It then checks the last script
 * sent to the page, role reports on SET_GAME_ROLE, Payment log lines, or the platform listeners.
 * User and Payment hooks make the next login fail or the next order pay.
 */
package h5game.chineseall.com.h5platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import com.evtalix.channel.ChannelBridge;
import com.lorderen.Payment;
import com.lorderen.Platform;
import com.lorderen.User;
import com.lorderen.entity.GameRoleInfo;
import com.lorderen.entity.UserInfo;
import com.lorderen.notifier.ExitNotifier;
import com.lorderen.plugin.PluginManager;
import com.lorderen.plugin.PluginNode;
import com.qk.plugin.qkfx.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Keys are unquoted and values single-quoted, which org.json's parser accepts.
	 */
	static final String ROLE = "{serverId:'12',serverName:'s12',roleName:'hero',roleId:'r1',roleLevel:'7'}";
	static final String PAY = "{money:'6',orderId:'o1',productName:'gold',productId:' p1 ',"
			+ "servername:'s2',rolename:'hero',roleid:'r1',rolelevel:'7'}";

	private ShadowWebView web;
	private ChannelBridge page;
	private final List<Object[]> reports = new ArrayList<>();

	@Before
	public void openGamePage() {
		launch();
	}

	/**
	 * Opens a new game page and repoints web and page at it, so later assertions read the newest
	 * WebView.
	 */
	private WebBrowserActivity launch() {
		WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
		web = shadowOf((WebView) activity.findViewById(R.id.web_browser));
		page = (ChannelBridge) web.getJavascriptInterface("channel");
		return activity;
	}

	private String lastNotify() {
		return web.getLastEvaluatedJavascript();
	}

	private void captureRoleReports() {
		// Replaces the plugin the config registered on this node, since PluginManager keeps one
		// per node, so reports are recorded instead of showing a dialog.
		PluginManager.getInstance().registerPlugin(PluginNode.SET_GAME_ROLE, args -> reports.add(args));
	}

	private GameRoleInfo lastReport() {
		// Argument 0 is the Activity, 1 the GameRoleInfo and 2 the create flag.
		return (GameRoleInfo) reports.get(reports.size() - 1)[1];
	}

	@Test
	public void startShowsSplashThenGamePage() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("h5game.chineseall.com.h5platform");
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		assertFalse(splash.isFinishing());
		// Three seconds of looper time lets the splash's delayed step run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(WebBrowserActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gamePageLoadsGameUrlWithBridgeAndGetsCodeZero() {
		assertEquals("https://h5sdk.example/h5distribute/bridge/mcquicksdk/login/xlws_fengyunwangzuo",
				web.getLastLoadedUrl());
		assertNotNull(page);
		// The channel's start-up notice: code 0 with empty text.
		assertEquals("onChannelNotify(0,\"\")", lastNotify());
	}

	@Test
	public void loginSendsUidAndRetriesAfterFailureOrCancel() {
		page.login();
		String first = lastNotify();
		// A first login sends code 1 with a 36-character uid of hex digits and dashes.
		assertTrue(first, first.matches("onChannelNotify\\(1,\"[-0-9a-f]{36}\"\\)"));

		// A new page is opened with the next login set to fail, then one with it set to cancel.
		// Each page still ends on the first uid, so the channel logs in again and the uid is kept
		// between launches.
		launch();
		User.getInstance().failNextLogin(false);
		page.login();
		assertEquals(first, lastNotify());

		launch();
		User.getInstance().failNextLogin(true);
		page.login();
		assertEquals(first, lastNotify());
	}

	@Test
	public void roleReportsReachThePlatformChecked() {
		captureRoleReports();
		page.createRole(ROLE);
		assertEquals("12服", lastReport().getServerName());
		// createRole reports with the create flag true, levelUp with it false.
		assertEquals(true, reports.get(0)[2]);

		page.levelUp(ROLE);
		assertEquals("7", lastReport().getGameUserLevel());
		assertEquals(false, reports.get(1)[2]);

		// Bad values arrive repaired: abc becomes 9999, s3 becomes 3服, NULL becomes undefine, a
		// missing roleId becomes 1 and an empty level becomes 0.
		page.enterGame("{serverId:'abc',serverName:'s3',roleName:'NULL',roleLevel:''}");
		GameRoleInfo role = lastReport();
		assertEquals("9999", role.getServerID());
		assertEquals("3服", role.getServerName());
		assertEquals("undefine", role.getGameRoleName());
		assertEquals("1", role.getGameRoleID());
		assertEquals("0", role.getGameUserLevel());

		page.uploadRoleInfo(ROLE);
		page.verifiedInfo();
		// Neither call adds a report, and doUploadRoleInfo is logged once under tag channel, as
		// BaseChannelBusiness logs it.
		assertEquals(3, reports.size());
		assertEquals(1, ShadowLog.getLogsForTag("channel").stream()
				.filter(l -> l.msg.equals("doUploadRoleInfo")).count());
	}

	private List<String> payLogs() {
		List<String> logs = new ArrayList<>();
		ShadowLog.getLogsForTag("Payment").forEach(l -> logs.add(l.msg));
		return logs;
	}

	@Test
	public void payIsUnpaidUnlessBillingAnswersPaid() {
		// The order is logged with p1 trimmed and s2 shown as 2服, but it is answered unpaid, so
		// the page's last script is still the start-up notice.
		page.pay(PAY);
		assertEquals("[pay o1: 1 x 元宝, amount 6.0, price 6.0, goods p1, desc 元宝, server 2服]",
				payLogs().toString());
		assertEquals("onChannelNotify(0,\"\")", lastNotify());

		// Only the next order comes back paid, and the page receives code 4 with success.
		Payment.getInstance().payNextOrder();
		page.pay(PAY);
		assertEquals("onChannelNotify(4,\"success\")", lastNotify());

		// Money abc throws NumberFormatException out of page.pay, because the test runs on the UI
		// thread, so the posted task runs at once, and post catches only JSONException. No third
		// log line is written.
		assertThrows(NumberFormatException.class, () -> page.pay(PAY.replace("'6'", "'abc'")));
		assertEquals(2, payLogs().size());
	}

	@Test
	public void switchAccountAndLogoutNotifyThePage() {
		UserInfo user = new UserInfo();
		user.setUID("u9");
		// Calls the listeners the channel registered: switch account sends code 0 with the new
		// uid, and logout sends code 0 with 注销.
		Platform.getInstance().getSwitchAccountNotifier().onSuccess(user);
		assertEquals("onChannelNotify(0,\"u9\")", lastNotify());
		Platform.getInstance().getLogoutNotifier().onSuccess();
		assertEquals("onChannelNotify(0,\"注销\")", lastNotify());
	}

	@Test
	public void exitGameSendsCodeSeven() {
		page.exitGame();
		assertEquals("onChannelNotify(7,\"exit game\")", lastNotify());
	}

	@Test
	public void roleReportShowsQkfxDialogWhoseCloseCallsExit() {
		// With the configured plugins in place, enterGame shows the AlertDialog with theme
		// qk_game_style_loading, and back does not close it.
		page.enterGame(ROLE);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AlertDialog);
		assertTrue(dialog.isShowing());
		assertEquals(R.style.qk_game_style_loading, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());

		dialog.onBackPressed();
		assertTrue(dialog.isShowing());

		int[] exits = {0};
		Platform.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				exits[0]++;
			}

			@Override
			public void onFailed(String message, String trace) {
			}
		});
		// 10004 is the close button set up in AlertDialogLayout.
		dialog.findViewById(10004).performClick();
		assertEquals(1, exits[0]);
	}
}
