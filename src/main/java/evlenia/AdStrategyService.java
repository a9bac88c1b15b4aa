/*
 * Fetches init sources, ad strategy maps and bidding results for the mediation, and reports bid
 * outcomes. When DeviceInfoProvider2's secondary flag is set, most fetches read their JSON from a
 * local config file through readConfigFile, which tries a storage volume first and then the
 * assets. Otherwise a ServerRequest goes out through HttpExecutor, which returns the parsed result
 * directly, or through HttpTaskRunner, which answers a listener. The synchronous fetches share one
 * status check on the parser's ParseResult. The async init-source load and the bid upload retry up
 * to five times. Bid outcomes end as AdEventReport entries sent through AdEventReporter.
 */
package evlenia;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStrategyService extends AdStrategyBase {
    public final int maxRetries = 5;
    /**
     * The three config file names that readConfigFile chooses between, looked up on a storage
     * volume and then in the assets. All are set once in the static block.
     */
    public static final String primaryConfigFile;
    public static final String secondaryConfigFile;
    public static final String tertiaryConfigFile;
    public static String rootDirectory;
    public static AdStrategyService instance;

    static {
        StringDecoder3 decoder = DecoderHolder.decoder;
        primaryConfigFile = decoder.decode(new byte[]{}, new byte[]{});
        secondaryConfigFile = decoder.decode(new byte[]{}, new byte[]{});
        tertiaryConfigFile = decoder.decode(new byte[]{}, new byte[]{});
        rootDirectory = decoder.decode(new byte[]{}, new byte[]{});
    }

    public AdStrategyService() {
    }

    /**
     * Reads lines only while the reader reports ready and joins them with no separator, so a file
     * with lines a and b yields ab. A null stream yields an empty string. Close failures are
     * ignored.
     */
    public static String readStream(InputStream stream) throws IOException {
        if (stream == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        while (reader.ready()) {
            builder.append(reader.readLine());
        }
        try {
            reader.close();
        } catch (IOException ignored) {}
        try {
            stream.close();
        } catch (IOException ignored) {}
        return builder.toString();
    }

    // Looks up the storage volumes via reflection and returns the named file on the matching volume.
    public static File getPrimaryStorageFile(Context context, String name) {
        StringDecoder3 decoder = DecoderHolder.decoder;
        StorageManager manager = (StorageManager) context.getSystemService(
                decoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Two manager methods are resolved by name: one takes no parameters and returns the
            // volume array, and the other takes a path string and returns the result compared
            // below.
            Method volumesMethod = StorageManager.class
                    .getMethod(decoder.decode(new byte[]{}, new byte[]{}), null);
            Method pathQueryMethod = StorageManager.class
                    .getMethod(decoder.decode(new byte[]{}, new byte[]{}), String.class);
            Object[] volumes = (Object[]) volumesMethod.invoke(manager, null);
            // The volume class and its path method are taken from the first volume and reused for
            // every volume. An empty array throws here, and the catch then returns null.
            Object firstVolume = volumes[0];
            int newApi;
            // Above API level 29 the chosen path method returns a File, and at or below it returns
            // a String, so the two branches read the path differently.
            if (Build.VERSION.SDK_INT > 29) {
                newApi = 1;
            } else {
                newApi = 0;
            }
            Class volumeClass;
            String pathMethodName;
            if (newApi != 0) {
                volumeClass = firstVolume.getClass();
                pathMethodName = decoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                volumeClass = firstVolume.getClass();
                pathMethodName = decoder.decode(new byte[]{}, new byte[]{});
            }
            Method pathMethod = volumeClass.getMethod(pathMethodName, null);
            for (int index = 0; index < volumes.length; index++) {
                Object volume = volumes[index];
                String path;
                if (newApi != 0) {
                    path = ((File) pathMethod.invoke(volume, null)).getPath();
                } else {
                    path = (String) pathMethod.invoke(volume, null);
                }
                // The first volume whose query result equals the fixed string gets the file. If no
                // volume matches, or any reflection call fails, the method returns null.
                if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-70, 41})
                        .equals(pathQueryMethod.invoke(manager, path))) {
                    return new File(path, name);
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Lazily creates the singleton, checking again inside the class lock so that two racing
     * callers create only one instance.
     */
    public static AdStrategyService getInstance() {
        if (instance == null) {
            synchronized (AdStrategyService.class) {
                if (instance == null) {
                    instance = new AdStrategyService();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadInitSources(StrategyLoadCallback callback) {
        // Sources are tried in this order: a valid InitSourcesResponse stored in Prefs answers at
        // once; with the secondary flag, the local config is read synchronously on the caller's
        // thread; otherwise the network load with retries starts at attempt 0.
        InitSourcesResponse cached = (InitSourcesResponse) Prefs.getObject(InitSourcesResponse.class);
        if (cached != null && cached.isValid()) {
            callback.onLoaded(cached.getInitSources());
            return;
        }
        if (DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
            try {
                // An empty or null list counts as a failure, so onLoaded never receives an empty
                // list on this path.
                List<AdResponse> list = this.fetchInitSources(MediationController.getConfig().getProviderName());
                if (list != null && !list.isEmpty()) {
                    callback.onLoaded(list);
                } else {
                    String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-53, -11});
                    callback.onError(ErrorFactory.create(message));
                }
            } catch (StrategyRequestError e) {
                callback.onError(e.transToStrategyAdError());
            }
            return;
        }
        this.loadInitSourcesWithRetry(0, callback);
    }

    public final void loadInitSourcesWithRetry(final int currentRetry, @NonNull final StrategyLoadCallback callback) {
        // The request is keyed by a fresh random id from DeviceInfoProvider2 rather than by an app
        // key.
        String randomId = DeviceInfoProvider2.getInstance().generateRandomId();
        String action = DecoderHolder.decoder.decode(new byte[]{-122}, new byte[]{-80, -77});
        ServerRequest request = new ServerRequest(randomId, action);
        InitSourceParser parser = new InitSourceParser();
        new HttpTaskRunner<>(request, parser).execute(new AbstractListener() {
            @Override
            public void onSuccess(List<AdResponse> list) {
                callback.onLoaded(list);
            }

            @Override
            public void onMessage(NamedValue2 error) {
                int next = currentRetry;
                // Retries while fewer than 5 retries have been made. A failure at currentRetry 0
                // starts attempt 1, and only a failure at currentRetry 5 reaches onError, which
                // makes six requests in all. Each retry starts directly from the failure callback.
                if (5 - next > 0) {
                    AdStrategyService manager = AdStrategyService.this;
                    next++;
                    AdStrategyService.retryInitSources(manager, next, callback);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public List<AdResponse> fetchInitSources(String appKey) throws StrategyRequestError {
        InitSourcesResponse response;
        int status;
        // With the secondary flag the JSON comes from a local config file and appKey is not used.
        // Otherwise appKey goes into a ServerRequest whose parsed result is returned here
        // directly.
        if (DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
            InitSourceParser parser = new InitSourceParser();
            StringDecoder3 decoder = DecoderHolder.decoder;
            ParseResult wrapper = parser.parseJson(
                    this.readConfigFile(decoder.decode(new byte[]{-34}, new byte[]{-24, 121})),
                    decoder.decode(new byte[]{8, 113}, new byte[]{37, 64}));
            response = (InitSourcesResponse) wrapper.data;
            status = wrapper.status;
        } else {
            String action = DecoderHolder.decoder.decode(new byte[]{-20}, new byte[]{});
            ParseResult wrapper = (ParseResult) HttpExecutor.executeRequest(
                    new ServerRequest(appKey, action), new InitSourceParser());
            status = wrapper.status;
            response = (InitSourcesResponse) wrapper.data;
        }
        // The shared status check: 0 means success, -1 and -2 each throw their own error, and any
        // other status throws the parsed response's own error or, when there is no response, a
        // generic one.
        if (status != 0) {
            if (status == -1) {
                String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-103, -43});
                throw new StrategyRequestError(message);
            }
            if (status == -2) {
                String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{30, 45});
                throw new StrategyRequestError(message);
            }
            if (response != null) {
                throw response.getAdStrategyRequestError();
            }
            String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            throw new StrategyRequestError(message);
        }
        // A response with status 0 can still carry a server error. Its numeric code is turned into
        // text for StrategyRequestError, so code 3 becomes "3".
        if (response.isError()) {
            String code = "" + response.getCode();
            String msg = response.getMsg();
            throw new StrategyRequestError(code, msg);
        }
        return response.getInitSources();
    }

    @Override
    public void loadAdStrategy(String appKey, String unitId, @NonNull ConfigRegistry registry) {
        // With the secondary flag the map is fetched synchronously, and a null or empty map is
        // reported as an error through the registry. Otherwise the network result arrives in
        // StrategyResultHandler.
        if (DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
            try {
                Map<String, AdPositionConfig> map = this.fetchAdStrategyMap(appKey, unitId);
                if (map != null && !map.isEmpty()) {
                    registry.registerAll(map);
                } else {
                    String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-24, -10});
                    registry.setCallback(ErrorFactory.create(message));
                }
            } catch (StrategyRequestError e) {
                registry.setCallback(e.transToStrategyAdError());
            }
        } else {
            String action = DecoderHolder.decoder.decode(new byte[]{25}, new byte[]{});
            ServerRequest request = new ServerRequest(appKey, action, unitId);
            AdStrategyResponseParser parser = new AdStrategyResponseParser(unitId);
            // Keyed by appKey and built with false, whereas loadUnitAdStrategy uses a random id
            // and true.
            new HttpTaskRunner<>(request, parser).execute(new StrategyResultHandler(unitId, false) {
                @Override
                public void onErrorReceived(NamedValue2 error) {
                    registry.setCallback(error);
                }

                @Override
                public void onSuccess(StrategyCache response) {
                    registry.registerAll(response.getUnitAdStrategyMap());
                }
            });
        }
    }

    public final Map<String, AdPositionConfig> fetchUnitAdStrategyMap(String appKey, String unitId) throws StrategyRequestError {
        StrategyCache response;
        int status;
        if (DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
            AdStrategyResponseParser parser = new AdStrategyResponseParser(unitId);
            // On the local path, unitId is parsed as a JSON string list and that list is passed to
            // the parser. On the network path, unitId goes into the request unchanged.
            ArrayList<String> unitIds = JsonUtils.parseStringList(unitId);
            StringDecoder3 decoder = DecoderHolder.decoder;
            ParseResult wrapper = parser.parseJsonResponse(unitIds,
                    this.readConfigFile(decoder.decode(new byte[]{-45}, new byte[]{})),
                    decoder.decode(new byte[]{-18, 110}, new byte[]{-61, 95}));
            response = (StrategyCache) wrapper.data;
            status = wrapper.status;
        } else {
            String action = DecoderHolder.decoder.decode(new byte[]{-28}, new byte[]{});
            ParseResult wrapper = (ParseResult) HttpExecutor.executeRequest(
                    new ServerRequest(appKey, action, unitId), new AdStrategyResponseParser(unitId));
            response = (StrategyCache) wrapper.data;
            status = wrapper.status;
        }
        // The same status rules as fetchInitSources apply, but a status-0 response is not checked
        // with isError before its map is returned.
        if (status != 0) {
            if (status == -1) {
                String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                throw new StrategyRequestError(message);
            }
            if (status == -2) {
                String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                throw new StrategyRequestError(message);
            }
            if (response != null) {
                throw response.getAdStrategyRequestError();
            }
            String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{79, 115});
            throw new StrategyRequestError(message);
        }
        return response.getUnitAdStrategyMap();
    }

    @Nullable
    public final AdPositionConfig findPositionConfig(String pid, String unitId) throws StrategyRequestError {
        // Fetches the whole strategy map, using pid as the app key, and picks the unit's entry. A
        // missing map or a missing unit gives null rather than an error.
        Map<String, AdPositionConfig> map = this.fetchUnitAdStrategyMap(pid, unitId);
        if (map != null && map.containsKey(unitId)) {
            return map.get(unitId);
        }
        return null;
    }

    @Override
    public void loadUnitAdStrategy(String unitId, final ConfigRegistry registry) {
        String randomId = DeviceInfoProvider2.getInstance().generateRandomId();
        String action = DecoderHolder.decoder.decode(new byte[]{-12}, new byte[]{-63, -39});
        ServerRequest request = new ServerRequest(randomId, action, unitId);
        AdStrategyResponseParser parser = new AdStrategyResponseParser(unitId);

        new HttpTaskRunner<>(request, parser).execute(new StrategyResultHandler(unitId, true) {
            @Override
            public void onErrorReceived(NamedValue2 error) {
                registry.setCallback(error);
            }

            @Override
            public void onSuccess(StrategyCache response) {
                registry.registerAll(response.getUnitAdStrategyMap());
            }
        });
    }

    @Override
    public List<BiddingResult> fetchBiddingResult(String pid, String placement, String unitId, ArrayList<AdInfo2> adInfos) throws StrategyRequestError {
        BiddingResponse response;
        int status;
        if (DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
            AdStrategyParser parser = new AdStrategyParser();
            StringDecoder3 decoder = DecoderHolder.decoder;
            // The local path reads its config file and ignores pid, placement, unitId and adInfos,
            // which only the network request carries.
            ParseResult wrapper = parser.parseJson(
                    this.readConfigFile(decoder.decode(new byte[]{-98}, new byte[]{-87, -63})),
                    decoder.decode(new byte[]{}, new byte[]{}));
            response = (BiddingResponse) wrapper.data;
            status = wrapper.status;
        } else {
            String action = DecoderHolder.decoder.decode(new byte[]{112}, new byte[]{});
            ParseResult wrapper = (ParseResult) HttpExecutor.executeRequest(
                    new ServerRequest(pid, action, unitId, placement, adInfos), new AdStrategyParser());
            response = (BiddingResponse) wrapper.data;
            status = wrapper.status;
        }
        if (status != 0) {
            if (status == -1) {
                String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-47, 94});
                throw new StrategyRequestError(message);
            }
            if (status == -2) {
                String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-117, 93});
                throw new StrategyRequestError(message);
            }
            if (response != null) {
                throw response.getAdStrategyRequestError();
            }
            String message = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            throw new StrategyRequestError(message);
        }
        // As in fetchInitSources, a status-0 response marked as an error is thrown with its code
        // as text.
        if (response.isError()) {
            String code = "" + response.getCode();
            String msg = response.getMsg();
            throw new StrategyRequestError(code, msg);
        }
        return response.getBiddingResult();
    }

    @Override
    public void requestBidding(String pid, String placement, String unitId, ArrayList<AdInfo2> adInfos, @NonNull final AdStrategyCallback callback) {
        String randomId = DeviceInfoProvider2.getInstance().generateRandomId();
        String action = DecoderHolder.decoder.decode(new byte[]{-58}, new byte[]{});
        ServerRequest request = new ServerRequest(randomId, action, unitId, placement, adInfos);
        AdStrategyParser parser = new AdStrategyParser();

        // BiddingRequestCallback is given placement and unitId, and its two outcomes are forwarded
        // unchanged to the caller's callback.
        new HttpTaskRunner<>(request, parser).execute(new BiddingRequestCallback(placement, unitId) {
            @Override
            public void onError(NamedValue2 error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(List<BiddingResult> items) {
                callback.onSuccess(items);
            }
        });
    }

    public void reportBid(BiddingItem item) {
        // A null item is ignored and nothing is reported.
        if (item != null) {
            JSONObject bidJson = new JSONObject();
            String key = "";

            try {
                // key is assigned first, so when the unit is null the NullPointerException is
                // caught while key is still empty, and the error report carries an empty unit key.
                key = item.getUnit().toText();
                StringDecoder3 decoder = DecoderHolder.decoder;
                bidJson.put(decoder.decode(new byte[]{}, new byte[]{107, -101}), item.getPrice());
                bidJson.put(decoder.decode(new byte[]{}, new byte[]{}), item.getBidId());
                bidJson.put(decoder.decode(new byte[]{}, new byte[]{}), item.getToken());
                bidJson.put(decoder.decode(new byte[]{}, new byte[]{}),
                        item.getUnit().getKind());
                // Only a fully built record is uploaded, starting at retry 0. A JSON or null
                // failure is reported locally instead.
                this.uploadBidRecord(0, key, bidJson);
            } catch (JSONException | NullPointerException e) {
                StringDecoder3 decoder = DecoderHolder.decoder;
                this.reportBidError(key, bidJson, decoder.decode(new byte[]{}, new byte[]{}),
                        decoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
        }
    }

    @Override
    public void uploadBidRecord(final int retryCount, final String key, final JSONObject
            bidJson) {
        String action = DecoderHolder.decoder.decode(new byte[]{-104}, new byte[]{-96, 7});
        BidRecordRequest request = new BidRecordRequest(action, key, bidJson);
        BidRecordParser parser = new BidRecordParser();
        new HttpTaskRunner<>(request, parser).execute(new Listener() {
            @Override
            public void onResult(ParseResult response) {
                AdStrategyService manager = AdStrategyService.this;
                StringDecoder3 decoder = DecoderHolder.decoder;
                AdStrategyService.reportBidNotice(manager, key, bidJson, decoder.decode(new byte[]{}, new byte[]{}),
                        decoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(int code, Throwable error) {
                int next = retryCount;
                // Follows the same retry rule as loadInitSourcesWithRetry: up to 5 retries started
                // right away, after which the failure code is reported as text, so code 500
                // becomes "500".
                if (5 - next > 0) {
                    AdStrategyService manager = AdStrategyService.this;
                    next++;
                    manager.uploadBidRecord(next, key, bidJson);
                } else {
                    AdStrategyService manager = AdStrategyService.this;
                    String codeText = "" + code;
                    AdStrategyService.reportBidNotice(manager, key, bidJson, codeText,
                            DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Builds the bidding-notice event used for upload replies, final upload failures and records
     * that could not be built. Keys missing from bidJson become empty strings through optString.
     */
    public final void reportBidError(String key, JSONObject bidJson, String resultCode, String resultMessage) {
        AdEventReport report = new AdEventReport();
        report.setTimestamp(System.currentTimeMillis());
        report.setEventType(AdEventReport.ConfigType.AD_CONFIG_TYPE_BIDDING_NOTICE.value);
        // The app key comes from the mediation config's provider name, the same value
        // loadInitSources passes to fetchInitSources.
        report.setAppKey(MediationController.getConfig().getProviderName());
        StringDecoder3 decoder = DecoderHolder.decoder;
        report.setBidInfo(bidJson.optString(decoder.decode(new byte[]{}, new byte[]{})));
        report.setBidExtra(bidJson.optString(decoder.decode(new byte[]{}, new byte[]{})));
        report.setUnitKey(key);
        report.setResultCode(resultCode);
        report.setResultMessage(resultMessage);
        report.setTriggerType(AdEventReport.TriggerType.AD_TRIGGER_TYPE_LOAD.value);
        AdEventReporter.getInstance().reportSearch(report);
    }

    public final String readConfigFile(String name) {
        // Maps the requested config id to the matching config file name.
        int index = 0;
        // Matches the requested id by hash first and then confirms it with equals, because
        // different strings can share a hash. Matches map to index 0, 1 or 2, and anything else
        // maps to -1.
        switch (name.hashCode()) {
            case 53:
                {
                    if (name.equals(DecoderHolder.decoder.decode(new byte[]{-117}, new byte[]{-66, 86}))) {
                        break;
                    }
                    index = -1;
                    break;
                }
            case 54:
                {
                    if (name.equals(DecoderHolder.decoder.decode(new byte[]{-122}, new byte[]{-80, 33}))) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 55:
                {
                    if (name.equals(DecoderHolder.decoder.decode(new byte[]{-16}, new byte[]{-57, -32}))) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        String content = null;
        String fileName;
        // Index 0, 1 or 2 picks the primary, secondary or tertiary file, and -1 leaves fileName
        // null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    fileName = null;
                } else {
                    fileName = tertiaryConfigFile;
                }
            } else {
                fileName = secondaryConfigFile;
            }
        } else {
            fileName = primaryConfigFile;
        }
        InputStream stream = null;
        try {
            // The file on the matched storage volume is tried first. If there is no such file or
            // it cannot be opened, the asset with the same name is tried.
            File file = getPrimaryStorageFile(AppEnvironment.getContext(), fileName);
            if (file != null) {
                stream = new FileInputStream(file);
            }
        } catch (FileNotFoundException ignored) {}
        if (stream == null) {
            try {
                stream = AppEnvironment.getContext().getAssets().open(fileName);
            } catch (IOException ignored) {}
        }
        // When neither source opened, the stream is null and the content is an empty string. A
        // read failure leaves the content null, and callers pass it on to their parser either way.
        try {
            content = readStream(stream);
        } catch (IOException ignored) {}
        return content;
    }

    /**
     * Static forwarders that let the anonymous listeners call back into this instance.
     */
    public static void retryInitSources(AdStrategyService manager, int retry, StrategyLoadCallback callback) {
        manager.loadInitSourcesWithRetry(retry, callback);
    }

    public static void reportBidNotice(AdStrategyService manager, String key, JSONObject bidJson, String resultCode, String resultMessage) {
        manager.reportBidError(key, bidJson, resultCode, resultMessage);
    }

    @Override
    public AdPositionConfig getPositionConfig(String pid, String unitId) throws StrategyRequestError {
        return this.findPositionConfig(pid, unitId);
    }

    @Override
    public Map<String, AdPositionConfig> fetchAdStrategyMap(String appKey, String unitId) throws StrategyRequestError {
        return this.fetchUnitAdStrategyMap(appKey, unitId);
    }
}
