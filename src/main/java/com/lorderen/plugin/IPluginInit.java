/*
 * GameApplication creates these reflectively, so an implementation needs an accessible no-argument
 * constructor.
 */
package com.lorderen.plugin;

/**
 * @类说明 插件入口，由GameApplication按配置创建
 */
public interface IPluginInit {
	void registerPlugins(PluginManager manager);
}
