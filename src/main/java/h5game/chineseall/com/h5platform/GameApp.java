/*
 * Application class that sets up crash reporting with an app version and channel before running
 * the base application's startup.
 */
package h5game.chineseall.com.h5platform;

import com.lorderen.GameApplication;
import com.tencent.bugly.crashreport.CrashReport;

public class GameApp extends GameApplication{
    @Override
    public void onCreate() {
        //-----begin-----------试验崩溃上报
		CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApplicationContext());
        userStrategy.setAppVersion("2.0");
		userStrategy.setAppChannel("风云王座");
		// This runs before super.onCreate so that crashes during the base application's startup
		// are reported.
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, userStrategy);
		//-----end---------------------------------------------------------------------
		super.onCreate();
    }
}
