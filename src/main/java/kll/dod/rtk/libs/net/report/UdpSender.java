package kll.dod.rtk.libs.net.report;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.json.JSONObject;

public class UdpSender {

    public static void send(JSONObject param, String serverIP, int port) {
        try {
            DatagramSocket clientSocket = new DatagramSocket(port);
            InetAddress ipAddress = InetAddress.getByName(serverIP);

            String content = param.toString();
            byte sendData[] = content.getBytes();
            DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, ipAddress, port);
            clientSocket.send(sendPacket);
            clientSocket.close();
        } catch (Throwable ex) {
        }
    }

}
