package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import network.HttpClientHolder;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Places SDK's client (not served here): it answers a query with the places
 * whose name matches on the geocoding server (Nominatim's search), and a place id ("N" and the
 * OpenStreetMap id) with that place's location (Nominatim's lookup), off the main thread.
 */
public final class ServerPlacesClient implements PlacesClient {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            // The session token is not sent with the query, so it has no effect on the answer
            // here.
            JSONArray places = get(url("search").addQueryParameter("q", request.query));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                // Place ids are "N" plus the OpenStreetMap id, not the Google place ids the Places
                // SDK gives.
                predictions.add(new AutocompletePrediction(
                        "N" + place.getString("osm_id"), place.getString("name"), place.getString("display_name")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            JSONArray places = get(url("lookup").addQueryParameter("osm_ids", request.placeId));
            // An unknown id fails the task with an IOException, where the Places SDK fails it with
            // an ApiException.
            if (places.length() == 0) throw new IOException("NOT_FOUND: " + request.placeId);
            JSONObject place = places.getJSONObject(0);
            LatLng location = new LatLng(Double.parseDouble(place.getString("lat")), Double.parseDouble(place.getString("lon")));
            return new FetchPlaceResponse(new Place(request.placeId, location));
        });
    }

    private static HttpUrl.Builder url(String path) {
        return HttpUrl.get(HttpClientHolder.baseUrl("https://nominatim.openstreetmap.org/")).newBuilder()
                .addPathSegment(path).addQueryParameter("format", "jsonv2");
    }

    private static JSONArray get(HttpUrl.Builder url) throws IOException, JSONException {
        try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return new JSONArray(response.body().string());
        }
    }
}
