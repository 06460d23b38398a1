/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine
 * that answers from data.json beside it. It serves the article types, the copy-writes of one
 * type page by page, this device's user (never VIP), the update check and the agreement pages.
 * Run alone with: java appserver.AppServer [port], 8089 by default.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AppServer {

    private static final Gson GSON = new Gson();

    private AppServer() {
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** Starts the server on the port (0 for a free one) and returns it. */
    public static HttpServer start(int port) throws IOException {
        JsonObject data = GSON.fromJson(new InputStreamReader(
                AppServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/article/types", exchange -> send(exchange, ok(data.get("types")), "application/json"));
        server.createContext("/article/list", exchange -> {
            JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            int type = request.get("articleTypeId").getAsInt();
            int pageNum = request.get("pageNum").getAsInt();
            int pageSize = request.get("pageSize").getAsInt();
            JsonArray page = new JsonArray();
            int index = 0;
            for (JsonElement item : data.getAsJsonArray("copyWrites")) {
                if (item.getAsJsonObject().get("articleTypeId").getAsInt() == type) {
                    if (index >= (pageNum - 1) * pageSize && index < pageNum * pageSize) {
                        page.add(item);
                    }
                    index++;
                }
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.add("data", page);
            pageInfo.addProperty("total", index);
            send(exchange, ok(pageInfo), "application/json");
        });
        server.createContext("/user/info", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            JsonObject user = data.getAsJsonObject("user").deepCopy();
            user.addProperty("F_UserId", "u_" + (query == null ? "" : query.replace("deviceId=", "")));
            send(exchange, ok(user), "application/json");
        });
        server.createContext("/app/version", exchange -> send(exchange, ok(data.get("version")), "application/json"));
        server.createContext("/page/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/page/".length());
            JsonElement page = data.getAsJsonObject("pages").get(name);
            if (page == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                send(exchange, page.getAsString(), "text/html; charset=utf-8");
            }
        });
        server.start();
        return server;
    }

    private static String ok(JsonElement body) {
        JsonObject entity = new JsonObject();
        entity.addProperty("code", 200);
        entity.addProperty("msg", "ok");
        entity.add("data", body);
        return entity.toString();
    }

    private static void send(HttpExchange exchange, String body, String contentType) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
