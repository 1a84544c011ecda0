/*
 * Creates HTTP calls from a factory that is resolved lazily, on each request, from the Lazy passed
 * to the constructor. When the resolved value is an OkHttpClient, the call is created through New
 * Relic's OkHttp3 instrumentation. Any other value is used as a plain Call.Factory.
 */
package compat;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import http.Call;
import http.OkHttpClient;
import http.Request;

import stdlib.Lazy;
import stdlib.LazyLazy;

import app.support.runtime.Intrinsics;

public final class LazyCallFactory implements Call.Factory {

    public final Lazy lazyFactory;

    public LazyCallFactory(LazyLazy lazyLazy) {
        this.lazyFactory = lazyLazy;
    }

    @Override
    public final Call newCall(Request request) {
        Lazy lazy = this.lazyFactory;
        Intrinsics.checkNotNullParameter(lazy, "$lazy");
        Object value = lazy.getValue();
        // OkHttpClient calls go through the New Relic instrumentation
        OkHttpClient okHttpClient = value instanceof OkHttpClient ? (OkHttpClient) value : null;
        if (okHttpClient != null) {
            return OkHttp3Instrumentation.newCall(okHttpClient, request);
        }
        // A value that is neither an OkHttpClient nor a Call.Factory makes this cast throw
        // ClassCastException.
        return ((Call.Factory) value).newCall(request);
    }
}
