/*
 * Process-wide holder of the game's five result listeners: login, pay, switch account, logout and
 * exit. Game code registers them through the setters, and platform code fetches them through the
 * getters when a result arrives.
 */
package com.lorderen;

import com.lorderen.notifier.ExitNotifier;
import com.lorderen.notifier.LoginNotifier;
import com.lorderen.notifier.LogoutNotifier;
import com.lorderen.notifier.PayNotifier;
import com.lorderen.notifier.SwitchAccountNotifier;

/**
 * @类说明 保存游戏注册的回调
 */
public class Platform {
	/**
	 * Created eagerly, so getInstance always returns this one object.
	 */
	private static final Platform instance = new Platform();

	/**
	 * Each getter returns null until its setter has run. A later set replaces the earlier
	 * listener, so only one listener of each kind is active; AppTest swaps the exit listener this
	 * way.
	 */
	private LoginNotifier loginNotifier;
	private PayNotifier payNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private LogoutNotifier logoutNotifier;
	private ExitNotifier exitNotifier;

	public static Platform getInstance() {
		return instance;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLoginNotifier(LoginNotifier loginNotifier) {
		this.loginNotifier = loginNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public void setPayNotifier(PayNotifier payNotifier) {
		this.payNotifier = payNotifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
		this.switchAccountNotifier = switchAccountNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
		this.logoutNotifier = logoutNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public void setExitNotifier(ExitNotifier exitNotifier) {
		this.exitNotifier = exitNotifier;
	}
}
