package kll.dod.rtk.libs.core.dns;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

/** Asks one DNS server over UDP port 53 for a host's first IPv4 address. */
public class DnsResolver {
    private final String server;

    public DnsResolver(String server) {
        this.server = server;
    }

    public InetAddress resolve(DnsQuestion question) throws IOException {
        int id = new Random().nextInt(0x10000);
        byte[] query = question.toMessage(id);
        byte[] buf = new byte[512];
        DatagramPacket response = new DatagramPacket(buf, buf.length);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(5000);
            socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(server), 53));
            socket.receive(response);
        }
        int answers = ((buf[6] & 0xff) << 8) | (buf[7] & 0xff);
        if ((((buf[0] & 0xff) << 8) | (buf[1] & 0xff)) != id || (buf[3] & 0x0f) != 0) {
            throw new UnknownHostException(question.name);
        }
        int pos = query.length;
        for (int i = 0; i < answers && pos + 12 <= response.getLength(); i++) {
            pos = skipName(buf, pos);
            int type = ((buf[pos] & 0xff) << 8) | (buf[pos + 1] & 0xff);
            int length = ((buf[pos + 8] & 0xff) << 8) | (buf[pos + 9] & 0xff);
            pos += 10;
            if (type == 1 && length == 4) {
                return InetAddress.getByAddress(question.name,
                        new byte[]{buf[pos], buf[pos + 1], buf[pos + 2], buf[pos + 3]});
            }
            pos += length;
        }
        throw new UnknownHostException(question.name);
    }

    /** The position after a name, which is a run of labels ending in 0 or in a 2-byte pointer. */
    private static int skipName(byte[] buf, int pos) {
        while ((buf[pos] & 0xff) != 0) {
            if ((buf[pos] & 0xc0) == 0xc0) {
                return pos + 2;
            }
            pos += (buf[pos] & 0xff) + 1;
        }
        return pos + 1;
    }
}
