/*
 * Part of the backend stand-in (see BackendStandIn): the order-taking answers that a store of JSON
 * by path can't give. An account's carts are its stored cart, or an empty one; the item search
 * looks through the account's catalog; a cart takes one line at a time; a cart's simulation (after a
 * PUT's lines are set in the cart) prices the stored cart's items from the catalog items the store
 * holds (at a promotion's range price) and its combos from the combos answer, with the free goods its
 * lines' promotions earn; a placed order answers with its number, total and delivery date,
 * is kept under the account's orders with its lines and vendorAccountId header and empties the cart;
 * a placed or synced order is cancelled by its number.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderTaking {
    private static final Pattern CARTS = Pattern.compile("(.*/accounts/([^/]+))/carts(/([^/]+)/simulation)?");
    private static final Pattern ORDERS = Pattern.compile("(.*/accounts/([^/]+))/orders");
    private static final Pattern ORDER = Pattern.compile("(.*/accounts/[^/]+/orders)/([^/]+)");
    private static final String HISTORY = "v1/orderhistory-service/orders";
    private static final Pattern SEARCH = Pattern.compile("(.*/accounts/[^/]+)/itemSearch");
    private static final int PAGE_SIZE = 20;

    private OrderTaking() {}

    /** The answer to the request, or null when the generic store answers it. */
    static JsonElement answer(Map<String, JsonElement> store, String method, String path, Map<String, String> query, JsonElement body, String vendorAccountId) {
        Matcher carts = CARTS.matcher(path);
        if (carts.matches() && carts.group(3) == null && method.equals("GET")) {
            // The account's carts; an account with none stored has an empty one.
            JsonElement stored = store.get(path);
            if (stored != null && stored.isJsonArray() && !stored.getAsJsonArray().isEmpty()) return stored;
            JsonArray fresh = new JsonArray();
            fresh.add(emptyCart(carts.group(2)));
            return fresh;
        }
        Matcher search = SEARCH.matcher(path);
        if (search.matches() && method.equals("GET")) return search(store, search.group(1), query);
        if (carts.matches() && carts.group(3) == null && method.equals("PUT")) {
            return upsert(store, path, carts.group(2), body.getAsJsonObject());
        }
        if (carts.matches() && carts.group(3) != null && !method.equals("GET")) {
            // A PUT updates the cart's posted lines first, as the carts path does.
            if (method.equals("PUT")) upsert(store, carts.group(1) + "/carts", carts.group(2), body.getAsJsonObject());
            JsonObject simulation = simulate(store, carts.group(1), carts.group(4), path).getAsJsonObject();
            simulation.add("freeGoods", freeGoods(store, simulation.getAsJsonArray("items")));
            return simulation;
        }
        Matcher orders = ORDERS.matcher(path);
        if (orders.matches() && method.equals("POST")) return place(store, orders.group(1), path, body.getAsJsonObject(), vendorAccountId);
        return null;
    }

    /** Sets each posted line's quantity in the account's cart (0 takes it out) and answers the carts. */
    private static JsonElement upsert(Map<String, JsonElement> store, String path, String account, JsonObject posted) {
        JsonArray carts = store.computeIfAbsent(path, k -> new JsonArray()).getAsJsonArray();
        if (carts.isEmpty()) carts.add(emptyCart(account));
        JsonObject cart = carts.get(0).getAsJsonObject();
        for (String kind : new String[] {"items", "combos"}) {
            if (!posted.has(kind) || !posted.get(kind).isJsonArray()) continue;
            for (JsonElement line : posted.getAsJsonArray(kind)) {
                JsonArray lines = cart.getAsJsonArray(kind);
                String platformId = line.getAsJsonObject().get("platformId").getAsString();
                for (int i = lines.size() - 1; i >= 0; i--) {
                    if (lines.get(i).getAsJsonObject().get("platformId").getAsString().equals(platformId)) lines.remove(i);
                }
                if (line.getAsJsonObject().get("quantity").getAsInt() > 0) lines.add(line);
            }
        }
        return carts;
    }

    private static JsonObject emptyCart(String account) {
        JsonObject cart = new JsonObject();
        cart.addProperty("id", "cart-" + account);
        cart.addProperty("accountId", account);
        cart.addProperty("vendorId", "vendor-1");
        cart.add("items", new JsonArray());
        cart.add("combos", new JsonArray());
        cart.addProperty("required", false);
        return cart;
    }

    /**
     * The items of the account's catalog (its categories' item pages) whose name holds the query, in
     * the category when one is given, a page of them as the catalog pages are.
     */
    private static JsonObject search(Map<String, JsonElement> store, String account, Map<String, String> query) {
        String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        String category = query.getOrDefault("categoryId", "");
        Pattern items = Pattern.compile(Pattern.quote(account) + "/categories/([^/]+)/items");
        JsonArray found = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : store.entrySet()) {
            Matcher matcher = items.matcher(entry.getKey());
            if (!matcher.matches() || !(category.isEmpty() || matcher.group(1).equals(category))) continue;
            for (JsonElement item : entry.getValue().getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(text) && !found.contains(item)) found.add(item);
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        JsonArray slice = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) slice.add(found.get(i));
        JsonObject pagination = new JsonObject();
        int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        pagination.addProperty("page", page);
        pagination.addProperty("size", PAGE_SIZE);
        pagination.addProperty("totalElements", found.size());
        pagination.addProperty("totalPages", pages);
        pagination.addProperty("hasNext", page + 1 < pages);
        JsonObject answer = new JsonObject();
        answer.add("items", slice);
        answer.add("pagination", pagination);
        return answer;
    }

    /**
     * Prices the cart's item lines at the catalog's package price, or its promotion's where the quantity falls in a range,
     * and its combo lines; the simulation is kept at its path.
     */
    private static JsonElement simulate(Map<String, JsonElement> store, String account, String cartId, String path) {
        JsonArray lines = new JsonArray();
        JsonElement carts = store.get(account + "/carts");
        if (carts != null && carts.isJsonArray()) {
            for (JsonElement cart : carts.getAsJsonArray()) {
                if (cart.getAsJsonObject().get("id").getAsString().equals(cartId)) lines = cart.getAsJsonObject().getAsJsonArray("items");
            }
        }
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (JsonElement line : lines) {
            String platformId = line.getAsJsonObject().get("platformId").getAsString();
            int quantity = line.getAsJsonObject().get("quantity").getAsInt();
            JsonObject product = product(store, platformId);
            if (product == null) continue;
            double browse = product.getAsJsonObject("price").getAsJsonObject("package").get("value").getAsDouble();
            double price = promoted(store, account, platformId, quantity, browse);
            JsonObject item = new JsonObject();
            for (String field : new String[] {"platformId", "name", "description", "sku"}) item.add(field, product.get(field));
            item.addProperty("quantity", quantity);
            item.addProperty("discountAmount", (browse - price) * quantity);
            item.addProperty("subtotal", price * quantity);
            item.addProperty("total", price * quantity);
            item.addProperty("inventoryCount", product.has("availability") ? product.get("availability").getAsInt() : 0);
            JsonObject pack = new JsonObject();
            pack.add("browse", value(browse));
            pack.add("discount", value(browse - price));
            item.add("package", pack);
            item.add("messages", new JsonArray());
            items.add(item);
            subtotal += price * quantity;
        }
        JsonArray combos = combos(store, account, cartId);
        for (JsonElement combo : combos) subtotal += combo.getAsJsonObject().getAsJsonObject("price").getAsJsonObject("total").get("value").getAsDouble();
        JsonObject summary = new JsonObject();
        summary.addProperty("subtotal", subtotal);
        summary.addProperty("taxAmount", 0);
        summary.addProperty("discountAmount", 0);
        summary.addProperty("total", subtotal);
        summary.add("charges", new JsonArray());
        JsonObject simulation = new JsonObject();
        simulation.addProperty("id", cartId);
        simulation.add("items", items);
        simulation.add("combos", combos);
        simulation.add("freeGoods", new JsonArray());
        simulation.addProperty("rewards", 0);
        simulation.add("summary", summary);
        simulation.add("messages", new JsonArray());
        store.put(path, simulation);
        return simulation;
    }

    /**
     * The free goods that the priced lines earn: for each FREE_GOOD promotion of a line's catalog item, one group of its
     * free items, available in the promotion's freeGoodQuantity for each minimumItemQuantity the line reaches (left
     * out when that is none).
     */
    private static JsonArray freeGoods(Map<String, JsonElement> store, JsonArray lines) {
        JsonArray groups = new JsonArray();
        for (JsonElement line : lines) {
            JsonObject product = product(store, line.getAsJsonObject().get("platformId").getAsString());
            if (product == null || !product.has("promotions")) continue;
            for (JsonElement promotion : product.getAsJsonArray("promotions")) {
                if (!promotion.getAsJsonObject().get("type").getAsString().equals("FREE_GOOD")) continue;
                JsonObject offer = promotion.getAsJsonObject().getAsJsonArray("freeGoods").get(0).getAsJsonObject();
                int available = line.getAsJsonObject().get("quantity").getAsInt() / offer.get("minimumItemQuantity").getAsInt()
                        * offer.get("freeGoodQuantity").getAsInt();
                if (available == 0) continue;
                JsonArray items = new JsonArray();
                for (JsonElement free : offer.getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[] {"platformId", "sku", "name", "description"}) item.add(field, free.getAsJsonObject().get(field));
                    items.add(item);
                }
                JsonObject group = new JsonObject();
                group.addProperty("hashCode", Integer.toHexString(promotion.toString().hashCode()));
                group.addProperty("availableQuantity", available);
                group.add("items", items);
                groups.add(group);
            }
        }
        return groups;
    }

    /** Places each posted cart: its simulation's total, its delivery window's date; the cart is emptied. */
    private static JsonElement place(Map<String, JsonElement> store, String account, String path, JsonObject posted, String vendorAccountId) {
        JsonArray answered = new JsonArray();
        JsonArray kept = store.computeIfAbsent(path, k -> new JsonArray()).getAsJsonArray();
        for (JsonElement element : posted.getAsJsonArray("carts")) {
            JsonObject cart = element.getAsJsonObject();
            String cartId = cart.get("id").getAsString();
            JsonElement simulation = store.get(account + "/carts/" + cartId + "/simulation");
            JsonObject order = new JsonObject();
            order.addProperty("number", "ORD-" + (2000 + kept.size() + 1));
            order.addProperty("total", simulation == null ? 0
                    : simulation.getAsJsonObject().getAsJsonObject("summary").get("total").getAsDouble());
            order.addProperty("deliveryDate", deliveryDate(store, account, cart.get("deliveryWindowId").getAsString()));
            JsonObject placed = new JsonObject();
            placed.addProperty("id", cartId);
            placed.add("order", order);
            placed.addProperty("vendorName", "vendor-1");
            placed.add("messages", new JsonArray());
            answered.add(placed);
            JsonObject record = cart.deepCopy();
            record.add("order", order);
            record.addProperty("vendorAccountId", vendorAccountId);
            if (simulation != null) record.add("items", simulation.getAsJsonObject().get("items"));
            if (simulation != null) record.add("combos", simulation.getAsJsonObject().get("combos"));
            kept.add(record);
            store.remove(account + "/carts");
        }
        JsonObject answer = new JsonObject();
        answer.add("carts", answered);
        return answer;
    }

    /**
     * A cancel (a DELETE of an order by its number): the account's order with that number, placed here or in the synced
     * history (by the vendorAccountId header), reads PENDING_CANCELLATION; null for any other path or number.
     */
    static JsonElement cancel(Map<String, JsonElement> store, String path, String vendorAccountId) {
        Matcher order = ORDER.matcher(path);
        if (!order.matches()) return null;
        JsonArray held = new JsonArray();
        for (JsonElement placed : store.getOrDefault(order.group(1), new JsonArray()).getAsJsonArray()) held.add(placed.getAsJsonObject().get("order"));
        for (JsonElement account : store.getOrDefault(HISTORY, new JsonArray()).getAsJsonArray()) {
            if (account.getAsJsonObject().get("accountId").getAsString().equals(vendorAccountId)) held.addAll(account.getAsJsonObject().getAsJsonArray("ordersResult"));
        }
        for (JsonElement found : held) {
            JsonObject kept = found.getAsJsonObject();
            if (!order.group(2).equals(kept.get(kept.has("number") ? "number" : "orderNumber").getAsString())) continue;
            kept.addProperty("status", "PENDING_CANCELLATION");
            return kept;
        }
        return null;
    }

    /** The package price of the promotions answer's range that the quantity falls in, else the browse price. */
    private static double promoted(Map<String, JsonElement> store, String account, String platformId, int quantity, double browse) {
        JsonElement promotions = store.get(account + "/promotions");
        if (promotions == null || !promotions.isJsonObject()) return browse;
        for (JsonElement item : promotions.getAsJsonObject().getAsJsonArray("items")) {
            if (!item.getAsJsonObject().get("platformId").getAsString().equals(platformId)) continue;
            for (JsonElement promotion : item.getAsJsonObject().getAsJsonArray("promotions")) {
                for (JsonElement range : promotion.getAsJsonObject().getAsJsonArray("ranges")) {
                    JsonObject r = range.getAsJsonObject();
                    if (r.get("stepStart").getAsInt() <= quantity && quantity <= r.get("stepEnd").getAsInt()) return r.getAsJsonObject("package").get("value").getAsDouble();
                }
            }
        }
        return browse;
    }

    /** The cart's combo lines as the combos answer describes them, at the combo's (discounted) price times the quantity. */
    private static JsonArray combos(Map<String, JsonElement> store, String account, String cartId) {
        JsonArray priced = new JsonArray();
        JsonElement carts = store.get(account + "/carts");
        JsonElement offered = store.get(account + "/combos");
        if (carts == null || !carts.isJsonArray() || offered == null || !offered.isJsonObject()) return priced;
        for (JsonElement cart : carts.getAsJsonArray()) {
            if (!cart.getAsJsonObject().get("id").getAsString().equals(cartId)) continue;
            for (JsonElement line : cart.getAsJsonObject().getAsJsonArray("combos")) {
                String platformId = line.getAsJsonObject().get("platformId").getAsString();
                int quantity = line.getAsJsonObject().get("quantity").getAsInt();
                for (JsonElement combo : offered.getAsJsonObject().getAsJsonArray("combos")) {
                    JsonObject c = combo.getAsJsonObject();
                    if (!c.get("platformId").getAsString().equals(platformId)) continue;
                    double original = c.getAsJsonObject("price").get("originalValue").getAsDouble();
                    JsonElement discount = c.getAsJsonObject("price").get("discountValue");
                    double unit = discount == null || discount.isJsonNull() ? original : discount.getAsDouble();
                    JsonObject price = new JsonObject();
                    price.add("browse", value(original));
                    price.add("unit", value(unit));
                    price.add("total", value(unit * quantity));
                    JsonObject pricedLine = new JsonObject();
                    for (String field : new String[] {"platformId", "type", "title", "description"}) pricedLine.add(field, c.get(field));
                    pricedLine.addProperty("quantity", quantity);
                    pricedLine.add("price", price);
                    priced.add(pricedLine);
                }
            }
        }
        return priced;
    }

    private static JsonObject product(Map<String, JsonElement> store, String platformId) {
        for (Map.Entry<String, JsonElement> entry : store.entrySet()) {
            if (!entry.getValue().isJsonObject()) continue;
            JsonElement items = entry.getValue().getAsJsonObject().get("items");
            if (items == null || !items.isJsonArray()) continue;
            for (JsonElement item : items.getAsJsonArray()) {
                JsonElement id = item.getAsJsonObject().get("platformId");
                if (id != null && id.getAsString().equals(platformId) && item.getAsJsonObject().has("price")) return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String deliveryDate(Map<String, JsonElement> store, String account, String windowId) {
        JsonElement windows = store.get(account + "/delivery_windows");
        if (windows == null || !windows.isJsonObject()) return "";
        for (JsonElement window : windows.getAsJsonObject().getAsJsonArray("deliveryWindows")) {
            if (window.getAsJsonObject().get("id").getAsString().equals(windowId)) return window.getAsJsonObject().get("deliveryDate").getAsString();
        }
        return "";
    }

    private static JsonObject value(double value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        return object;
    }
}
