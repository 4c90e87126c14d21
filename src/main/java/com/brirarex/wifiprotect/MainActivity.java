package com.brirarex.wifiprotect;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.TextView;

import com.brirarex.wifiprotect.data.Device;
import com.brirarex.wifiprotect.json.result.DetectDeviceProgress;
import com.brirarex.wifiprotect.service.WifiProtectService;
import com.brirarex.wifiprotect.service.WifiProtectService2;

/** Starts both services, asks for a scan and shows its progress and the devices found. */
public class MainActivity extends Activity {
    private WifiProtectService service;
    private TextView txtScanProgress;
    private TextView txtDevices;
    private final Handler handler = new Handler();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((WifiProtectService.ServiceBinder) binder).getService();
            service.sendMessage(1);
            handler.post(refresh);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (service == null) {
                return;
            }
            DetectDeviceProgress progress = service.getScanState() == 2 ? null : service.getDetectProgress();
            txtScanProgress.setText(getString(R.string.scan_progress, progress == null ? 0 : progress.getProgress()));
            StringBuilder text = new StringBuilder(getString(R.string.devices_found, service.getDeviceList().size()));
            for (Device device : service.getDeviceList()) {
                text.append('\n').append(device.getIp()).append(device.getMac() == null ? "" : "  " + device.getMac());
            }
            txtDevices.setText(text);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtScanProgress = (TextView) findViewById(R.id.txtScanProgress);
        txtDevices = (TextView) findViewById(R.id.txtDevices);
        startService(new Intent(this, WifiProtectService.class));
        startService(new Intent(this, WifiProtectService2.class));
        bindService(new Intent(this, WifiProtectService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refresh);
        unbindService(connection);
        super.onDestroy();
    }
}
