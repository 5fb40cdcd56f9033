// Stand-in for the Firebase Performance Monitoring OkHttp wrapper (FirebasePerfOkHttpClient): runs
// the call as it is; no timings are collected.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
