package kll.dod.rtk.libs.adsbase.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;

import kll.dod.rtk.libs.adsbase.bridge.core.command.ArgsCommand;
import kll.dod.rtk.libs.adsbase.bridge.core.command.CommandHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

// The SDK's JSON keys are hidden strings, left empty in the source: each handler reads and writes the "" key.
@RunWith(RobolectricTestRunner.class)
public class ActionHandlersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CommandHost host = new CommandHost() {
        public Context getContext() { return app; }
        public void putExtra(int key, Object value) { }
    };

    @Before
    public void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.versionName = "2.1";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private int answer(ArgsCommand handler, String packageName) throws Exception {
        return handler.call(host, null, new JSONObject().put("", packageName)).getJSONObject("").getInt("");
    }

    @Test
    public void checksAnswerForInstalledAndMissingPackage() throws Exception {
        ArgsCommand[] handlers = {new CheckInstalled(), new CheckAvailable(), new CheckLaunchable()};
        for (ArgsCommand handler : handlers) {
            assertEquals(handler.getClass().getSimpleName(), 1, answer(handler, "com.example.game"));
            assertEquals(handler.getClass().getSimpleName(), 0, answer(handler, "com.example.missing"));
        }
        // the wanted version is read from the same key as the package name, so it never matches "2.1"
        assertEquals(0, answer(new CheckInstalledVersion(), "com.example.game"));
        assertEquals(0, answer(new CheckInstalledVersion(), "com.example.missing"));
        assertEquals(2, new CheckInstalled().call(host, null, new JSONObject()).getInt(""));
        assertEquals(3, new CheckLaunchable().call(null, null, new JSONObject()).getInt(""));
    }

    @Test
    public void deviceInfoGivesOsVersion() throws Exception {
        JSONObject info = new DeviceInfoHandler().call(host, null).getJSONObject("");
        assertEquals(Build.VERSION.RELEASE, info.getJSONObject("").getString(""));
    }

    @Test
    public void executorAndDeferredLaunchStartTheApp() throws Exception {
        JSONObject result = new ActionExecutor().call(host, null, new JSONObject().put("", "market://details?id=com.example.game"));
        assertEquals(1, result.getJSONObject("").getInt(""));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", started.getDataString());
        assertEquals(app.getPackageName(), started.getPackage());

        new DeferredLaunch(null, app, "com.example.game", "game://level/2", Intent.ACTION_VIEW).run();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.game", started.getPackage());
        assertEquals("game://level/2", started.getDataString());
        assertEquals(2, new ActionExecutor().call(host, null, null).getInt(""));
    }
}
