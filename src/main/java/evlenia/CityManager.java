/*
 * Keeps the user's saved cities and sends city search requests. Saved cities are stored through
 * Prefs as Gson JSON under sp_key_saved_cities and mirrored in the static savedCity field.
 * getSavedCities and saveCities refresh that field, while hasLocationCity and getFirstLocationCity
 * read it without reloading. Adding a city as a location drops earlier location cities and puts
 * the new one first, and the list is capped at 10 entries. Searches post a JSON body through
 * WeatherApiClient and deliver the result asynchronously via CityManager$SearchCallback.
 */
package evlenia;

import android.content.Context;
import android.content.res.AssetManager;

import com.garralia.weather.model.City;
import com.garralia.weather.model.ResponseCitySearch;
import com.garralia.weather.model.SavedCity;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;

@SourceDebugExtension("SMAP\nCityManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CityManager.kt\ncom/browser/weather/manager/CityManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,283:1\n1855#2,2:284\n1855#2,2:289\n819#2:295\n847#2,2:296\n1855#2,2:298\n1#3:286\n42#4,2:287\n42#4,2:291\n50#4,2:293\n42#4,2:300\n50#4,2:302\n*S KotlinDebug\n*F\n+ 1 CityManager.kt\ncom/browser/weather/manager/CityManager\n*L\n107#1:284,2\n158#1:289,2\n229#1:295\n229#1:296,2\n239#1:298,2\n144#1:287,2\n195#1:291,2\n197#1:293,2\n267#1:300,2\n269#1:302,2\n*E\n")
public final class CityManager {
    /**
     * Cache of the last list read or written. It is null before the first read or write, or when
     * the stored JSON is empty or unreadable.
     */
    @Nullable
    public static SavedCity savedCity;

    @NotNull
    public static final CityManager INSTANCE = new CityManager();

    public final void requestSearchCity(@NotNull String keyword, @NotNull Function1<? super ResponseCitySearch, Unit> callback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("keyword", keyword);
        // type 1 marks a keyword search; the keyword is also given to the callback so the response
        // can be tagged with it.
        body.put("type", 1);


        body.put("baseInfo", WeatherManager.INSTANCE.baseInfo());
        sendSearchRequest(body, callback, keyword);
    }

    public final void requestCityByLatLon(@NotNull String lat, @NotNull String lon, @NotNull Function1<? super ResponseCitySearch, Unit> callback)  {
        try {
            JSONObject body = new JSONObject();
            body.put("lat", lat);
            body.put("lon", lon);
            // type 2 marks a lookup by coordinates; no keyword is passed, so the response is
            // tagged with null.
            body.put("type", 2);


            body.put("baseInfo", WeatherManager.INSTANCE.baseInfo());
            sendSearchRequest(body, callback, null);
        } catch (Throwable throwable) {
            // rethrows the JSONException unchecked
            throw sneakyThrow(throwable);
        }
    }

    public final void sendSearchRequest(JSONObject body, Function1<? super ResponseCitySearch, Unit> callback, String keyword) {
        MediaType mediaType = MediaType.parse("application/json");
        // The call is enqueued, so this method returns at once and the callback runs later.
        RequestBody requestBody = RequestBody.Companion.create(body.toString(), mediaType);
        WeatherApiClient.api().searchCity(requestBody).enqueue(new CityManager$SearchCallback(keyword, callback));
    }

    @Nullable
    public final SavedCity getSavedCities() {
        // Gson returns null for an empty string, so a missing entry yields null just like
        // unreadable JSON.
        String json = Prefs.getString("sp_key_saved_cities", "");
        SavedCity it = null;
        try {
            it = (SavedCity)(new Gson()).fromJson(json, SavedCity.class);
        } catch (Exception e) {
            // unreadable data counts as no saved cities
        }

        // The cache is overwritten even with null, so a failed read clears it.
        savedCity = it;
        return savedCity;
    }

    /**
     * Returns the saved location city, otherwise the first saved city.
     */
    @Nullable
    public final City getDefaultCity() {
        SavedCity cities = getSavedCities();
        if (cities == null) {
            return null;
        }
        List<City> data = cities.getData();
        if (data == null) {
            return null;
        }
        // Example: [A, B(location)] returns B, [A, B] returns A, and an empty list returns null.
        for (City city : data) {
            if (city.isLocation()) {
                return city;
            }
        }
        return data.size() > 0 ? data.get(0) : null;
    }

    @Nullable
    public final City getSingleCity() {
        String json = Prefs.getString("sp_key_saved_city", "");
        City city = null;
        try {
            city = (City)(new Gson()).fromJson(json, City.class);
        } catch (Exception e) {
            // unreadable data counts as no saved city
        }
        return city;
    }

    /**
     * Filters through a copy and refills the same list object, so the caller's list must be
     * mutable and keeps its identity.
     */
    public final void removeLocationCities(List<City> cities) {
        List<City> kept = new ArrayList<>();
        for (City city : cities) {
            if (!city.isLocation()) {
                kept.add(city);
            }
        }
        cities.clear();
        cities.addAll(kept);
    }

