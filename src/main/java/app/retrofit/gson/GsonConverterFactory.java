/*
 * Factory that hands out Gson-backed converters. a(...) builds a request-body converter and b(...)
 * builds a response-body converter. Each one uses the adapter Gson resolves for the requested
 * type, and all of them share the single Gson instance given at construction.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import fl0.g0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import network.retrofit.callbacks.d0_2;
import network.retrofit.callbacks.f_2;

/**
 * A converter factory which uses Gson to write request bodies as JSON
 * and to read response bodies from JSON.
 */
public final class GsonConverterFactory extends f_2.a_2 {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2 a(Type type, Annotation[] annotationArray) {
        // The annotations are not consulted, and neither is the d0_2 argument in b; only the
        // declared type picks the adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final f_2<g0_2, ?> b(final Type type, final Annotation[] annotationArray, final d0_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
