// Stand-in for Firebase Performance's OkHttp instrumentation (not served by the registries here): no traces are
// recorded, so execute runs the call as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
