/*
 * Login outcome listener: the signed-in user, failure with message and trace, or cancel.
 */
package com.lorderen.notifier;

import com.lorderen.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
