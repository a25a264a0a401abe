/*
 * Process-wide settings read from the config.properties asset. load must run before the getters,
 * as GameApplication does first; until then every key reads as empty.
 */
package com.lorderen.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * @类说明 读取assets中的平台配置，缺少的键读作""
 */
public class AppConfig {
	private static final String CONFIG_FILE = "config.properties";
	private static final String TAG = "BaseLib.AppConfig";
	private static final AppConfig instance = new AppConfig();

	private final Properties config = new Properties();

	public static AppConfig getInstance() {
		return instance;
	}

	public void load(Context context) {
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			// A UTF-8 reader is used because Properties.load on a raw stream reads ISO-8859-1,
			// which would garble non-Latin values.
			config.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			// A missing or unreadable file is only logged, and every key stays empty.
			Log.e(TAG, "=>load, " + CONFIG_FILE + " error", e);
		}
	}

	public String getConfigValue(String key) {
		return config.getProperty(key, "");
	}

	public String getProductCode() {
		return getConfigValue("product_code");
	}

	public String getProductKey() {
		return getConfigValue("product_key");
	}

	/** 渠道类型，未配置或非数字时为0 */
	public int getChannelType() {
		// A missing key gives "", which fails to parse just as abc does, so the result is 0.
		try {
			return Integer.parseInt(getConfigValue("channel_type"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
