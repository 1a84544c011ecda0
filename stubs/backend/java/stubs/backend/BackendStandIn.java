/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * that keeps JSON resources by path, seeded from stubs/backend/seed.json. What a request posts,
 * puts, patches or deletes, the next read shows. The app reaches it when the `backend.url`
 * setting (a system property) names its address; see network.client.BackendAddressInterceptor.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendStandIn {
    /** Resources by path without leading slash: a JSON array is a collection, anything else one item. */
    private final Map<String, JsonElement> store = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    /** Paths that answer with an error status instead, as a failing backend does. */
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    /** Each request received, as "METHOD path?query" with its vendorAccountId header when it has one. */
    private final List<String> received = new ArrayList<>();

    public BackendStandIn(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(e -> store.put(e.getKey(), e.getValue()));
        }
    }

    /** Starts on the given port (0 picks a free one) and returns the address the app is pointed at. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** From now on every request to the path answers with the status (500, ...) and no body. */
    public synchronized void failWith(String path, int status) {
        failures.put(path, status);
    }

    /** The requests received so far, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        JsonElement answer;
        synchronized (this) {
            String method = exchange.getRequestMethod();
            String vendorAccountId = exchange.getRequestHeaders().getFirst("vendorAccountId");
            String raw = exchange.getRequestURI().getRawQuery();
            received.add(method + " " + path + (raw == null ? "" : "?" + raw) + (vendorAccountId == null ? "" : " vendorAccountId=" + vendorAccountId));
            if (failures.containsKey(path)) { answer = null; status = failures.get(path); }
            else answer = method.equals("DELETE") ? OrderTaking.cancel(store, path, vendorAccountId)
                    : OrderTaking.answer(store, method, path, query, parse(exchange, body), vendorAccountId);
            if (answer == null && status == 200) switch (method) {
                case "GET": answer = read(path, query); break;
                case "POST": answer = add(path, parse(exchange, body)); break;
                case "PUT": answer = write(path, parse(exchange, body), false); break;
                case "PATCH": answer = write(path, parse(exchange, body), true); break;
                case "DELETE": answer = delete(path); break;
                default: answer = null; status = 405;
            }
        }
        if (answer == null && status == 200) status = 404;
        byte[] out = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A collection read keeps the items whose fields match the query; page and pageSize slice it. */
    private JsonElement read(String path, Map<String, String> query) {
        JsonElement found = store.containsKey(path) ? store.get(path) : item(path);
        if (found != null && found.isJsonObject() && found.getAsJsonObject().get("content") instanceof JsonArray) {
            // A page ({"content": [...], ...}): its content is filtered and sliced as a collection is.
            JsonObject page = found.getAsJsonObject().deepCopy();
            page.add("content", read(page.getAsJsonArray("content"), query));
            return page;
        }
        if (found == null || !found.isJsonArray()) return found;
        return read(found.getAsJsonArray(), query);
    }

    private static JsonArray read(JsonArray found, Map<String, String> query) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : found) {
            if (matches(item, query)) kept.add(item);
        }
        // A pageSize below 1 (the KPI APIs send -1) asks for every item.
        if (!query.containsKey("pageSize") || Integer.parseInt(query.get("pageSize")) < 1) return kept;
        int size = Integer.parseInt(query.get("pageSize"));
        int from = Integer.parseInt(query.getOrDefault("page", "0")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(kept.size(), from + size); i++) page.add(kept.get(i));
        return page;
    }

    private static boolean matches(JsonElement item, Map<String, String> query) {
        if (!item.isJsonObject()) return true;
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (q.getValue().isEmpty()) continue; // an empty value asks for any
            JsonElement field = item.getAsJsonObject().get(q.getKey());
            if (field != null && field.isJsonPrimitive() && !field.getAsString().equals(q.getValue())) return false;
        }
        return true;
    }

    /** Adds the posted item to the collection at the path, giving it an id when it has none. */
    private JsonElement add(String path, JsonElement posted) {
        if (posted.isJsonObject() && !posted.getAsJsonObject().has("id")) {
            posted.getAsJsonObject().addProperty("id", UUID.randomUUID().toString());
        }
        // An uploaded file (a body that is not JSON) is answered with the address it is kept under.
        if (posted.isJsonObject() && posted.getAsJsonObject().has("contentType") && posted.getAsJsonObject().has("size")) {
            posted.getAsJsonObject().addProperty("url", path + "/" + posted.getAsJsonObject().get("id").getAsString());
        }
        JsonElement target = store.get(path);
        // A page wrapped as {"content": [...]} (the app's ResponseDto) takes the item in its content.
        if (target != null && target.isJsonObject() && target.getAsJsonObject().has("content")) target = target.getAsJsonObject().get("content");
        // A list of plain values (ids) posted to a collection asks for its items that hold one of them.
        if (posted.isJsonArray() && target != null && target.isJsonArray() && posted.getAsJsonArray().size() > 0
                && posted.getAsJsonArray().asList().stream().allMatch(JsonElement::isJsonPrimitive)) {
            JsonArray found = new JsonArray();
            for (JsonElement item : target.getAsJsonArray()) {
                if (item.isJsonObject() && item.getAsJsonObject().entrySet().stream().anyMatch(e -> posted.getAsJsonArray().contains(e.getValue()))) found.add(item);
            }
            return found;
        }
        if (target == null || !target.isJsonArray()) {
            target = new JsonArray();
            store.put(path, target);
        }
        target.getAsJsonArray().add(posted);
        return posted;
    }

    private JsonElement write(String path, JsonElement sent, boolean merge) {
        JsonElement old = store.containsKey(path) ? store.get(path) : item(path);
        JsonElement now = sent;
        if (merge && sent.isJsonArray()) {
            // A batch update (a PATCH of a list): the path keeps every item sent; the answer is a
            // message in a ResponseDto, as the tasks facade gives.
            if (old == null || !old.isJsonArray()) store.put(path, old = new JsonArray());
            old.getAsJsonArray().addAll(sent.getAsJsonArray());
            JsonObject done = new JsonObject();
            done.addProperty("content", sent.getAsJsonArray().size() + " updated");
            return done;
        }
        if (merge && old != null && old.isJsonObject() && sent.isJsonObject()) {
            now = old.deepCopy();
            for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
                now.getAsJsonObject().add(e.getKey(), e.getValue());
            }
        }
        if (store.containsKey(path) || !replaceItem(path, now)) store.put(path, now);
        return now;
    }

    private JsonElement delete(String path) {
        if (store.containsKey(path)) return store.remove(path);
        JsonElement old = item(path);
        if (old != null) parent(path).getAsJsonArray().remove(old);
        return old;
    }

    /** The item of the parent collection whose id is the path's last segment. */
    private JsonElement item(String path) {
        JsonElement parent = parent(path);
        if (parent == null || !parent.isJsonArray()) return null;
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement item : parent.getAsJsonArray()) {
            if (item.isJsonObject() && new JsonPrimitive(id).equals(item.getAsJsonObject().get("id"))) return item;
        }
        return null;
    }

    private boolean replaceItem(String path, JsonElement now) {
        JsonElement old = item(path);
        if (old == null) return false;
        JsonArray items = parent(path).getAsJsonArray();
        items.set(indexOf(items, old), now);
        return true;
    }

    private static int indexOf(JsonArray items, JsonElement item) {
        for (int i = 0; i < items.size(); i++) if (items.get(i) == item) return i;
        return -1;
    }

    private JsonElement parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? null : store.get(path.substring(0, slash));
    }

    /** A JSON body as it is; any other body (an uploaded photo) is kept as its type and size. */
    private static JsonElement parse(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            return formParts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        JsonObject file = new JsonObject();
        file.addProperty("contentType", type);
        file.addProperty("size", body.length);
        return file;
    }

    /** A form's text parts by name (a ticket's user[id], fields[0][value], ...); a file part as its size. */
    private static JsonObject formParts(byte[] body, String boundary) {
        JsonObject form = new JsonObject();
        for (String part : new String(body, StandardCharsets.UTF_8).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            if (part.substring(0, split).contains("filename=")) form.addProperty(key, value.length());
            else form.addProperty(key, value);
        }
        return form;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Runs the stand-in on its own: arguments are the port (8080) and the seed file. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        String address = new BackendStandIn(seed).start(port);
        System.out.println("Backend stand-in at " + address + " (run the app with -Dbackend.url=" + address + ")");
        Thread.currentThread().join();
    }
}
