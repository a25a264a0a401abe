/*
 * At start-up, loads config.properties first. It then takes each comma-separated class name under
 * the plugins key, creates that class with its no-argument constructor, and lets it register
 * plugins with PluginManager. A missing key gives "", whose only entry is empty and is skipped.
 */
package com.lorderen;

import android.app.Application;
import android.util.Log;

import com.lorderen.plugin.IPluginInit;
import com.lorderen.plugin.PluginManager;
import com.lorderen.utility.AppConfig;

/**
 * @类说明 平台的Application：加载配置，创建配置中的插件入口并注册插件
 */
public class GameApplication extends Application {
	private static final String TAG = "BaseLib.GameApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.getInstance().load(this);
		for (String entry : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
			String name = entry.trim();
			if (name.isEmpty()) {
				continue;
			}
			try {
				// Any failure is logged and the next entry is still tried: an unknown class, no
				// usable constructor, or a class that is not an IPluginInit.
				IPluginInit init = (IPluginInit) Class.forName(name).getDeclaredConstructor().newInstance();
				init.registerPlugins(PluginManager.getInstance());
			} catch (Exception e) {
				Log.e(TAG, "=>onCreate, plugin " + name + " error", e);
			}
		}
	}
}
