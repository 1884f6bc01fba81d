// Stand-in for the map web services the app calls (not reachable here): place search, reverse geocoding, VR points and street-view panoramas.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.LocalServer.Call;

/**
 * The map endpoints under /app/map/open/ and the panorama service (host mapsv0.bdimg.com, reached
 * through easyhttp.redirect). Data: map.json (places, search terms, panoramas), vr.json (VR points and the zoom
 * levels at which they are grouped). Coordinates are the map's lat/lng; the panorama service takes
 * spherical Web Mercator metres (x, y).
 */
final class MapBackend {
    private static final JsonObject MAP = LocalServer.data("map").getAsJsonObject();
    private static final JsonObject VR = LocalServer.data("vr").getAsJsonObject();
    private static final double EARTH_RADIUS = 6378137;

    private MapBackend() {
    }

    static void register(Map<String, Function<Call, Object>> routes) {
        routes.put("GET /app/map/open/getSuggestion", MapBackend::suggestion);
        routes.put("GET /app/map/open/reverseGeocoding", MapBackend::reverseGeocoding);
        routes.put("GET /app/map/open/getMapVrByLocation", MapBackend::vrByLocation);
        routes.put("GET /app/map/open/listMapVr", MapBackend::vrList);
        routes.put("GET /mapsv0.bdimg.com/", MapBackend::panorama);
    }

    /** The title of the VR page at this path, else its file name. */
    static String pageTitle(String path) {
        for (JsonElement item : VR.getAsJsonArray("items")) {
            if (path.equals(item.getAsJsonObject().get("vrUrl").getAsString())) {
                return item.getAsJsonObject().get("title").getAsString();
            }
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Places, then search terms (no location), whose name or address holds the keyword, in the
     * region's city when one is given.
     */
    private static Object suggestion(Call call) {
        String keyword = call.param("keyword").trim();
        String region = call.param("region").replaceAll("市$", "");
        List<Map<String, Object>> found = new ArrayList<>();
        JsonArray entries = new JsonArray();
        entries.addAll(MAP.getAsJsonArray("places"));
        entries.addAll(MAP.getAsJsonArray("terms"));
        for (JsonElement element : entries) {
            JsonObject place = element.getAsJsonObject();
            // Matching is a plain substring test on name or address, with no ranking or fuzzy
            // matching as a live suggestion service would use. An empty keyword matches nothing,
            // and at most 10 entries come back, in the order of the data.
            boolean matches = !keyword.isEmpty() && (text(place, "name").contains(keyword) || text(place, "address").contains(keyword));
            if (matches && (region.isEmpty() || text(place, "city").startsWith(region)) && found.size() < 10) {
                Map<String, Object> suggestion = new LinkedHashMap<>();
                suggestion.put("name", text(place, "name"));
                if (place.has("lat")) {
                    suggestion.put("location", Map.of("lat", number(place, "lat"), "lng", number(place, "lng")));
                }
                for (String key : new String[]{"uid", "province", "city", "district", "business", "cityid", "tag", "address", "adcode"}) {
                    suggestion.put(key, text(place, key));
                }
                suggestion.put("children", new ArrayList<>());
                found.add(suggestion);
            }
        }
        return LocalServer.ok(found);
    }

    /** The point asked about, with the city of the nearest place in the data. */
    private static Object reverseGeocoding(Call call) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(call.param("lat"));
            lng = Double.parseDouble(call.param("lng"));
        } catch (NumberFormatException e) {
            return LocalServer.answer(400, "经纬度格式错误");
        }
        JsonObject nearest = byDistance(MAP.getAsJsonArray("places"), lat, lng).get(0);
        // Only the city is filled in addressComponent, taken from the nearest place in map.json
        // however far away it is. A live reverse-geocoding service also fills in the province,
        // district and street.
        return LocalServer.ok(Map.of("location", Map.of("lng", lng, "lat", lat), "addressComponent", Map.of("city", text(nearest, "city"))));
    }

