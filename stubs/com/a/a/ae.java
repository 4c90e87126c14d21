// Stand-in for the shrunk Gson JSON parse error com.a.a.ae (Gson's JsonSyntaxException).
package com.a.a;

public class ae extends RuntimeException {
    public ae(Throwable cause) {
        super(cause);
    }
}
