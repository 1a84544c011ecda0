/*
 * Reads a whole response body as one JSON value through a Gson adapter. Bodies with extra content
 * after that value are rejected, and the body is closed whether parsing succeeds or fails.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.j;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import fl0.g0_2;

import java.io.IOException;
import java.io.Reader;

import network.retrofit.callbacks.f_2;

public final class GsonResponseBodyConverter<T> implements f_2 {

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public final Object a(Object value) throws IOException {
    g0_2 responseBody = (g0_2) value;
    Reader reader = responseBody.charStream();
    JsonReader jsonReader = new JsonReader(reader);
    jsonReader.setLenient(gson.k);
    try {
      T result = adapter.read(jsonReader);
      // A body such as {}{} parses the first object and then fails here, instead of silently
      // dropping the rest.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new j("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      responseBody.close();
    }
  }
}
