// Stand-in for Firebase Performance's URL connection instrumentation (not served by the registries here): no
// traces are recorded, so instrument hands back the connection it is given.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return (URLConnection) connection;
    }
}
