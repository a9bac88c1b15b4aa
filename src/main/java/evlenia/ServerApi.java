package evlenia;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The server API of the request tasks (DataLoadTask, FetchSessionActivity, LogUploader): posts the task's
 * parameters as a form to <baseUrl>/<code> on a background thread and hands the answer (one JSON record) to
 * the callback. The address is the setting server.api.url (a system property; empty by default, so nothing
 * calls a fixed host; tests point it at their own server).
 */
public final class ServerApi {
    public static final ServerApi instance = new ServerApi();
    public static String baseUrl = System.getProperty("server.api.url", "");

    public void sendRequest(int code, Map<String, String> params, ApiCallback<DataRecord> callback) {
        new Thread(() -> {
            callback.onStart();
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + code).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    callback.onError(status, connection.getResponseMessage());
                } else {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                    }
                    callback.onSuccess(new Gson().fromJson(body.toString("UTF-8"), DataRecord.class));
                }
            } catch (Exception e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
            }
            callback.onFinish();
        }, "server-api").start();
    }
}
