package com.lorderen.plugin;

/**
 * @类说明 插件节点
 */
public final class PluginNode {
	/** User.setGameRoleInfo：参数为 Activity, GameRoleInfo, 是否创建角色 */
	public static final String SET_GAME_ROLE = "setGameRole";
}
