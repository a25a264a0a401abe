/*
 * Process-wide map from node name to a single IPlugin, filled during start-up and called by node
 * name later.
 */
package com.lorderen.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * @类说明 管理插件，每个节点一个插件，后注册的替换先注册的
 */
public class PluginManager {
	private static final PluginManager instance = new PluginManager();

	private final Map<String, IPlugin> plugins = new HashMap<String, IPlugin>();

	public static PluginManager getInstance() {
		return instance;
	}

	public void registerPlugin(String node, IPlugin plugin) {
		// put replaces any plugin already on the node; AppTest relies on this to capture
		// SET_GAME_ROLE calls.
		plugins.put(node, plugin);
	}

	/**
	 * 调用节点上的插件，未注册时不做任何事
	 */
	public void callPlugin(String node, Object... args) {
		IPlugin plugin = plugins.get(node);
		if (plugin != null) {
			plugin.callPlugin(args);
		}
	}
}
