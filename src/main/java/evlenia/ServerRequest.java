package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

@SuppressLint({"LongLogTag"})
public class ServerRequest extends BaseRequest {
    public static final String TAG = RequestCipher.decode(new byte[0], new byte[]{-98, -70});
    public static final boolean DEBUG = false;
    public final String name;
    public final String path;
    public String token;
    public String body;
    public List<AdInfo2> infos;
    public String referrer;
    public JSONObject payload;

    public ServerRequest(String name, String path, String token) {
        TextUtils.isEmpty(token);
        this.name = name;
        this.path = path;
        this.token = token;
    }

    public ServerRequest(String name, String path, String referrer, JSONObject payload) {
        this.name = name;
        this.path = path;
        this.referrer = referrer;
        this.payload = payload;
    }

    public ServerRequest(String name, String path) {
        this.name = name;
        this.path = path;
        this.token = RequestCipher.decode(new byte[]{118}, new byte[]{});
    }

    public ServerRequest(String name, String path, String body, String rawToken, List<AdInfo2> infos) {
        TextUtils.isEmpty(rawToken);
        this.name = name;
        this.path = path;
        this.body = body;
        this.infos = infos;
        this.token = RequestCipher.decode(new byte[]{-71}, new byte[]{-107, -46}) + rawToken;
    }

    @Override // evlenia.BaseRequest
    public String getUrl() {
        return ApiClient.getInstance().resolveUrl(this.path);
    }

    @Override // evlenia.BaseRequest
    public void writeTo(RequestSink sink) throws IOException {
        ApiClient.getInstance().writeRequest(sink, this.path, this.token, this.name, this.body, this.infos, this.payload);
    }
}
