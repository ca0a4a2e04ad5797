package localserver;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the servers the app calls over HTTP, which can't be reached here: OpenStreetMap's
 * Nominatim (reverse, search, lookup), Google's Geocoding API and the app's route backend. It
 * answers on a free local port from the small list of places below: reverse geocoding gives the
 * nearest place (none farther than 50 km), search the places whose name matches, and a route the
 * great-circle legs through the stops, the first and the last kept and the others ordered by the shortest path,
 * as an encoded polyline and its length. Start it with {@link #start()} and point the app at
 * {@link #url()} (the system property network.HttpClientHolder.SERVER_PROPERTY).
 */
public final class GeoServer {
    /** id, name, road, city, state, postcode, country, country code, latitude, longitude. */
    private static final String[][] PLACES = {
        {"5013364", "Eiffel Tower", "Avenue Gustave Eiffel", "Paris", "Île-de-France", "75007", "France", "fr", "48.8582599", "2.2945006"},
        {"7515426", "Louvre Museum", "Rue de Rivoli", "Paris", "Île-de-France", "75001", "France", "fr", "48.8611473", "2.3380277"},
        {"1802652", "Big Ben", "Bridge Street", "London", "England", "SW1A 0AA", "United Kingdom", "gb", "51.5007292", "-0.1246254"},
        {"2066042", "Tower Bridge", "Tower Bridge Road", "London", "England", "SE1 2UP", "United Kingdom", "gb", "51.5054564", "-0.0753565"},
        {"3206851", "Brandenburg Gate", "Pariser Platz", "Berlin", "Berlin", "10117", "Germany", "de", "52.5162746", "13.3777041"},
        {"4431234", "Colosseum", "Piazza del Colosseo", "Rome", "Lazio", "00184", "Italy", "it", "41.8902102", "12.4922309"},
        {"9012455", "Sagrada Familia", "Carrer de Mallorca", "Barcelona", "Catalonia", "08013", "Spain", "es", "41.4036299", "2.1743558"},
        {"6120571", "Statue of Liberty", "Liberty Island", "New York", "New York", "10004", "United States", "us", "40.6892494", "-74.0445004"},
        {"6120572", "Times Square", "Broadway", "New York", "New York", "10036", "United States", "us", "40.7579747", "-73.9855426"},
        {"8374420", "Golden Gate Bridge", "Golden Gate Bridge", "San Francisco", "California", "94129", "United States", "us", "37.8199286", "-122.4782551"},
        {"2213874", "Sydney Opera House", "Bennelong Point", "Sydney", "New South Wales", "2000", "Australia", "au", "-33.8567844", "151.2152967"},
        {"3349021", "Tokyo Tower", "Shibakoen", "Tokyo", "Tokyo", "105-0011", "Japan", "jp", "35.6585805", "139.7454329"},
        {"1160358", "Hoan Kiem Lake", "Dinh Tien Hoang", "Hanoi", "Hanoi", "100000", "Vietnam", "vn", "21.0287797", "105.8523840"},
        {"5530013", "Christ the Redeemer", "Parque Nacional da Tijuca", "Rio de Janeiro", "Rio de Janeiro", "22241-125", "Brazil", "br", "-22.9519173", "-43.2104950"},
    };
    private static final double MAX_REVERSE_METERS = 50_000;

    private final HttpServer server;

    private GeoServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of this machine. */
    public static GeoServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GeoServer geoServer = new GeoServer(server);
        server.createContext("/", geoServer::handle);
        server.start();
        return geoServer;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonElement body;
        try {
            switch (path) {
                case "/reverse": body = reverse(point(query.get("lat"), query.get("lon"))); break;
                case "/search": body = search(query.getOrDefault("q", "")); break;
                case "/lookup": body = lookup(query.getOrDefault("osm_ids", "")); break;
                case "/maps/api/geocode/json": body = geocode(query.getOrDefault("latlng", "")); break;
                case "/route": body = route(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))); break;
                default: status = 404; body = error("Not found: " + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement reverse(LatLng point) {
        String[] place = nearest(point);
        // A point farther than 50 km from all fourteen places gets "Unable to geocode", where
        // Nominatim would name the nearest road or area.
        return place == null ? error("Unable to geocode") : nominatim(place);
    }

    private static JsonElement search(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (String[] place : PLACES) {
            // A match is a case-folded substring of the display name, so word order and spelling
            // must agree, unlike Nominatim's word search, and the results are not capped at
            // Nominatim's default of 10.
            if (!needle.isEmpty() && displayName(place).toLowerCase(Locale.ROOT).contains(needle)) found.add(nominatim(place));
        }
        return found;
    }

    private static JsonElement lookup(String osmIds) {
        JsonArray found = new JsonArray();
        for (String id : osmIds.split(",")) {
            for (String[] place : PLACES) {
                if (id.equals("N" + place[0])) found.add(nominatim(place));
            }
        }
        return found;
    }

    private static JsonElement geocode(String latLng) {
        String[] parts = latLng.split(",");
        // No API key is checked, and at most one result comes back, where Google's reverse
        // geocoding needs a key and lists several results, from the street up to the country.
        String[] place = nearest(point(parts[0], parts.length > 1 ? parts[1] : null));
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (place != null) {
            JsonObject location = new JsonObject();
            location.addProperty("lat", Double.parseDouble(place[8]));
            location.addProperty("lng", Double.parseDouble(place[9]));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            geometry.addProperty("location_type", "ROOFTOP");
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", place[2] + ", " + place[5] + " " + place[3] + ", " + place[6]);
            result.add("geometry", geometry);
            // This id is "N" plus the OpenStreetMap id, not a Google place id as the Geocoding API
            // returns.
            result.addProperty("place_id", "N" + place[0]);
            JsonArray types = new JsonArray();
            types.add("point_of_interest");
            result.add("types", types);
            results.add(result);
        }
        answer.add("results", results);
        answer.addProperty("status", place == null ? "ZERO_RESULTS" : "OK");
        return answer;
    }

    /** The route from the first stop through all the others, in the order that makes it shortest. */
    private static JsonElement route(JsonElement request) {
        List<LatLng> stops = new ArrayList<>();
        for (JsonElement stop : request.getAsJsonObject().getAsJsonArray("locations")) {
            JsonObject location = stop.getAsJsonObject();
            stops.add(new LatLng(location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble()));
        }
        if (stops.size() < 2) throw new IllegalArgumentException("A route needs at least two stops");
        List<LatLng> order = shortestPath(stops);
        List<LatLng> line = new ArrayList<>();
        line.add(order.get(0));
        double meters = 0;
        for (int i = 1; i < order.size(); i++) {
            LatLng from = order.get(i - 1);
            LatLng to = order.get(i);
            double leg = SphericalUtil.computeDistanceBetween(from, to);
            meters += leg;
            int steps = (int) Math.max(1, Math.min(100, Math.ceil(leg / 1000)));
            for (int step = 1; step <= steps; step++) line.add(SphericalUtil.interpolate(from, to, (double) step / steps));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("distanceInMeter", meters);
        answer.addProperty("geometry", PolyUtil.encode(line));
        return answer;
    }

    /** The stops with the first kept first, the last (of three or more) kept last and the others in the order of the shortest path (every order tried up to 8 of them, nearest next beyond). */
    private static List<LatLng> shortestPath(List<LatLng> stops) {
        LatLng end = stops.size() > 2 ? stops.get(stops.size() - 1) : null;
        List<LatLng> rest = new ArrayList<>(stops.subList(1, end == null ? stops.size() : stops.size() - 1));
        List<LatLng> path = new ArrayList<>();
        path.add(stops.get(0));
        if (rest.size() <= 8) {
            List<LatLng> best = new ArrayList<>();
            permute(path, rest, end, new double[] {Double.MAX_VALUE}, best);
            path = best;
        } else {
            while (!rest.isEmpty()) {
                LatLng last = path.get(path.size() - 1);
                LatLng next = rest.get(0);
                for (LatLng stop : rest) {
                    if (SphericalUtil.computeDistanceBetween(last, stop) < SphericalUtil.computeDistanceBetween(last, next)) next = stop;
                }
                rest.remove(next);
                path.add(next);
            }
        }
        if (end != null) path.add(end);
        return path;
    }

    private static void permute(List<LatLng> path, List<LatLng> rest, LatLng end, double[] bestLength, List<LatLng> best) {
        if (rest.isEmpty()) {
            double length = end == null ? 0 : SphericalUtil.computeDistanceBetween(path.get(path.size() - 1), end);
            for (int i = 1; i < path.size(); i++) length += SphericalUtil.computeDistanceBetween(path.get(i - 1), path.get(i));
            if (length < bestLength[0]) {
                bestLength[0] = length;
                best.clear();
                best.addAll(path);
            }
            return;
        }
        for (int i = 0; i < rest.size(); i++) {
            LatLng stop = rest.remove(i);
            path.add(stop);
            permute(path, rest, end, bestLength, best);
            path.remove(path.size() - 1);
            rest.add(i, stop);
        }
    }

    private static String[] nearest(LatLng point) {
        String[] nearest = null;
        double nearestMeters = MAX_REVERSE_METERS;
        for (String[] place : PLACES) {
            double meters = SphericalUtil.computeDistanceBetween(point, new LatLng(Double.parseDouble(place[8]), Double.parseDouble(place[9])));
            if (meters <= nearestMeters) {
                nearest = place;
                nearestMeters = meters;
            }
        }
        return nearest;
    }

    /** A place in Nominatim's jsonv2 form. */
    private static JsonObject nominatim(String[] place) {
        JsonObject address = new JsonObject();
        address.addProperty("road", place[2]);
        // Every city goes under the village key, where Nominatim puts a city such as Paris or
        // London under city.
        address.addProperty("village", place[3]);
        address.addProperty("state", place[4]);
        address.addProperty("postcode", place[5]);
        address.addProperty("country", place[6]);
        address.addProperty("country_code", place[7]);
        JsonObject json = new JsonObject();
        // The place id equals the OpenStreetMap id here, where Nominatim's place_id is its own
        // database key, distinct from osm_id.
        json.addProperty("place_id", place[0]);
        json.addProperty("licence", "Data © OpenStreetMap contributors, ODbL 1.0");
        json.addProperty("osm_type", "node");
        json.addProperty("osm_id", place[0]);
        json.addProperty("lat", place[8]);
        json.addProperty("lon", place[9]);
        // Rank, category, type and importance are the same for every place here, where Nominatim
        // gives each place its own.
        json.addProperty("place_rank", 30);
        json.addProperty("category", "tourism");
        json.addProperty("type", "attraction");
        json.addProperty("importance", 0.5);
        json.addProperty("addresstype", "tourism");
        json.addProperty("name", place[1]);
        json.addProperty("display_name", displayName(place));
        json.add("address", address);
        JsonArray box = new JsonArray();
        double lat = Double.parseDouble(place[8]);
        double lon = Double.parseDouble(place[9]);
        // Every box spans 0.001 degrees on each side of the point, where Nominatim gives the
        // object's own extent.
        for (double value : new double[] {lat - 0.001, lat + 0.001, lon - 0.001, lon + 0.001}) box.add(String.valueOf(value));
        json.add("boundingbox", box);
        return json;
    }

    private static String displayName(String[] place) {
        return place[1] + ", " + place[2] + ", " + place[3] + ", " + place[4] + ", " + place[5] + ", " + place[6];
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private static LatLng point(String lat, String lon) {
        if (lat == null || lon == null) throw new IllegalArgumentException("lat and lon are needed");
        return new LatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim()));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
