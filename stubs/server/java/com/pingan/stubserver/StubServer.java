package com.pingan.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the servers the app calls (they can't be had here): one HTTP server on localhost,
 * on the port that src/main/assets/strings_url_test.xml names, answering from the data files in
 * stubs/server/data and from what it was sent.
 *
 * Run by hand: see the README. Tests start it in-process with {@link #start(int)}.
 */
public final class StubServer {

    public static final int PORT = 18080;

    private final HttpServer server;
    private final JsonArray cities;
    private final JsonObject version;
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final JsonArray apps;
    private final JsonArray policies;
    private final PrivateKey policyKey;
    private final JsonArray vehicles;
    private final Map<String, Map<Integer, JsonObject>> oilRecords = new ConcurrentHashMap<>();
    private final JsonObject nearby;
    private final JsonObject weibo;
    private final List<JsonObject> posts = new CopyOnWriteArrayList<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, String> downloads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(5000);

    private StubServer(HttpServer server, Path data) throws IOException {
        this.server = server;
        this.cities = read(data.resolve("cities.json")).getAsJsonArray();
        this.version = read(data.resolve("version.json")).getAsJsonObject();
        server.createContext("/api", this::api);
        this.apps = read(data.resolve("apps.json")).getAsJsonArray();
        this.policies = read(data.resolve("policies.json")).getAsJsonArray();
        this.vehicles = read(data.resolve("vehicles.json")).getAsJsonArray();
        for (Map.Entry<String, JsonElement> device : read(data.resolve("oil_records.json")).getAsJsonObject().entrySet()) {
            for (JsonElement record : device.getValue().getAsJsonArray()) {
                keepOilRecord(device.getKey(), record.getAsJsonObject());
            }
        }
        server.createContext("/violation", this::violations);
        this.nearby = read(data.resolve("nearby.json")).getAsJsonObject();
        server.createContext("/dianping/", this::dianping);
        server.createContext("/merchant", this::merchants);
        server.createContext("/shop/", this::shops);
        this.weibo = read(data.resolve("weibo.json")).getAsJsonObject();
        server.createContext("/weibo/", this::weibo);
        try {
            this.policyKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Files.readAllBytes(data.resolve("policy_private_key.pk8"))));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.createContext("/update/", this::updateFile);
        server.createContext("/market/", this::market);
        server.createContext("/img/", this::image);
    }

    /** Starts the server on the given port, reading its data files from stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(http, Paths.get("stubs/server/data"));
        http.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("server replacement listening on 127.0.0.1:" + PORT);
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** The app backend: act and st pick the call. */
    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String call = params.get("act") + "/" + params.get("st");
        JsonObject reply;
        switch (call) {
            case "weather/getWeatherList":
                reply = weather(params.get("cityname"));
                break;
            case "city/get_city_list":
                reply = cityList();
                break;
            case "policy/get_policy":
                reply = policy(params.get("data"));
                break;
            case "oilwear/batch_upload":
                reply = oilUpload(JsonParser.parseString(params.get("data")).getAsJsonArray());
                break;
            case "oilwear/batch_delete":
                reply = oilDelete(JsonParser.parseString(params.get("data")).getAsJsonArray());
                break;
            case "oilwear/get_oilwear_list":
                reply = oilList(params.get("device_id"));
                break;
            case "api/get_update":
                reply = update(exchange.getRequestHeaders().getFirst("appversion"));
                break;
            case "api/feedback":
                reply = feedback(params.get("title"), params.get("content"));
                break;
            default:
                reply = status("9999", "unknown call " + call);
        }
        send(exchange, reply);
    }

    private JsonObject weather(String cityName) {
        JsonObject city = findCity(cityName);
        if (city == null) {
            return status("0001", "no weather for " + cityName);
        }
        JsonArray days = city.getAsJsonArray("days");
        JsonObject result = new JsonObject();
        result.addProperty("city", city.get("cityName").getAsString());
        String[] names = {"first", "second", "third"};
        for (int i = 0; i < names.length; i++) {
            result.add(names[i], days.get(i));
        }
        JsonObject reply = status("0000", "success");
        reply.add("result", result);
        return reply;
    }

    /** Every city that has weather, with its code, pinyin and area code. */
    private JsonObject cityList() {
        JsonArray result = new JsonArray();
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject().deepCopy();
            city.remove("days");
            result.add(city);
        }
        JsonObject reply = status("0000", "success");
        reply.add("result", result);
        return reply;
    }

    /** The app market: sessions, pages of apps, details, downloads and their count. */
    private void market(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/market/".length());
        if (call.startsWith("files/")) {
            sendBytes(exchange, ("package " + call).getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
            return;
        }
        Map<String, String> params = params(exchange);
        JsonObject reply = new JsonObject();
        if (call.equals("init")) {
            String sid = "s" + ids.incrementAndGet();
            sessions.add(sid);
            reply.addProperty("error", "0");
            reply.addProperty("sid", sid);
            send(exchange, reply);
            return;
        }
        JsonObject app = findApp(params.get("appid"));
        if (!sessions.contains(params.get("sid"))) {
            reply.addProperty("error", "1");
            reply.addProperty("message", "invalid session");
        } else if (call.equals("list")) {
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int size = Integer.parseInt(params.getOrDefault("pageSize", "15"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(apps.size(), page * size); i++) {
                JsonObject item = new JsonObject();
                JsonObject source = apps.get(i).getAsJsonObject();
                for (String key : new String[] {"appid", "appname", "appintro"}) {
                    item.add(key, source.get(key));
                }
                item.addProperty("appicon", image("app_" + source.get("appid").getAsString()));
                list.add(item);
            }
            reply.addProperty("error", "0");
            reply.addProperty("pagetotal", String.valueOf((apps.size() + size - 1) / size));
            reply.addProperty("pagesize", String.valueOf(size));
            reply.addProperty("sid", params.get("sid"));
            reply.add("apps", list);
        } else if (app == null) {
            reply.addProperty("error", "2");
            reply.addProperty("message", "no such app");
        } else if (call.equals("details")) {
            reply = app.deepCopy();
            String id = app.get("appid").getAsString();
            reply.addProperty("error", "0");
            reply.addProperty("appicon", image("app_" + id));
            for (int k = 1; k <= 3; k++) {
                reply.addProperty("screen" + k, image("screen_" + id + "_" + k));
            }
            reply.addProperty("filepath", base() + "/market/files/" + id + ".apk");
        } else if (call.equals("download")) {
            String downloadId = String.valueOf(ids.incrementAndGet());
            downloads.put(downloadId, app.get("appid").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("filepath", base() + "/market/files/" + app.get("appid").getAsString() + ".apk");
            data.addProperty("downloadid", downloadId);
            reply.addProperty("error", "0");
            reply.add("data", data);
        } else if (call.equals("download_callback")
                && app.get("appid").getAsString().equals(downloads.remove(params.get("downloadid")))) {
            int count = Integer.parseInt(app.get("downloadnum").getAsString()) + 1;
            app.addProperty("downloadnum", String.valueOf(count));
            reply.addProperty("error", "0");
        } else {
            reply.addProperty("error", "3");
            reply.addProperty("message", "unknown download");
        }
        send(exchange, reply);
    }

    private JsonObject findApp(String appId) {
        for (JsonElement element : apps) {
            if (element.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String image(String name) {
        return base() + "/img/" + name + ".png";
    }

    /** A small solid PNG whose colour comes from its name. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        int rgb = name.hashCode() & 0xffffff;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        sendBytes(exchange, png.toByteArray(), "image/png");
    }

    /** The app's download count, as the details give it. */
    public int downloadCount(String appId) {
        return Integer.parseInt(findApp(appId).get("downloadnum").getAsString());
    }

    private int keepOilRecord(String device, JsonObject record) {
        int serverId = ids.incrementAndGet();
        JsonObject kept = record.deepCopy();
        kept.addProperty("server_id", serverId);
        oilRecords.computeIfAbsent(device, d -> new ConcurrentHashMap<>()).put(serverId, kept);
        return serverId;
    }

    /** Keeps each uploaded fill-up under its device, answering its server id per client id. */
    private JsonObject oilUpload(JsonArray records) {
        JsonArray uploaded = new JsonArray();
        for (JsonElement element : records) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.add("date", sent.get("addtime"));
            record.add("cost", sent.get("money"));
            record.add("price", sent.get("oilprice"));
            record.add("mileage", sent.get("odometer"));
            JsonObject result = new JsonObject();
            result.addProperty("statusCode", "0000");
            result.addProperty("serverId", keepOilRecord(sent.get("device_id").getAsString(), record));
            result.add("clientId", sent.get("insertID"));
            uploaded.add(result);
        }
        JsonObject reply = status("0000", "success");
        reply.add("uploadList", uploaded);
        return reply;
    }

    /** Removes the fill-ups by server id: 0000 when removed, 0002 when unknown. */
    private JsonObject oilDelete(JsonArray ids) {
        JsonArray deleted = new JsonArray();
        for (JsonElement element : ids) {
            int serverId = Integer.parseInt(element.getAsJsonObject().get("oilwear_id").getAsString());
            boolean removed = false;
            for (Map<Integer, JsonObject> device : oilRecords.values()) {
                removed |= device.remove(serverId) != null;
            }
            JsonObject result = new JsonObject();
            result.addProperty("statusCode", removed ? "0000" : "0002");
            result.addProperty("serverId", serverId);
            deleted.add(result);
        }
        JsonObject reply = status("0000", "success");
        reply.add("deleteBeans", deleted);
        return reply;
    }

    /** A device's fill-ups, oldest first. */
    private JsonObject oilList(String device) {
        JsonArray list = new JsonArray();
        oilRecords.getOrDefault(String.valueOf(device), Map.of()).values().stream()
                .sorted((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()))
                .forEach(list::add);
        JsonObject reply = status(list.size() > 0 ? "0000" : "0001", "success");
        reply.add("recordList", list);
        return reply;
    }

    /** The fill-ups the server holds for a device. */
    public int oilRecordCount(String device) {
        return oilRecords.getOrDefault(device, Map.of()).size();
    }

    private JsonObject weiboUser(long id) {
        for (JsonElement element : weibo.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The microblog API: the token's user, a user's friends by cursor, a profile, posting a status. */
    private void weibo(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String call = exchange.getRequestURI().getPath().substring("/weibo/".length());
        JsonElement owner = weibo.getAsJsonObject("tokens").get(String.valueOf(params.get("access_token")));
        // An unknown or missing token gets a bare 403 with no body in this stub, whereas the Weibo
        // API reports errors as a JSON body carrying an error code.
        if (owner == null) {
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
            return;
        }
        JsonObject reply = new JsonObject();
        if (call.equals("account/get_uid")) {
            reply.add("uid", owner);
        } else if (call.equals("friendships/friends")) {
            JsonArray ids = weibo.getAsJsonObject("friendships").getAsJsonArray(params.get("uid"));
            int cursor = (int) number(params, "cursor"), count = (int) number(params, "count");
            JsonArray users = new JsonArray();
            for (int i = cursor; ids != null && i < Math.min(ids.size(), cursor + count); i++) {
                users.add(weiboUser(ids.get(i).getAsLong()));
            }
            int total = ids == null ? 0 : ids.size();
            reply.add("users", users);
            reply.addProperty("total_number", total);
            reply.addProperty("next_cursor", cursor + count < total ? cursor + count : 0);
        } else if (call.equals("users/show")) {
            reply = weiboUser((long) number(params, "uid"));
        } else if (call.equals("statuses/update")) {
            reply.addProperty("id", 900000 + posts.size() + 1);
            reply.addProperty("text", params.get("status"));
            reply.add("user", weiboUser(owner.getAsLong()));
            posts.add(reply);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, reply);
    }

    /** The statuses posted so far. */
    public List<JsonObject> weiboPosts() {
        return posts;
    }

    /** The business search API's key and secret, as the app's settings have them. */
    static final String DIANPING_APP_KEY = "YOUR_DIANPING_APP_KEY";
    static final String DIANPING_APP_SECRET = "YOUR_DIANPING_APP_SECRET";

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** SHA-1 of the app key, the other parameters sorted by name and the secret, as the API documents. */
    static String dianpingSign(Map<String, String> params) {
        StringBuilder text = new StringBuilder(DIANPING_APP_KEY);
        new java.util.TreeMap<>(params).forEach((key, value) -> {
            if (!key.equalsIgnoreCase("sign") && !key.equals("appkey")) {
                text.append(key).append(value);
            }
        });
        text.append(DIANPING_APP_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The business search API: categories, businesses around a point, one business. */
    private void dianping(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String call = exchange.getRequestURI().getPath().substring("/dianping/".length());
        JsonObject reply = new JsonObject();
        if (!DIANPING_APP_KEY.equals(params.get("appkey")) || !dianpingSign(params).equals(params.get("sign"))) {
            reply.addProperty("status", "ERROR");
            reply.addProperty("error", "invalid signature");
            send(exchange, reply);
            return;
        }
        reply.addProperty("status", "OK");
        JsonArray list = new JsonArray();
        if (call.equals("get_categories_with_businesses")) {
            JsonObject car = new JsonObject();
            car.addProperty("category_name", "汽车服务");
            car.add("subcategories", nearby.get("subcategories"));
            list.add(car);
            reply.add("categories", list);
        } else if (call.equals("get_single_business")) {
            for (JsonElement element : nearby.getAsJsonArray("businesses")) {
                if (element.getAsJsonObject().get("business_id").getAsString().equals(params.get("business_id"))) {
                    list.add(business(element.getAsJsonObject(), null));
                }
            }
            reply.add("businesses", list);
        } else {
            String category = params.getOrDefault("category", "");
            boolean anyCar = category.equals("爱车") || category.equals("汽车服务") || category.isEmpty();
            double radius = params.containsKey("radius") ? number(params, "radius") : 5000;
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement element : nearby.getAsJsonArray("businesses")) {
                JsonObject business = element.getAsJsonObject();
                double metres = distance(number(params, "latitude"), number(params, "longitude"),
                        business.get("latitude").getAsDouble(), business.get("longitude").getAsDouble());
                if ((anyCar || business.get("category").getAsString().equals(category)) && metres <= radius) {
                    found.add(business(business, metres));
                }
            }
            String sort = params.getOrDefault("sort", "1");
            java.util.Comparator<JsonObject> order = java.util.Comparator.comparingDouble(b -> b.get("distance").getAsDouble());
            if (sort.equals("2")) {
                order = java.util.Comparator.comparingInt((JsonObject b) -> b.get("popularity").getAsInt()).reversed();
            } else if (sort.equals("6")) {
                order = java.util.Comparator.comparingDouble((JsonObject b) -> b.get("avg_rating").getAsDouble()).reversed();
            }
            found.sort(order);
            found.forEach(list::add);
            reply.addProperty("count", list.size());
            reply.add("businesses", list);
        }
        send(exchange, reply);
    }

    private JsonObject business(JsonObject source, Double metres) {
        JsonObject business = source.deepCopy();
        String id = source.get("business_id").getAsString();
        business.addProperty("business_url", base() + "/dianping/page/" + id);
        business.addProperty("photo_url", image("business_" + id));
        business.addProperty("s_photo_url", image("business_s_" + id));
        if (metres != null) {
            business.addProperty("distance", String.valueOf(Math.round(metres)));
        }
        return business;
    }

    /** Rows page by page: page is 1-based. */
    private static JsonArray page(java.util.List<JsonObject> rows, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            slice.add(rows.get(i));
        }
        return slice;
    }

    private static JsonObject withResult(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        JsonObject reply = status("0000", "success");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject merchantRow(JsonObject merchant, double metres) {
        JsonObject row = merchant.deepCopy();
        row.remove("brand");
        row.addProperty("locationLength", String.format(java.util.Locale.US, "%.3f", metres / 1000));
        return row;
    }

    /** Special merchants: around a point, one merchant, or a merchant's other branches and offers. */
    private void merchants(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String st = String.valueOf(params.get("st"));
        JsonArray all = nearby.getAsJsonArray("merchants");
        JsonObject merchant = null;
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get("merchant_id").getAsString().equals(params.get("merchant_id"))) {
                merchant = element.getAsJsonObject();
            }
        }
        JsonObject data = new JsonObject();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if (st.equals("get_special_merchant_list")) {
            double lat = number(params, "lat"), lng = number(params, "lng"), radius = number(params, "distance");
            for (JsonElement element : all) {
                JsonObject m = element.getAsJsonObject();
                double metres = distance(lat, lng, m.get("weidu").getAsDouble(), m.get("jingdu").getAsDouble());
                if (metres <= radius) {
                    rows.add(merchantRow(m, metres));
                }
            }
            rows.sort(java.util.Comparator.comparingDouble(r -> r.get("locationLength").getAsDouble()));
        } else if (merchant == null) {
            send(exchange, status("0002", "没有找到该商户"));
            return;
        } else if (st.equals("get_special_merchant_info")) {
            data = merchantRow(merchant, 0);
            send(exchange, withResult("data", data));
            return;
        } else if (st.equals("get_about_list")) {
            for (JsonElement element : all) {
                JsonObject m = element.getAsJsonObject();
                boolean sameBrand = m.get("brand").getAsString().equals(merchant.get("brand").getAsString());
                if (m != merchant && (!"1".equals(params.get("bybrand")) || sameBrand)) {
                    rows.add(merchantRow(m, distance(merchant.get("weidu").getAsDouble(), merchant.get("jingdu").getAsDouble(),
                            m.get("weidu").getAsDouble(), m.get("jingdu").getAsDouble())));
                }
            }
            rows.sort(java.util.Comparator.comparingDouble(r -> r.get("locationLength").getAsDouble()));
        } else {
            send(exchange, status("9999", "unknown call " + st));
            return;
        }
        data.addProperty("total", rows.size());
        data.add("rows", page(rows, (int) Math.max(1, number(params, "page")), (int) Math.max(1, number(params, "num"))));
        send(exchange, withResult("data", data));
    }

    private static JsonObject storeRow(JsonObject store, double metres) {
        JsonObject row = store.deepCopy();
        row.remove("gifts");
        row.addProperty("range", String.valueOf(Math.round(metres)));
        return row;
    }

    /** In-store offers: stores around a point, one store's gifts, the other stores around it. */
    private void shops(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String call = exchange.getRequestURI().getPath().substring("/shop/".length());
        JsonArray all = nearby.getAsJsonArray("stores");
        JsonObject store = null;
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get("storeId").getAsString().equals(params.get("storeId"))) {
                store = element.getAsJsonObject();
            }
        }
        if (call.equals("details")) {
            if (store == null) {
                send(exchange, status("0002", "没有找到该门店"));
                return;
            }
            JsonObject result = store.deepCopy();
            result.add("giftExchangeList", result.remove("gifts"));
            result.add("weidu", store.get("latitude"));
            result.add("jingdu", store.get("longitude"));
            JsonObject reply = status("0000", "success");
            reply.add("result", result);
            String escaped = htmlEscape(htmlEscape(new Gson().toJson(reply)));
            sendBytes(exchange, escaped.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            return;
        }
        double lat = number(params, "latitude"), lng = number(params, "longitude");
        double radius = call.equals("list") ? number(params, "rangeName") : Double.MAX_VALUE;
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement element : all) {
            JsonObject s = element.getAsJsonObject();
            double metres = distance(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
            if (metres <= radius && s != store) {
                rows.add(storeRow(s, metres));
            }
        }
        rows.sort(java.util.Comparator.comparingDouble(r -> r.get("range").getAsDouble()));
        JsonArray listed = page(rows, (int) Math.max(1, number(params, "pageNo")),
                params.containsKey("pageSize") ? (int) number(params, "pageSize") : rows.size());
        JsonObject result = new JsonObject();
        if (listed.size() > 0) {
            result.add("cityId", listed.get(0).getAsJsonObject().get("cityId"));
        }
        result.add("storeList", listed);
        JsonObject reply = status("0000", "success");
        reply.add("result", result);
        send(exchange, reply);
    }

    static String htmlEscape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The secret that signs violation queries, as the app's setting has it. */
    static final String VIOLATION_SECRET = "YOUR_API_SECRET";

    /** A vehicle's violations, matched on plate, engine number and city. */
    private void violations(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        JsonObject reply = new JsonObject();
        if (!md5(VIOLATION_SECRET + params.get("time")).equals(params.get("key"))) {
            reply.addProperty("code", "401");
            send(exchange, reply);
            return;
        }
        JsonObject result = new JsonObject();
        JsonObject vehicle = null;
        for (JsonElement element : vehicles) {
            if (element.getAsJsonObject().get("plate").getAsString().equalsIgnoreCase(params.get("shopSign"))) {
                vehicle = element.getAsJsonObject();
            }
        }
        if (vehicle == null) {
            result.addProperty("CodeID", "4");
            result.addProperty("Description", "未找到该车辆的信息");
        } else if (!vehicle.get("engineNo").getAsString().equalsIgnoreCase(params.get("EngineNo"))) {
            result.addProperty("CodeID", "2");
            result.addProperty("Description", "车牌号码与发动机号不符");
        } else if (!vehicle.get("city").getAsString().equals(params.get("CityName"))) {
            result.addProperty("CodeID", "3");
            result.addProperty("Description", "该车辆不在" + params.get("CityName") + "登记");
        } else if (vehicle.getAsJsonArray("violations").size() == 0) {
            result.addProperty("CodeID", "5");
            result.addProperty("Description", "没有违章信息");
        } else {
            JsonObject list = new JsonObject();
            list.add("breakRuleRecordsList", vehicle.getAsJsonArray("violations"));
            result.addProperty("CodeID", "1");
            result.addProperty("Description", "查询成功");
            result.add("ViolationList", list);
        }
        reply.addProperty("code", "200");
        reply.add("GetViolationsInfoResult", result);
        send(exchange, reply);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The policy whose number and holder's ID match the encrypted pair. */
    private JsonObject policy(String data) {
        Map<String, String> pair = new LinkedHashMap<>();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, policyKey);
            parse(new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8), pair);
        } catch (Exception e) {
            return status("0003", "请求数据无法解密");
        }
        for (JsonElement element : policies) {
            JsonObject policy = element.getAsJsonObject();
            if (policy.get("policyNo").getAsString().equals(pair.get("policyNo"))
                    && policy.get("idNo").getAsString().equalsIgnoreCase(String.valueOf(pair.get("idNo")))) {
                JsonObject info = policy.deepCopy();
                info.remove("idNo");
                JsonObject body = new JsonObject();
                body.add("policyInfo", info);
                JsonObject bean = new JsonObject();
                bean.add("body", body);
                JsonObject reply = status("0000", "success");
                reply.add("mPolicyDetailBean", bean);
                return reply;
            }
        }
        return status("0002", "未查询到保单信息，请核对保单号和证件号");
    }

    /** The latest version when the app's is older, else a status that says it is current. */
    private JsonObject update(String appVersion) {
        String latest = version.get("version").getAsString();
        if (appVersion != null && compareVersions(appVersion, latest) >= 0) {
            return status("0001", "已是最新版本");
        }
        JsonObject result = new JsonObject();
        result.addProperty("updateURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/update/"
                + version.get("file").getAsString());
        result.addProperty("updateType", version.get("updateType").getAsInt());
        result.addProperty("updateMessage", version.get("updateMessage").getAsString());
        JsonObject reply = status("0000", "有新版本");
        reply.add("result", result);
        return reply;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The update package the version file names, of its size. */
    private void updateFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/update/".length());
        if (!name.equals(version.get("file").getAsString())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = new byte[version.get("size").getAsInt()];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31 + name.length());
        }
        sendBytes(exchange, body, "application/vnd.android.package-archive");
    }

    static void sendBytes(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Keeps a feedback that has both a phone number and an opinion. */
    private JsonObject feedback(String phone, String content) {
        if (phone == null || phone.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            return status("0001", "手机号码和意见都不能为空");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("phone", phone);
        entry.put("content", content);
        feedback.add(entry);
        return status("0000", "感谢您的反馈");
    }

    /** The feedback received so far. */
    public List<Map<String, String>> feedback() {
        return feedback;
    }

    /** A city by name, with or without its trailing 市. */
    private JsonObject findCity(String name) {
        if (name == null) {
            return null;
        }
        String bare = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("cityName").getAsString().equals(bare)) {
                return city;
            }
        }
        return null;
    }

    static JsonObject status(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", code);
        reply.addProperty("message", message);
        return reply;
    }

    /** Query and form parameters together. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        parse(body.toString(StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static void send(HttpExchange exchange, JsonElement reply) throws IOException {
        sendBytes(exchange, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}
