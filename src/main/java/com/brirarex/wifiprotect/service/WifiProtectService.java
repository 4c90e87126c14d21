/*
 * Long-running foreground service that owns the scan manager and drives it through numbered
 * messages, handled one at a time on a background looper thread. Clients in the same process bind
 * to get the service object, while others start it with a "what" extra and an optional "argument"
 * that onStartCommand turns into a message. A receiver registered in code posts a start-scan
 * message when wifi connects and, on each time tick, restarts the service if it is not listed as
 * running. The device map and list are returned by reference, so every caller shares the same
 * collections.
 */
package com.brirarex.wifiprotect.service;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.baidu.mobstat.StatService;
import com.brirarex.wifiprotect.MainActivity;
import com.brirarex.wifiprotect.R;
import com.brirarex.wifiprotect.helpers.AppInitializer;
import com.brirarex.wifiprotect.data.Device;
import com.brirarex.wifiprotect.json.command.Command;
import com.brirarex.wifiprotect.json.result.DetectDeviceProgress;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class WifiProtectService extends Service {
    /**
     * Local binder: a client bound in the same process casts the returned IBinder to this class
     * and calls getService to reach the running instance directly.
     */
    public class ServiceBinder extends Binder {
        public WifiProtectService getService() {
            return WifiProtectService.this;
        }
    }

    /**
     * Runs on the HandlerThread created in onCreate, so every creation and use of scanManager
     * through messages happens on that single thread, in the order the messages were posted.
     */
    private final class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                logger.error("handleMessage msg is null");
                return;
            }

            logger.info("Service handle msg: " + msg.what);
            // Codes other than 1, 2 and 3 match no case and are only logged.
            switch (msg.what) {
                case 1: // 开始扫描
                    // The manager is created lazily on the first start request and reused
                    // afterwards; a later start calls start again on the same object.
                    if (scanManager == null) {
                        scanManager = new ScanManager(WifiProtectService.this);
                    }
                    scanManager.start();
                    break;
                case 2: // 停止扫描
                    // A stop before any start does nothing because there is no manager yet.
                    if (scanManager != null) {
                        scanManager.stop();
                    }
                    break;
                case 3: // 发送命令
                    Command cmd = (Command) msg.obj;
                    // A command arriving before any start first creates and starts the manager, so
                    // sendCommand always has a manager to call.
                    if (scanManager == null) {
                        logger.debug("null manager object, try to start it");

                        if (scanManager == null) {
                            scanManager = new ScanManager(WifiProtectService.this);
                        }
                        scanManager.start();
                    }
                    // A null obj reaches here when onStartCommand received what=3 with no
                    // argument, because sendMessageWithArg then posts the code without an object.
                    if (cmd != null) {
                        scanManager.sendCommand(cmd);
                    } else {
                        logger.error("null command to send.");
                    }
                    break;
            }
        }
    }

    Logger logger;

    /**
     * Lets the first NETWORK_STATE_CHANGED delivery be skipped; that broadcast is sticky, so the
     * current state arrives as soon as the receiver is registered, and only later changes should
     * act.
     */
    private boolean isFirstTime = true;

    /**
     * Created in onCreate; sendMessage and sendMessageWithArg dereference it, so they must not run
     * before onCreate.
     */
    private MessageHandler handler;

    private final IBinder binder = new ServiceBinder();

    /**
     * Null until the first message 1 or 3 is handled; getScanState, isScanning and
     * getDetectProgress each check for that.
     */
    private ScanManager scanManager;

    /**
     * Thread-safe collections; the getters below return these same instances, not copies.
     */
    private Map<String, Device> devices = new ConcurrentHashMap<>();
    private List<Device> deviceList = new CopyOnWriteArrayList<>();

    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                logger.info("NETWORK_STATE_CHANGED_ACTION");
                //忽略第一次开启
                if (isFirstTime) {
                    logger.info("mIsFirstTime = true");
                    isFirstTime = false;
                    return;
                }
                // Connecting posts message 1, the start-scan code; a disconnect only writes a log
                // line.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.isConnected()) {
                    logger.info("Wifi is connected.");
                    logger.info("Wifi is connected, start scan.");
                    sendMessage(1);
                } else {
                    logger.info("Wifi is disconnected, stop scan.");
                }

            } else if (action.equals(Intent.ACTION_TIME_TICK)) {
                // TIME_TICK arrives once a minute and only to receivers registered in code, as
                // this one is in onCreate, which turns it into a periodic liveness check.
                logger.info("Intent.ACTION_TIME_TICK");
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                boolean serviceAlive = false;
                // Looks through every running service for this class's fully qualified name,
                // compared case-insensitively; if none matches, the service is started again with
                // startService.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if ("com.brirarex.wifiprotect.service.WifiProtectService".equalsIgnoreCase(service.service.getClassName())) {
                        logger.info("service alive");
                        serviceAlive = true;
                    }
                }
                if (!serviceAlive) {
                    logger.info("service not alive, restart.");
                    context.startService(new Intent(context, WifiProtectService.class));
                }
            }
        }

    };

    /**
     * Broadcasts action BROADCAST_MODE_SWITCH with the integer extra Mode set to 3;
     * broadcastModeTwo sends the same action with 2.
     */
    public void broadcastModeThree(){
        Intent i = new Intent("BROADCAST_MODE_SWITCH");
        i.putExtra("Mode", 3);
        sendBroadcast(i);
    }
    /**
     * Only queues the code on the handler; the handler thread does the work later, so this returns
     * before it is done.
     */
    public void sendMessage(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }

    /**
     * A non-null object travels as msg.obj; for code 3 it must be a Command, since the handler
     * casts obj to Command.
     */
    public void sendMessageWithArg(int what, Object serializableObject) {
        if (serializableObject == null) {
            sendMessage(what);
            return;
        }

        handler.sendMessage(handler.obtainMessage(what, serializableObject));
    }

    public void broadcastModeTwo(){
        Intent i = new Intent("BROADCAST_MODE_SWITCH");
        i.putExtra("Mode", 2);
        sendBroadcast(i);
    }
    /**
     * Compares the class name of the top task's top activity with the package name by prefix: with
     * package com.brirarex.wifiprotect and top activity com.brirarex.wifiprotect.MainActivity it
     * returns true; a null task list or null package name gives false.
     */
    public boolean isAppInForeground() {
        String packageName = this.getPackageName();

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        String foregroundActivityPackageName = null;
        if (tasksInfo != null) {
            foregroundActivityPackageName = tasksInfo.get(0).topActivity.getClassName();
        }
        return !(packageName == null || foregroundActivityPackageName == null) && foregroundActivityPackageName.startsWith(packageName);
    }
    /**
     * Null while no scan manager exists, so callers must handle null.
     */
    public DetectDeviceProgress getDetectProgress() {
        return scanManager == null ? null : scanManager.getDetectProgress();
    }

    /**
     * Until the manager is created the fixed value 2 is returned instead of a state read from the
     * manager.
     */
    public int getScanState() {
        if (scanManager == null) {
            // 扫描管理器尚未创建
            return 2;
        }
        return scanManager.getScanState();
    }

    /**
     * False both before the manager is created and whenever the manager reports that it is not
     * scanning.
     */
    public boolean isScanning() {
        return scanManager != null && scanManager.isScanning();
    }

    /**
     * Posts message 2 instead of stopping directly, so the stop runs after any messages already
     * queued.
     */
    public void onWifiprotectExit() {
        logger.info("wifiprotect exit.");
        sendMessage(2);
    }

    public Map<String, Device> getDevices() {
        return devices;
    }

    public List<Device> getDeviceList() {
        return deviceList;
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.info("Service onBind.");
        return binder;
    }

    @Override
    public void onCreate() {
        AppInitializer.init(this);
        logger = Logger.getLogger(WifiProtectService.class);
        logger.info("Service onCreate.");
        StatService.onEvent(this, "Service", "Start", 1);
        // Background looper thread that owns the message queue; the handler built on it must exist
        // before the receiver is registered.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_DEFAULT);
        thread.start();

        final Looper looper = thread.getLooper();
        handler = new MessageHandler(looper);

        // 请注消息过滤器的创建，所有要接收的消息都需要在此注册
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_TIME_TICK);

        // Registered after the handler is ready, because onReceive can call sendMessage as soon as
        // a broadcast is delivered.
        registerReceiver(wifiReceiver, filter);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("防蹭网大师")
                .setContentText("防蹭网大师正在运行")
                .setAutoCancel(false);

        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent p = PendingIntent.getActivity(this, 0, intent, 0);
        builder.setContentIntent(p);
        // Runs the service in the foreground with notification id 2; tapping the notification
        // opens MainActivity through the PendingIntent set above.
        startForeground(2, builder.build());
    }

    @Override
    public void onDestroy() {
        logger.info("Service onDestroy.");
        StatService.onEvent(this, "Service", "Destroy", 1);
        // The stop message is queued before quitSafely, which still handles messages already due,
        // so the manager's stop runs before the looper ends; the receiver is unregistered last.
        sendMessage(2);
        handler.getLooper().quitSafely();
        unregisterReceiver(wifiReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.info("Service onStartCommand.");
        // A null intent comes back when a sticky service is restarted after its process was
        // killed; nothing is posted then, and sticky mode is kept.
        if (intent == null) {
            return Service.START_STICKY;
        }
        Bundle bundle = intent.getExtras();
        // Turns the extras into a handler message: what=1 starts a scan, and what=3 with a
        // serializable Command under "argument" sends that command.
        if (bundle != null && bundle.containsKey("what")) {
            sendMessageWithArg(bundle.getInt("what"), bundle.getSerializable("argument"));
        }
        return Service.START_STICKY;
    }

}
