package com.elvatix.shougongzhezhi.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content server (http://api.example/ and http://origami-api.example/), which
 * can't be had here. It answers from the items in stubs/server/items.tsv: POST get_scb_list
 * (class=submenu, submenu, pageindex, pagesize) and POST search_scb_list (keyword, pageindex,
 * pagesize) with one page of items in ZheZhiListBean's JSON, GET scbdetail?id= with the item's HTML
 * page, and GET img/&lt;id&gt;.png with its picture. start() points the JVM's http.proxyHost and
 * http.proxyPort at it, which is how the app reaches it.
 */
public class ContentServer {

    private final List<Map<String, Object>> items = new ArrayList<>();
    private final HttpServer server;

    private ContentServer() throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/server/items.tsv"), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("z_id", items.size() + 1);
            item.put("z_name", cells[2]);
            item.put("z_menuname", cells[0]);
            item.put("z_submenuname", cells[1]);
            item.put("z_time", cells[3]);
            item.put("z_img_url", "http://api.example/img/" + (items.size() + 1) + ".png");
            items.add(item);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static ContentServer start() throws IOException {
        ContentServer contentServer = new ContentServer();
        contentServer.server.start();
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(contentServer.server.getAddress().getPort()));
        return contentServer;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery() + "&" + form);
        boolean image = path.matches(".*/img/\\d+\\.png");
        Map<String, Object> item = find(image ? path.replaceAll("\\D", "") : params.get("id"));
        if (path.endsWith("/get_scb_list") && "submenu".equals(params.get("class"))) {
            sendPage(exchange, params, items.stream().filter(each -> each.get("z_submenuname").equals(params.get("submenu"))).collect(Collectors.toList()));
        } else if (path.endsWith("/search_scb_list") && !params.getOrDefault("keyword", "").isEmpty()) {
            sendPage(exchange, params, items.stream().filter(each -> each.get("z_name").toString().contains(params.get("keyword"))).collect(Collectors.toList()));
        } else if (path.endsWith("/scbdetail") && item != null) {
            send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + item.get("z_name") + "</h1><p>" + item.get("z_menuname")
                    + " / " + item.get("z_submenuname") + " / " + item.get("z_time") + "</p><img src=\"" + item.get("z_img_url") + "\"></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (image && item != null) {
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((int) item.get("z_id") / (float) items.size(), 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> item : items) {
            if (item.get("z_id").toString().equals(id)) return item;
        }
        return null;
    }

    private void sendPage(HttpExchange exchange, Map<String, String> params, List<Map<String, Object>> found) throws IOException {
        int pageIndex = Integer.parseInt(params.getOrDefault("pageindex", "1"));
        int pageSize = Integer.parseInt(params.getOrDefault("pagesize", "10"));
        int from = Math.min(found.size(), Math.max(0, (pageIndex - 1) * pageSize));
        Map<String, Object> body = new HashMap<>();
        body.put("code", 200);
        body.put("value", Collections.singletonMap("result", found.subList(from, Math.min(found.size(), from + pageSize))));
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
