/*
 * SET_GAME_ROLE handler that shows an AlertDialog on the UI thread. It ignores the role and the
 * create flag, and args[0] must be an Activity.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;

import com.lorderen.plugin.IPlugin;

/**
 * 角色上报时调用（参数：Activity, GameRoleInfo, 是否创建角色），在该Activity上显示AlertDialog。
 */
public class SetGameRolePlugin implements IPlugin {
    @Override
    public void callPlugin(Object... args) {
        final Activity act = (Activity) args[0];
        act.runOnUiThread(() -> new AlertDialog(act).show());
    }
}