    public final void removeCity(@NotNull String key) {
        SavedCity current = this.getSavedCities();
        if (current == null) {
            current = new SavedCity(new ArrayList());
        }

        SavedCity cities = current;
        List<City> data = cities.getData();
        if (data == null) {
            return;
        }

        City wanted = null;
        for (City element : data) {
            if (Intrinsics.areEqual(element.getKey(), key)) {
                wanted = element;
                break;
            }
        }

        // Only a found match is saved; an unknown key leaves both the cache and preferences
        // untouched.
        if (wanted != null) {
            cities.getData().remove(wanted);
            savedCity = cities;
            Prefs.saveString("sp_key_saved_cities", (new Gson()).toJson(cities));
        }
    }

    /**
     * Unlike addCity, this changes the given list without saving it and returns the city's index.
     * That is the existing index for a duplicate key, 0 for a location city after older location
     * cities are removed, and otherwise the last index.
     */
    public final int insertCity(@NotNull City city, @NotNull List<City> data) {
        boolean isLocation = city.isLocation();
        int index = -1;
        int i = 0;

        for(int size = data.size(); i < size; ++i) {
            City existing = CollectionsKt.getOrNull(data, i);
            if (Intrinsics.areEqual(existing != null ? existing.getKey() : null, city.getKey())) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            return index;
        } else if (isLocation) {
            this.removeLocationCities(data);
            data.add(0, city);
            return 0;
        } else {
            // With 10 entries already present, the oldest non-location entry is dropped first:
            // index 1 if a location city leads, else index 0. Example: 10 cities headed by a
            // location city; adding K removes index 1, appends K and returns 9.
            if (data.size() + 1 > 10) {
                data.remove(data.get(0).isLocation() ? 1 : 0);
            }

            data.add(city);
            return data.size() - 1;
        }
    }

    // Returns 1 when added, 2 when the city is already saved, -1 when there is no city list
    public final int addCity(@NotNull City city, boolean isLocation) {
        SavedCity current = this.getSavedCities();
        if (current == null) {
            current = new SavedCity(new ArrayList());
        }

        SavedCity cities = current;
        List<City> data = cities.getData();
        if (data != null) {
            Iterator<City> iterator = data.iterator();

            while(iterator.hasNext()) {
                City it = iterator.next();
                // A duplicate key returns before anything changes, so nothing is saved.
                if (Intrinsics.areEqual(it.getKey(), city.getKey())) {
                    return 2;
                }
            }

            if (isLocation) {
                INSTANCE.removeLocationCities(data);
                data.add(0, city);
            } else {
                data.add(city);
            }

            // The cap is applied after inserting. With 11 entries, index 1 is removed when the
            // head is a location city, otherwise index 0, so a location city at the head is never
            // the one dropped.
            if (data.size() > 10) {
                data.remove(data.get(0).isLocation() ? 1 : 0);
            }

            INSTANCE.saveCities(cities);
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Kotlin default-argument bridge: bit 2 in mask means isLocation was omitted, so it defaults
     * to false.
     */
    public static int addCity$default(CityManager manager, City city, boolean isLocation, int mask, Object marker) {
        return manager.addCity(city, (mask & 2) != 0 ? false : isLocation);
    }

    public final void saveCities(@NotNull SavedCity cities) {
        savedCity = cities;
        Prefs.saveString("sp_key_saved_cities", (new Gson()).toJson(cities));
    }

    @NotNull
    public final List<City> loadHotCities(@NotNull Context context)  {
        List<City> cities;
        try {
            AssetManager assets = context.getAssets();

            InputStream open = assets.open("json/hot_city.json");
            InputStreamReader streamReader = new InputStreamReader(open, Charsets.UTF_8);

            // An InputStreamReader is not a BufferedReader, so this always wraps it with an 8 KB
            // buffer.
            BufferedReader reader = ((Object) streamReader instanceof BufferedReader)
            			? (BufferedReader) (Object) streamReader
            			: (new BufferedReader(streamReader, 8 * 1024));

            Throwable failure = null;

            String json;
            try {
                json = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // closeFinally closes the reader and, if reading threw, adds any close error to
                // that failure rather than replacing it.
                CloseableKt.closeFinally(reader, failure);
            }

            cities = (List<City>)(new Gson()).fromJson(json, new CityManager$CityListType().getType());
        } catch (Exception e) {
            // Any failure opening, reading or parsing the asset yields an empty list instead of an
            // exception.
            cities = CollectionsKt.emptyList();
        }

        return cities;
    }

    public final void saveSingleCity(@Nullable City city) {
        if (city == null) {
            return;
        }

        Prefs.saveString("sp_key_saved_city", (new Gson()).toJson(city));
    }

    public final boolean isNotLocation(@Nullable City city) {
        return city == null || !city.isLocation();
    }

    /**
     * Reads only the cache, so this is false until getSavedCities or saveCities has filled
     * savedCity.
     */
    public final boolean hasLocationCity() {
        SavedCity current = savedCity;
        City first;
        if (current != null) {
            List<City> data = current.getData();
            first = data != null ? CollectionsKt.firstOrNull(data) : null;
        } else {
            first = null;
        }

        return first != null && first.isLocation();
    }

    @Nullable
    public final City getFirstLocationCity() {
        SavedCity current = savedCity;
        City first;
        if (current != null) {
            List<City> data = current.getData();
            first = data != null ? CollectionsKt.firstOrNull(data) : null;
        } else {
            first = null;
        }

        // Only the head of the cached list is checked; a location city elsewhere in the list is
        // not returned.
        return first != null && first.isLocation() ? first : null;
    }

    /**
     * The unchecked generic cast lets any Throwable escape without being declared; callers write
     * "throw sneakyThrow(t)" to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
