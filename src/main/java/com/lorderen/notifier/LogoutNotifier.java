/*
 * Logout outcome listener: success, or failure with message and trace.
 */
package com.lorderen.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
