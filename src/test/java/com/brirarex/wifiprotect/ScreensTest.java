package com.brirarex.wifiprotect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirarex.wifiprotect.stub.BackendServer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String UID = "user-1";

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("unique_id", UID).commit();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = findEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void pingScreenCountsSentAndLost() throws Exception {
        ActivityController<PingTestActivity> c = Robolectric.buildActivity(PingTestActivity.class).setup();
        PingTestActivity a = c.get();
        await(() -> a.sentCount >= 1 && !text(a, R.id.txtPingSent).isEmpty());
        long sent = Long.parseLong(text(a, R.id.txtPingSent));
        long received = Long.parseLong(text(a, R.id.txtPingReceived));
        assertTrue(sent >= 1 && received <= sent);
        assertTrue(text(a, R.id.txtLostPercentage).endsWith("%"));
        assertTrue(text(a, R.id.speed_txt_wechat).endsWith("ms"));
        c.pause().stop().destroy();
    }

    @Test
    public void pointExchangeLoadsExchangesAndRefuses() throws Exception {
        BackendServer.POINTS.put(UID, 1200);
        Collections.reverse(Arrays.asList(BackendServer.GOODS)); // listed from dearest: buttons go by price
        PointExchangeActivity a = Robolectric.buildActivity(PointExchangeActivity.class).setup().get();
        await(() -> "500".equals(text(a, R.id.btnEx5yuan)) && "1200".equals(text(a, R.id.txtUserPoint)));
        Collections.reverse(Arrays.asList(BackendServer.GOODS));
        assertEquals("5000", text(a, R.id.btnEx50yuan));

        a.findViewById(R.id.btnEx10yuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText phone = findEdit(d.getWindow().getDecorView());
        phone.setText("12345");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("您输入的手机号码格式不正确", phone.getHint().toString());
        assertEquals(1200, (int) BackendServer.POINTS.get(UID));

        phone.setText("13800138000");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "200".equals(text(a, R.id.txtUserPoint)));
        assertEquals(200, (int) BackendServer.POINTS.get(UID));

        a.findViewById(R.id.btnEx5yuan).performClick();
        AlertDialog poor = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(d, poor);
        poor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tab", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void soushu8DownloadsInstallsAndAddsScore() throws Exception {
        Soushu8Activity a = Robolectric.buildActivity(Soushu8Activity.class).setup().get();
        a.findViewById(R.id.imageButtonDownload).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(BackendServer.APK_SIZE, apk.length());
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        await(() -> BackendServer.POINTS.getOrDefault(UID, 0) == 100);
    }
}
