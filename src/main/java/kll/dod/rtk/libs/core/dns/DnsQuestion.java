package kll.dod.rtk.libs.core.dns;

import java.io.ByteArrayOutputStream;

/** A query for the IPv4 address (type A, class IN) of one host name. */
public class DnsQuestion {
    final String name;

    public DnsQuestion(String name) {
        this.name = name;
    }

    /** The query message: header with one question and recursion desired, then the question. */
    byte[] toMessage(int id) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(id >> 8);
        out.write(id);
        out.write(1);
        out.write(0);
        out.write(0);
        out.write(1);
        for (int i = 0; i < 6; i++) {
            out.write(0);
        }
        for (String label : name.split("\\.")) {
            out.write(label.length());
            for (int i = 0; i < label.length(); i++) {
                out.write(label.charAt(i));
            }
        }
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(0);
        out.write(1);
        return out.toByteArray();
    }
}
