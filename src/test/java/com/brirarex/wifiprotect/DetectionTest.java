package com.brirarex.wifiprotect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.brirarex.wifiprotect.json.command.Command;
import com.brirarex.wifiprotect.json.command.StartScan;
import com.brirarex.wifiprotect.json.result.DetectDeviceProgress;
import com.brirarex.wifiprotect.service.WifiProtectService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetectionTest {
    private Application app;
    private WifiProtectService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        dhcp.netmask = 0xF8FFFFFF; // 255.255.255.248
        shadowOf(wifi).setDhcpInfo(dhcp);
        service = Robolectric.buildService(WifiProtectService.class).create().get();
    }

    /** Started as a user would: MainActivity binds, asks for a scan through the wifiprotect process. */
    @Test
    public void mainActivityShowsShellScan() throws Exception {
        installShell();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WifiProtectService.class), service.onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WifiProtectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        waitFor(() -> scanDone() && !service.getDeviceList().isEmpty());
        assertEquals("127.0.0.1", service.getDeviceList().get(0).getIp());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(((TextView) activity.findViewById(R.id.txtDevices)).getText().toString().contains("127.0.0.1"));
        service.sendMessageWithArg(3, null); // null command: logged, the shell keeps running
        service.onDestroy();
        waitFor(() -> !service.isScanning());
    }

    /** A command sent before any scan starts the shell and then reaches it. */
    @Test
    public void commandBeforeScanIsSent() throws Exception {
        installShell();
        StartScan scan = new StartScan();
        scan.setiGateway(0x0200007F); // 127.0.0.2
        scan.setiNetmask(0xF8FFFFFF);
        service.sendMessageWithArg(3, scan);
        waitFor(() -> service.getDevices().containsKey("127.0.0.2"));
        service.sendMessage(2);
        waitFor(() -> !service.isScanning());
    }

    /** Mode 3: in-process ping scan (handlers 1 start, 7 notify, 2 stop). */
    @Test
    public void modeManagerScansSubnet() throws Exception {
        assertNull(service.getDetectProgress()); // no scan yet
        service.sendMessageWithArg(3, new Command(7)); // no manager yet: it is started, then sent the command
        waitFor(service::isScanning);
        service.broadcastModeThree();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> scanDone() && service.getDeviceList().size() >= 7);
        service.sendMessageWithArg(3, new Command(7));
        service.sendMessage(2);
        waitFor(() -> !service.isScanning());
        assertEquals(2, service.getScanState());
    }

    private void installShell() throws Exception {
        File bin = new File(app.getFilesDir(), "wifiprotect");
        Files.copy(new File("stubs/wifiprotect/wifiprotect").toPath(), bin.toPath(), StandardCopyOption.REPLACE_EXISTING);
        bin.setExecutable(true);
    }

    private boolean scanDone() {
        DetectDeviceProgress progress = service.isScanning() ? service.getDetectProgress() : null;
        return progress != null && progress.getProgress() == 100 && progress.isComplete();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
