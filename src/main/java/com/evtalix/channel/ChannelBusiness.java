/*
 * Adapts the game's channel hooks to the platform SDK singletons: doActivityInit registers
 * notifiers for login, payment, account switch, logout and exit, and most of their success
 * callbacks pass a numeric code and a payload string back to the game through doNotificationGame.
 * Role events copy a RoleInfo into a GameRoleInfo and report it through User.setGameRoleInfo.
 * doPay builds an OrderInfo and a GameRoleInfo and hands both to Payment.pay. The static islogined
 * and mRoleInfo fields hold login state and the last reported role, shared by the callbacks and
 * these methods. doActivityInit should run before login or payment, since the notifiers that carry
 * those results back are registered there.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lorderen.Payment;
import com.lorderen.Platform;
import com.lorderen.Sdk;
import com.lorderen.User;
import com.lorderen.entity.GameRoleInfo;
import com.lorderen.entity.OrderInfo;
import com.lorderen.entity.UserInfo;
import com.lorderen.notifier.ExitNotifier;
import com.lorderen.notifier.LoginNotifier;
import com.lorderen.notifier.LogoutNotifier;
import com.lorderen.notifier.PayNotifier;
import com.lorderen.notifier.SwitchAccountNotifier;

import java.net.URLDecoder;

public class ChannelBusiness extends BaseChannelBusiness {

	private static final int waresid_with_times = 1;
	private static final int waresid_open_price = 2;

	/**
	 * Within this class it is set true only by a successful login callback, and cleared on a
	 * failed or cancelled login and on a successful account switch.
	 */
	public static boolean islogined = false;
	public static boolean islogining = false;

	public static String uid = "";
	/**
	 * The last role whose report call returned without an exception in reportLogin or doLevelUp;
	 * doCreateRole does not update it, and it stays null until one of those succeeds.
	 */
	public static RoleInfo mRoleInfo = null;

	@Override
	public void doApplicationInit(Context context) {
		super.doApplicationInit(context);
	}

	@Override
	public void doActivityInit(Activity activity, ChannelCallback ccb) {
		super.doActivityInit(activity, ccb);
		 // Assigned after the base activity init has returned, so this address is what the field
		 // holds once doActivityInit finishes.
		 mGameUrl = "https://h5sdk.example/h5distribute/bridge/mcquicksdk/login/xlws_fengyunwangzuo";

		Platform.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// String.format with %s turns the id into text, so a null id becomes the string
				// null instead of throwing; this id is forwarded with code 1 on login success.
				String cpuserid = String.format("%s", userInfo.getUID());
				Log.d("QuickSDK--->>>", "登录成功：" + cpuserid);
				doNotificationGame(1, cpuserid);
				islogined = true;
			}

			@Override
			public void onFailed(String message, String trace) {
				islogined = false;
				// Failure and cancel both reopen the SDK login right away, so the player is shown
				// the login again until an attempt succeeds.
				doLogin();
			}

			@Override
			public void onCancel() {
				islogined = false;
				doLogin();
			}
		});

		Platform.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
					String extrasParams) {
				// Only a successful payment reaches the game, as code 4 with the text success;
				// failure and cancel below are logged and not forwarded.
				doNotificationGame(4, "success");
				Log.d("QuickSDK", "支付成功：sdkOrderID=" + sdkOrderID + "  cpOrderID="
						+ cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.d("QuickSDK", "支付失败：cpOrderID=" + cpOrderID + "  message="
						+ message + "  trace=" + trace);
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d("QuickSDK", "支付取消：cpOrderID=" + cpOrderID);
			}
		});

		Platform.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						String cpuserid = String.format("%s", userInfo.getUID());
						Log.d("QuickSDK--->>>", "切换账号成功：" + cpuserid);
						// A switch forwards the new user id with code 0 and clears islogined,
						// unlike the login notifier, which sets it.
						doNotificationGame(0, cpuserid);
						islogined = false;
					}

					@Override
					public void onFailed(String message, String trace) {
					}

					@Override
					public void onCancel() {
					}
				});
		
		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				Log.d("web--->>>", "退出登录成功");
				// Logout also uses code 0 but sends fixed text instead of a user id; a failed
				// logout is only logged.
				doNotificationGame(0, "注销");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d("web--->>>", "退出登录失败："+message+" "+trace);
			}
			
		});
		
		Platform.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				Log.d("web--->>>", "退出游戏");
				// Finishing the activity and then calling System.exit(0) ends the whole process,
				// not only this screen.
				mActivity.finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d("web--->>>", "退出游戏失败："+message+" "+trace);
			}
			
		});

		// Sent after all notifiers above are registered, with code 0 and no payload argument.
		doNotificationGame(0);
	}

	@Override
	public void doLogin() {
		super.doLogin();
		// Opens the SDK login on the activity; the outcome comes back only through the login
		// notifier registered in doActivityInit.
		User.getInstance().login(mActivity);
	}

	@Override
	public void doVerifiedInfo() {
		super.doVerifiedInfo();
	}

	@Override
	public void doUploadRoleInfo(RoleInfo upload) {
		super.doUploadRoleInfo(upload);
	}

	@Override
	public void doLevelUp(RoleInfo levelup) {
		Log.d("QuickSDK web-->", "角色升级");
		try {
			// 上报角色升级信息
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(levelup.getServerId()); // 游戏服务器ID
			// Every letter s is removed from the server name and 服 is appended, so s12 becomes
			// 12服; a null name throws here, the catch below prints it, and nothing is reported.
			gameRoleInfo.setServerName(levelup.getServerName().replace("s", "")
					+ "服"); // 游戏服务器名称
			gameRoleInfo.setGameRoleName(levelup.getRoleName()); // 游戏角色名称
			gameRoleInfo.setGameRoleID(levelup.getRoleId()); // 游戏角色ID
			gameRoleInfo.setGameBalance("0"); // 角色游戏币数量
			gameRoleInfo.setVipLevel(levelup.getRoleLevel()); // VIP等级
			gameRoleInfo.setGameUserLevel(levelup.getRoleLevel()); // 角色游戏内等级
			gameRoleInfo.setPartyName(""); // 角色所属游戏公会
			gameRoleInfo.setRoleCreateTime(String.format("%d",
					System.currentTimeMillis() / 1000)); // 角色创建时间（10位时间戳）
			gameRoleInfo.setPartyId("1100"); // 角色所在公会ID
			gameRoleInfo.setGameRoleGender("男"); // 角色性别
			gameRoleInfo.setGameRolePower("38"); // 角色战力
			gameRoleInfo.setPartyRoleId(levelup.getRoleId()); // 角色在公会的ID
			gameRoleInfo.setPartyRoleName("帮主"); // 角色在公会的名称
			gameRoleInfo.setProfessionId(levelup.getRoleId()); // 角色职业ID
			gameRoleInfo.setProfession("法师"); // 角色职业名称
			gameRoleInfo.setFriendlist("无"); // 好友关系
			// false is passed here and in reportLogin, true only in doCreateRole; several fields
			// above are fixed literals instead of values taken from the RoleInfo.
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
			// The role is stored only after the report call returns. Any exception keeps the
			// previous role and is printed here.
			mRoleInfo = levelup;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reportLogin(RoleInfo login) {
		Log.d("web-->", "角色登录");
		try {
			// 登录游戏角色成功，上报角色信息
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(login.getServerId()); // 游戏服务器ID
			// Same server-name rewrite as in doLevelUp, with the same outcome on a null name.
			gameRoleInfo.setServerName(login.getServerName().replace("s", "")
					+ "服"); // 游戏服务器名称
			gameRoleInfo.setGameRoleName(login.getRoleName()); // 游戏角色名称
			gameRoleInfo.setGameRoleID(login.getRoleId()); // 游戏角色ID
			gameRoleInfo.setGameBalance("0"); // 角色游戏币数量
			gameRoleInfo.setVipLevel(login.getRoleLevel()); // VIP等级
			gameRoleInfo.setGameUserLevel(login.getRoleLevel()); // 角色游戏内等级
			gameRoleInfo.setPartyName("无敌联盟"); // 角色所属游戏公会
			gameRoleInfo.setRoleCreateTime(String.format("%d",
					System.currentTimeMillis() / 1000)); // 角色创建时间（10位时间戳）
			gameRoleInfo.setPartyId("1100"); // 角色所在公会ID
			gameRoleInfo.setGameRoleGender("男"); // 角色性别
			gameRoleInfo.setGameRolePower("38"); // 角色战力
			gameRoleInfo.setPartyRoleId("11"); // 角色在公会的ID
			gameRoleInfo.setPartyRoleName("帮主"); // 角色在公会的名称
			gameRoleInfo.setProfessionId("38"); // 角色职业ID
			gameRoleInfo.setProfession("法师"); // 角色职业名称
			gameRoleInfo.setFriendlist("无"); // 好友关系
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
			// Unlike doLevelUp, this report sends fixed party-role and profession ids instead of
			// the role id.
			mRoleInfo = login;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void doCreateRole(RoleInfo create) {
		Log.d("QuickSDK web-->", "角色建立");
		try {
			// 上报创建角色信息
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(create.getServerId()); // 游戏服务器ID
			gameRoleInfo.setServerName(create.getServerName().replace("s", "")
					+ "服"); // 游戏服务器名称
			gameRoleInfo.setGameRoleName(create.getRoleName()); // 游戏角色名称
			gameRoleInfo.setGameRoleID(create.getRoleId()); // 游戏角色ID
			gameRoleInfo.setGameBalance("0"); // 角色游戏币数量
			gameRoleInfo.setVipLevel("0"); // VIP等级
			gameRoleInfo.setGameUserLevel("0"); // 角色游戏内等级
			gameRoleInfo.setPartyName(""); // 角色所属游戏公会
			gameRoleInfo.setRoleCreateTime(String.format("%d",
					System.currentTimeMillis() / 1000)); // 角色创建时间（10位时间戳）
			gameRoleInfo.setPartyId("1100"); // 角色所在公会ID
			gameRoleInfo.setGameRoleGender("男"); // 角色性别
			// A new role sends its level as combat power, while its VIP level and in-game level
			// are both fixed at 0.
			gameRoleInfo.setGameRolePower(create.getRoleLevel()); // 角色战力
			gameRoleInfo.setPartyRoleId(create.getRoleId()); // 角色在公会的ID
			gameRoleInfo.setPartyRoleName("帮主"); // 角色在公会的名称
			gameRoleInfo.setProfessionId("38"); // 角色职业ID
			gameRoleInfo.setProfession("法师"); // 角色职业名称
			gameRoleInfo.setFriendlist("无"); // 好友关系
			// The only report that passes true, and the only one that leaves mRoleInfo unchanged.
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doPay(PayParam param) {
		super.doPay(param);
		// A null or non-numeric money string throws out of doPay here, after super.doPay has run
		// but before any order is built, so nothing reaches the SDK.
		double orginPrice = Double.parseDouble(param.getMoney());
		int buyNum = 1;
		String cporderid = param.getOrderId();

		try {
			URLDecoder.decode(param.getProductName(), "UTF-8");
		} catch (Exception e) {

		}
		// Every order goes out with this fixed goods name and a count of 1, so the whole amount is
		// the price of that single item; the product id is still sent through setGoodsID.
		String goodsname = "元宝";
		int gamemoney = Integer.parseInt(String.format("%.0f", (orginPrice * 10)));

		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		// The payment's server name serves as both the server id and, after the same s-removal,
		// the shown name, so s3 gives id s3 and name 3服.
		gameRoleInfo.setServerID(param.getServername()); // 游戏服务器ID
		gameRoleInfo.setServerName(param.getServername().replace("s", "") + "服"); // 游戏服务器名称
		gameRoleInfo.setGameRoleName(param.getRolename()); // 游戏角色名称
		gameRoleInfo.setGameRoleID(param.getRoleid()); // 游戏角色ID
		gameRoleInfo.setGameUserLevel(param.getRolelevel());// 角色游戏内等级
		gameRoleInfo.setVipLevel("0"); // VIP等级
		gameRoleInfo.setGameBalance("0"); // 角色游戏币数量
		gameRoleInfo.setPartyName("联盟"); // 角色所属游戏公会

		// 创建订单信息（订单信息类）
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(cporderid); // 游戏订单号
		orderInfo.setGoodsName(goodsname); // 游戏币名称
		orderInfo.setCount(buyNum); // 购买数量
		// The parsed money is passed unchanged, for example 6.0 for the string 6.
		orderInfo.setAmount(orginPrice); // 金额
		orderInfo.setGoodsID(param.getProductId()); // 商品ID
		orderInfo.setExtrasParams("额外参数"); // 额外参数

		// 发起支付
		Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
	}

	@Override
	public void doResume() {
		super.doResume();
	}

	@Override
	public void doPause() {
		super.doPause();
	}

	@Override
	public void doExitGame() {
		super.doExitGame();
		// A new exit notifier is installed right before the exit request, so a successful exit
		// started here reports code 7 to the game; this notifier neither finishes the activity nor
		// calls System.exit.
		Platform.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				doNotificationGame(7, "exit game");
			}

			@Override
			public void onFailed(String message, String trace) {
				
			}
		});
		// Asks the SDK to exit on the activity, and the result arrives through the notifier just
		// installed.
		Sdk.getInstance().exit(mActivity);
	}
}
