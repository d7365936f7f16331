/*
 * Stand-in for the content web service behind the hosts in Utils' URLs (content-host.example),
 * which can't be reached here. A small HTTP server on this machine, answering from the places in
 * stubs/content.csv: it filters by each query, computes each place's distance in km from the
 * query's lat/lon, sorts nearest first and pages by page and limit. Requests reach it through
 * the JVM's proxy settings (http.proxyHost/http.proxyPort), so the app's URLs stay as they are.
 */
package com.syvozo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ContentServer {
    private static final String DATA = "stubs/content.csv";
    private static HttpServer server;
    private static String[] columns;
    private static final List<String[]> PLACES = new ArrayList<String[]>();

    private ContentServer() {
    }

    /** Starts the server once, on a free port of this machine, and returns the port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            List<String> lines = Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8);
            columns = lines.get(0).split("\\|");
            for (String line : lines.subList(1, lines.size())) {
                PLACES.add(line.split("\\|", -1));
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ContentServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** Points the JVM's HTTP connections at the server. */
    public static void useProxy() throws IOException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(start()));
    }

    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String category = query.get("category_name");
        if (path.endsWith("/getstopsnearbylatlon.php")) {
            category = "Delhi_Transit_Stops";
        } else if (path.endsWith("/getDealsNearby.php")) {
            category = "Delhi_Deals";
        } else if (path.endsWith("/getTheatersShowtime_movie_android.php")) {
            category = query.get("region");
        } else if (!path.endsWith("/get_all_item_by_category.php")
                && !path.endsWith("/get_item_by_category_id.php")
                && !path.endsWith("/overall_search_service.php")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = json(find(category, query)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The places that match the query, nearest first, one page of them. */
    private static List<Map<String, String>> find(String category, Map<String, String> query) {
        String sub = query.get("sub_category");
        String id = query.get("id");
        String keyword = query.get("key_word");
        double lat = number(query.get("lat"), 28.641576);
        double lon = number(query.get("lon"), 77.22456);
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        for (String[] row : PLACES) {
            Map<String, String> place = new LinkedHashMap<String, String>();
            for (int i = 0; i < columns.length - 1; i++) {
                place.put(columns[i], row[i]);
            }
            if ((category != null && !category.equals(place.get("category")))
                    || (sub != null && !sub.isEmpty() && !sub.equalsIgnoreCase(place.get("sub_category")))
                    || (id != null && !id.equals(place.get("Id")))
                    || (keyword != null && !place.get("Name").toLowerCase(Locale.ROOT)
                        .contains(keyword.toLowerCase(Locale.ROOT)))) {
                continue;
            }
            place.put("table_name", place.get("category"));
            place.put("Hint_Address", ", " + place.get("Address") + ",");
            place.put("Neighbourhood", place.get("Area"));
            place.put("City", "Delhi");
            place.put("State", "DL");
            for (String field : row[columns.length - 1].split(";")) {
                if (field.contains("=")) {
                    place.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
                }
            }
            place.put("distance", String.format(Locale.US, "%.2f", km(lat, lon,
                Double.parseDouble(place.get("Latitude")), Double.parseDouble(place.get("Longitude")))));
            found.add(place);
        }
        found.sort((a, b) -> Double.compare(Double.parseDouble(a.get("distance")),
            Double.parseDouble(b.get("distance"))));
        int limit = (int) number(query.get("limit"), 15);
        int from = Math.max(0, ((int) number(query.get("page"), 1) - 1) * limit);
        return found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size()));
    }

    private static double number(String value, double otherwise) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
            * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** {"content":{"item":[...]}} with string values; empty values are left out. */
    private static String json(List<Map<String, String>> places) {
        StringBuilder out = new StringBuilder("{\"content\":{\"item\":[");
        for (int p = 0; p < places.size(); p++) {
            out.append(p == 0 ? "{" : ",{");
            boolean first = true;
            for (Map.Entry<String, String> field : places.get(p).entrySet()) {
                if (!field.getValue().isEmpty()) {
                    out.append(first ? "" : ",").append(quote(field.getKey())).append(':')
                        .append(quote(field.getValue()));
                    first = false;
                }
            }
            out.append('}');
        }
        return out.append("]}}").toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
