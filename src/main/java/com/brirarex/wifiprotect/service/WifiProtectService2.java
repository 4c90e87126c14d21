/*
 * Keeps a binding to WifiProtectService with BIND_IMPORTANT and, when that connection drops,
 * starts and rebinds it. Each onStartCommand binds again with the same ConnectionWatcher created
 * in onCreate, and onDestroy unbinds it.
 */
package com.brirarex.wifiprotect.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.apache.log4j.Logger;

public class WifiProtectService2 extends Service {
    private class ConnectionWatcher implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.debug("Binded to service1");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the bound service's process goes away; starting it before rebinding
            // makes it run as a started service, not only while bound.
            logger.debug("Disconnected to service1");

            startService(new Intent(WifiProtectService2.this, WifiProtectService.class));
            bindService(new Intent(WifiProtectService2.this, WifiProtectService.class), connection, Context.BIND_IMPORTANT);
        }
    }

    private static final Logger logger = Logger.getLogger(WifiProtectService2.class);

    private ConnectionWatcher connection;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connection = new ConnectionWatcher();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindService(new Intent(this, WifiProtectService.class), connection, Context.BIND_IMPORTANT);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
