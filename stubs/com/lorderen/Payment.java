/*
 * Stand-in for the platform SDK's billing service, which can't be had here. It checks and logs the
 * order, then answers unpaid; only a test's own call makes it answer paid, once.
 */
package com.lorderen;

import android.app.Activity;
import android.util.Log;

import com.lorderen.entity.GameRoleInfo;
import com.lorderen.entity.OrderInfo;
import com.lorderen.utility.ParamChecker;

public class Payment {
	private static final String TAG = "Payment";
	private static final Payment instance = new Payment();

	private boolean payNext;

	public static Payment getInstance() {
		return instance;
	}

	/** For tests: the next order is answered paid. */
	public void payNextOrder() {
		payNext = true;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		ParamChecker.checkOrderInfo(orderInfo);
		Log.d(TAG, "pay " + orderInfo.getCpOrderID() + ": " + orderInfo.getCount() + " x "
				+ orderInfo.getGoodsName() + ", amount " + orderInfo.getAmount() + ", price "
				+ orderInfo.getPrice() + ", goods " + orderInfo.getGoodsID() + ", desc "
				+ orderInfo.getGoodsDesc() + ", server " + roleInfo.getServerName());
		if (payNext) {
			payNext = false;
			Platform.getInstance().getPayNotifier().onSuccess("sdk" + System.currentTimeMillis(),
					orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		} else {
			Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid",
					"billing is not available");
		}
	}
}
