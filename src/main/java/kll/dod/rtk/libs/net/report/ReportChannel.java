package kll.dod.rtk.libs.net.report;

import android.content.Context;

import org.json.JSONObject;

import kll.dod.rtk.libs.core.SdkConfig;
import kll.dod.rtk.libs.core.util.ArrayUtils;
import kll.dod.rtk.libs.core.util.RandomUtils;
import kll.dod.rtk.libs.core.comm.net.NetworkUtils;

public class ReportChannel {
    private static final String serverHost = SdkConfig.getServerHost();

    private Context context;

    private String protocol = "udp";

    public ReportChannel(Context context) {
        this.context = context;
    }

    public void report(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            if (protocol.equals("udp")) {
                UdpSender.send(obj, serverHost, 5002);
            } else if (protocol.equals("tcp")) {
                TcpSender.send(obj, serverHost, 5002);
            }
        } catch (Throwable ex) {
        }
    }

    boolean switchToTcp() {
        if (ArrayUtils.isEmpty(new String[]{serverHost})) {
            return false;
        }
        int pro = RandomUtils.nextInt(100);
        boolean enable = false;
        switch (NetworkUtils.getNetworkType(context)) {
            case 100:
                protocol = "tcp";
                enable = pro < 3;
                break;
            case 101:
                protocol = "tcp";
                enable = pro < 3;
                break;
            case 102:
                protocol = "tcp";
                enable = pro < 3;
                break;
            case 103:
                protocol = "tcp";
                enable = pro < 3;
                break;
            default:
                break;
        }
        return enable;
    }
}
