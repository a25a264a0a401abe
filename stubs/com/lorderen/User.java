/*
 * Stand-in for the platform SDK's account service, which can't be had here. It signs in a local
 * account (a uid made once and kept in the app's SharedPreferences) and logs role reports instead of
 * sending them to the platform's server.
 */
package com.lorderen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorderen.entity.GameRoleInfo;
import com.lorderen.entity.UserInfo;
import com.lorderen.notifier.LoginNotifier;
import com.lorderen.plugin.PluginManager;
import com.lorderen.plugin.PluginNode;
import com.lorderen.utility.ParamChecker;

import java.util.UUID;

public class User {
	private static final String TAG = "User";
	private static final User instance = new User();

	private boolean failNext;
	private boolean cancelNext;

	public static User getInstance() {
		return instance;
	}

	/** For tests: the next login fails, or is cancelled, once. */
	public void failNextLogin(boolean cancel) {
		failNext = true;
		cancelNext = cancel;
	}

	public void login(Activity activity) {
		LoginNotifier notifier = Platform.getInstance().getLoginNotifier();
		if (failNext) {
			failNext = false;
			if (cancelNext) {
				notifier.onCancel();
			} else {
				notifier.onFailed("login failed", "");
			}
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences("lorderen_user", Activity.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).apply();
		}
		UserInfo user = new UserInfo();
		user.setUID(uid);
		notifier.onSuccess(user);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		ParamChecker.checkRoleInfo(roleInfo);
		PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE, activity, roleInfo, isCreate);
		Log.d(TAG, "setGameRoleInfo create=" + isCreate + " server=" + roleInfo.getServerID() + " "
				+ roleInfo.getServerName() + " role=" + roleInfo.getGameRoleID() + " "
				+ roleInfo.getGameRoleName() + " level=" + roleInfo.getGameUserLevel());
	}
}
