/*
 * Exit outcome listener: success, or failure with message and trace.
 */
package com.lorderen.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
