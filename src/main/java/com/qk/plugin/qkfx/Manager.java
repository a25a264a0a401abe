/*
 * Plugin entry point that, when the plugin manager calls registerPlugins, binds a
 * SetGameRolePlugin instance to the SET_GAME_ROLE node.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.lorderen.plugin.IPluginInit;
import com.lorderen.plugin.PluginManager;
import com.lorderen.plugin.PluginNode;

public class Manager implements IPluginInit {
    public static final String TAG = "plugin.qkfx";

    @Override
	public void registerPlugins(PluginManager manager) {
        Log.d(TAG, "registerPlugins");
		manager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
	}
}
