/*
 * Serializes a value into a JSON request body. The value is written through a Gson adapter as
 * UTF-8 text into the in-memory object created in a(...), and the collected bytes are wrapped with
 * the JSON media type.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import fl0.c0_2;
import fl0.w_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.e_2;
import okio.h_2;

import network.retrofit.callbacks.f_2;

public final class GsonRequestBodyConverter<T> implements f_2 {
    public static final w_2 JSON_MEDIA_TYPE = w_2.a_2.a("application/json; charset=UTF-8");

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeAdapter<T> adapter;
    
    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        e_2 buffer = new e_2();
        Writer writer = new OutputStreamWriter(new ul0.f_2(buffer), UTF8_CHARSET);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing the JsonWriter also closes the writer beneath it, which flushes characters still
        // held by OutputStreamWriter; reading the content before this step could lose the tail of
        // the JSON.
        jsonWriter.close();
        h_2 content = buffer.g0();
        li0.h_2.g(content, "content");
        return new c0_2(JSON_MEDIA_TYPE, content);
    }
}
