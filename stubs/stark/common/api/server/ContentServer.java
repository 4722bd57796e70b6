// Replacement for the content API server: serves the tag tree of a JSON data file (stubs/content.json) over HTTP.
package stark.common.api.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /api/tag/{getChildTagList|getTagResourceList|getChildTagAndResource}/{hashid}?page=1&pageSize=10
 * answers {"code":0,"msg":"success","data":[...]}, or code 1 for an unknown hashid. Paging (page from 1,
 * default page 1, pageSize 10) applies to the listed tags or resources; getChildTagAndResource gives each
 * child tag its whole dataList. The data file holds {"resources":{id:{name,desc,url,thumbUrl}},
 * "tags":{hashid:{name, children:[hashid...], resources:[id...]}}}. A thumbUrl is a path on this server, answered
 * with its own address; GET /thumb/... gives the placeholder image thumb.png beside the data file.
 */
public class ContentServer {
    private final HttpServer server;
    private final JsonObject resources;
    private final JsonObject tags;
    private ContentServer(JsonObject data, Path thumb) throws IOException {
        resources = data.getAsJsonObject("resources");
        tags = data.getAsJsonObject("tags");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/tag/", this::handle);
        server.createContext("/thumb/", exchange -> send(exchange, 200, "image/png", Files.readAllBytes(thumb)));
    }

    /** Starts on a free port of 127.0.0.1, serving the given data file. */
    public static ContentServer start(String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        ContentServer contentServer = new ContentServer(JsonParser.parseString(text).getAsJsonObject(),
                Paths.get(dataFile).resolveSibling("thumb.png"));
        contentServer.server.start();
        return contentServer;
    }

    /** e.g. http://127.0.0.1:41234, the value for the "stk.api.host" property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/api/tag/".length()).split("/");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
            String method = parts[0];
            String hashid = parts.length == 2 ? parts[1] : "";
            JsonObject tag = tags.getAsJsonObject(hashid);
            if (!method.equals("getChildTagList") && !method.equals("getTagResourceList")
                    && !method.equals("getChildTagAndResource")) {
                status = 404;
                answer.addProperty("code", 404);
                answer.addProperty("msg", "unknown method: " + method);
                answer.add("data", JsonNull.INSTANCE);
            } else if (tag == null) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", "tag not found: " + hashid);
                answer.add("data", JsonNull.INSTANCE);
            } else {
                JsonArray data = new JsonArray();
                if (method.equals("getTagResourceList")) {
                    for (JsonElement id : page(tag.getAsJsonArray("resources"), page, pageSize)) {
                        data.add(resource(id));
                    }
                } else {
                    for (JsonElement childId : page(tag.getAsJsonArray("children"), page, pageSize)) {
                        data.add(tagItem(childId.getAsString(), method.equals("getChildTagAndResource")));
                    }
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "success");
                answer.add("data", data);
            }
        } catch (NumberFormatException e) {
            status = 400;
            answer.addProperty("code", 400);
            answer.addProperty("msg", "bad paging: " + e.getMessage());
            answer.add("data", JsonNull.INSTANCE);
        }
        send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A resource of the data file, its thumbnail path made a url on this server. */
    private JsonObject resource(JsonElement id) {
        JsonObject resource = resources.getAsJsonObject(id.getAsString()).deepCopy();
        resource.addProperty("thumbUrl", baseUrl() + resource.get("thumbUrl").getAsString());
        return resource;
    }

    private JsonObject tagItem(String hashid, boolean withResources) {
        JsonObject tag = tags.getAsJsonObject(hashid);
        JsonObject item = new JsonObject();
        item.addProperty("name", tag.get("name").getAsString());
        item.addProperty("hashid", hashid);
        if (withResources) {
            JsonArray dataList = new JsonArray();
            for (JsonElement id : page(tag.getAsJsonArray("resources"), 1, Integer.MAX_VALUE)) {
                dataList.add(resource(id));
            }
            item.add("dataList", dataList);
        }
        return item;
    }

    /** The page-th (from 1) slice of pageSize items; a missing list or a page past the end is empty. */
    private static JsonArray page(JsonArray list, int page, int pageSize) {
        JsonArray slice = new JsonArray();
        if (list == null || page < 1 || pageSize < 1) {
            return slice;
        }
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < list.size() && i < from + pageSize; i++) {
            slice.add(list.get((int) i));
        }
        return slice;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