    /**
     * VR points within the area the zoom shows around lat/lng: single points from singleMinZoom on,
     * below that groups by city (from cityGroupMinZoom) or by province, at their members' mean position.
     */
    private static Object vrByLocation(Call call) {
        double lat;
        double lng;
        int zoom;
        try {
            lat = Double.parseDouble(call.param("lat"));
            lng = Double.parseDouble(call.param("lng"));
            zoom = Integer.parseInt(call.param("zoom"));
        } catch (NumberFormatException e) {
            return LocalServer.answer(400, "参数格式错误");
        }
        // About twice the half width of a phone screen at this zoom: 3 km at zoom 15, doubling per level out.
        double radius = 3000 * Math.pow(2, 15 - zoom);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, JsonObject> groupPlaces = new LinkedHashMap<>();
        for (JsonElement element : VR.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (meters(lat, lng, number(item, "lat"), number(item, "lng")) > radius) {
                continue;
            }
            if (zoom >= VR.get("singleMinZoom").getAsInt()) {
                list.add(vrItem(item));
            } else {
                String key = zoom >= VR.get("cityGroupMinZoom").getAsInt() ? text(item, "proName") + text(item, "cityName") : text(item, "proName");
                double[] sum = groups.computeIfAbsent(key, k -> new double[3]);
                sum[0] += number(item, "lat");
                sum[1] += number(item, "lng");
                sum[2]++;
                groupPlaces.putIfAbsent(key, item);
            }
        }
        List<Map<String, Object>> groupList = new ArrayList<>();
        boolean byCity = zoom >= VR.get("cityGroupMinZoom").getAsInt();
        for (Map.Entry<String, double[]> group : groups.entrySet()) {
            double[] sum = group.getValue();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("lat", sum[0] / sum[2]);
            entry.put("lng", sum[1] / sum[2]);
            entry.put("total", (int) sum[2]);
            entry.put("proName", text(groupPlaces.get(group.getKey()), "proName"));
            entry.put("cityName", byCity ? text(groupPlaces.get(group.getKey()), "cityName") : "");
            groupList.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("groupList", groupList);
        return LocalServer.ok(data);
    }

    /** Page pageNum (from 1) of pageSize VR points, in id order. */
    private static Object vrList(Call call) {
        int pageNum;
        int pageSize;
        try {
            pageNum = Integer.parseInt(call.param("pageNum"));
            pageSize = Integer.parseInt(call.param("pageSize"));
        } catch (NumberFormatException e) {
            return LocalServer.answer(400, "分页参数错误");
        }
        List<JsonObject> items = new ArrayList<>();
        VR.getAsJsonArray("items").forEach(item -> items.add(item.getAsJsonObject()));
        items.sort(Comparator.comparingInt(item -> item.get("id").getAsInt()));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); pageNum >= 1 && i < Math.min(items.size(), pageNum * pageSize); i++) {
            page.add(vrItem(items.get(i)));
        }
        return LocalServer.ok(page);
    }

    /** The panorama nearest to Mercator x/y within panoramaMaxDistance metres; else result.error 404. */
    private static Object panorama(Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> answer = new LinkedHashMap<>();
        double x;
        double y;
        try {
            x = Double.parseDouble(call.param("x"));
            y = Double.parseDouble(call.param("y"));
        } catch (NumberFormatException e) {
            result.put("error", 400);
            answer.put("result", result);
            return answer;
        }
        JsonObject nearest = null;
        double best = MAP.get("panoramaMaxDistance").getAsDouble();
        for (JsonElement element : MAP.getAsJsonArray("panoramas")) {
            JsonObject panorama = element.getAsJsonObject();
            double[] mercator = mercator(number(panorama, "lng"), number(panorama, "lat"));
            double distance = Math.hypot(mercator[0] - x, mercator[1] - y);
            if (distance <= best) {
                best = distance;
                nearest = panorama;
            }
        }
        if (nearest != null) {
            answer.put("content", Map.of("id", text(nearest, "id")));
        }
        result.put("error", nearest != null ? 0 : 404);
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> vrItem(JsonObject item) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", item.get("id").getAsInt());
        entry.put("title", text(item, "title"));
        entry.put("vrUrl", LocalServer.url(text(item, "vrUrl")));
        entry.put("coverImage", LocalServer.url(text(item, "coverImage")));
        entry.put("lat", number(item, "lat"));
        entry.put("lng", number(item, "lng"));
        entry.put("proName", text(item, "proName"));
        entry.put("cityName", text(item, "cityName"));
        return entry;
    }

    private static List<JsonObject> byDistance(JsonArray array, double lat, double lng) {
        List<JsonObject> places = new ArrayList<>();
        array.forEach(place -> places.add(place.getAsJsonObject()));
        places.sort(Comparator.comparingDouble(place -> meters(lat, lng, number(place, "lat"), number(place, "lng"))));
        return places;
    }

    /** Great-circle distance in metres. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Spherical Web Mercator metres {x, y} of lng/lat. */
    private static double[] mercator(double lng, double lat) {
        return new double[]{EARTH_RADIUS * Math.toRadians(lng), EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))};
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static double number(JsonObject object, String key) {
        return object.get(key).getAsDouble();
    }
}
