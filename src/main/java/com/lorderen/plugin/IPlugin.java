/*
 * Receives, as one array, the arguments given to PluginManager.callPlugin for its node.
 */
package com.lorderen.plugin;

/**
 * @类说明 挂在某个插件节点上的插件，参数与该节点的调用相同
 */
public interface IPlugin {
	void callPlugin(Object... args);
}
