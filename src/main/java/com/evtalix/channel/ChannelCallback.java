/*
 * WebBrowserActivity forwards each notice to the page's onChannelNotify.
 */
package com.evtalix.channel;

/**
 * 渠道通知游戏的回调：code为通知码，text为附带的文字。
 */
public interface ChannelCallback {
	void onNotify(int code, String text);
}
