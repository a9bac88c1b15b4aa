/*
 * Sends Firebase Cloud Messaging registration requests over Rpc and turns the replies into
 * results. It requests or deletes a token and subscribes to or unsubscribes from a topic. Each
 * operation fills a Bundle, and sendRequest adds the shared parameters through addRequestParams
 * before calling rpc.send. processResponse then maps the reply Bundle to a string or an
 * IOException through handleResponse. addRequestParams blocks on Tasks.await, so sendRequest has
 * to be called off the main thread.
 */
package evlenia;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

public class InstanceIdClient {
  public static final String LOG_TAG = "FirebaseMessaging";

  public static final String LOG_TYPE_HEADER = "Firebase-Client-Log-Type";
  public static final String FIREBASE_CLIENT = "Firebase-Client";
  public static final String INSTALLATIONS_AUTH_HEADER = "Goog-Firebase-Installations-Auth";

  // Available from FCM
  public static final String REGISTRATION_ID = "registration_id";
  /**
   * These are the keys read back from the reply Bundle.
   */
  public static final String ERROR = "error";
  public static final String UNREGISTERED = "unregistered";

  // Parameters to FCM
  public static final String APP_VERSION = "app_ver";
  public static final String APP_VERSION_NAME = "app_ver_name";
  public static final String APP_ID = "appid";
  public static final String CLIENT_VERSION = "cliv";
  public static final String SCOPE = "scope";
  public static final String TOPIC = "gcm.topic";
  public static final String TOPIC_PREFIX = "/topics/";
  public static final String ALL = "*";
  public static final String DELETE = "delete";
  public static final String SENDER = "sender";
  public static final String SUBTYPE = "subtype";
  public static final String APP_NAME_HASH = "firebase-app-name-hash";
  public static final String GMP_APP_ID = "gmp_app_id";
  public static final String GMS_VERSION = "gmsv";
  public static final String OS_VERSION = "osv";
  public static final String FIRE_IID = "fire-iid";

  public static final String SYNC = "SYNC";
  public static final String RST = "RST";
  public static final String RST_FULL = "RST_FULL";
  public static final String SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";
  public static final String INTERNAL_SERVER_ERROR_NAME = "InternalServerError";
  public static final String INTERNAL_SERVER_ERROR = "INTERNAL_SERVER_ERROR";
  public static final String INSTANCE_ID_RESET = "INSTANCE_ID_RESET";

  public static final String IID_OPERATION = "iid-operation";

  public final FirebaseAppInfo app;
  public final ClientPackageInfo clientInfo;
  public final Provider<UserAgentProvider> userAgentProvider;
  public final Provider<HeartBeatInfo> heartBeatProvider;
  public final TokenProvider tokenProvider;
  public final Rpc rpc;

  public InstanceIdClient(FirebaseAppInfo app, ClientPackageInfo clientInfo,
                          Provider<UserAgentProvider> userAgentProvider,
                          Provider<HeartBeatInfo> heartBeatProvider,
                          TokenProvider tokenProvider) {
    this(app, clientInfo, new Rpc(app.getApplicationContext()), userAgentProvider, heartBeatProvider, tokenProvider);
  }

  @VisibleForTesting
  public InstanceIdClient(FirebaseAppInfo app, ClientPackageInfo clientInfo, Rpc rpc,
                   Provider<UserAgentProvider> userAgentProvider,
                   Provider<HeartBeatInfo> heartBeatInfoProvider,
                   TokenProvider tokenProvider) {
    this.app = app;
    this.clientInfo = clientInfo;
    this.rpc = rpc;
    this.userAgentProvider = userAgentProvider;
    this.heartBeatProvider = heartBeatInfoProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Covers service-unavailable and both spellings of internal server error; every other error
   * string, including null, is not retryable.
   */
  public static boolean isRetryableError(@Nullable String error) {
    return SERVICE_NOT_AVAILABLE.equals(error)
        || INTERNAL_SERVER_ERROR.equals(error)
        || INTERNAL_SERVER_ERROR_NAME.equals(error);
  }

  /**
   * SHA-1 of the app name, encoded with base64Encode. The 20-byte digest gives 27 characters,
   * because 160 bits need 27 six-bit digits and there is no padding.
   */
  public final String getAppNameHash() {
    String name = this.app.getName();
    try {
      byte[] hashedBytes = MessageDigest.getInstance("SHA-1").digest(name.getBytes());
      return base64Encode(hashedBytes);
    } catch (NoSuchAlgorithmException e) {
      return "[HASH-ERROR]";
    }
  }

  public Task<?> deleteToken() {
    Bundle bundle = new Bundle();
    // The delete flag with scope "*" removes the token for the app's default sender.
    bundle.putString(DELETE, "1");
    return processResponse(sendRequest(ClientPackageInfo.getSender(app), ALL, bundle));
  }

  public Task<String> requestToken() {
    return processResponse(sendRequest(ClientPackageInfo.getSender(app), ALL, new Bundle()));
  }

  public Task<?> subscribeToTopic(String senderId, String topic) {
    Bundle bundle = new Bundle();
    // For topic "news", both the scope and gcm.topic become "/topics/news"; unsubscribeFromTopic
    // sends the same values plus the delete flag.
    bundle.putString(TOPIC, TOPIC_PREFIX + topic);
    return processResponse(sendRequest(senderId, TOPIC_PREFIX + topic, bundle));
  }

  public Task<?> unsubscribeFromTopic(String senderId, String topic) {
    Bundle bundle = new Bundle();
    bundle.putString(TOPIC, TOPIC_PREFIX + topic);
    bundle.putString(DELETE, "1");
    return processResponse(sendRequest(senderId, TOPIC_PREFIX + topic, bundle));
  }

  public final Task<String> processResponse(Task<Bundle> responseBundleTask) {
    // Runnable::run runs the parse on whichever thread completes the reply task, with no thread
    // switch.
    return responseBundleTask.continueWith(Runnable::run,
        this::parseTask);
  }

  private String parseTask(Task<Bundle> task) throws Exception {
    // getResult(IOException.class) rethrows an IOException from a failed task as it is.
    return handleResponse(task.getResult(IOException.class));
  }

  @AnyThread
  public final String handleResponse(@Nullable Bundle bundle) throws IOException {
    // Checks run in a fixed order: token, then unregistered, then error. RST becomes
    // INSTANCE_ID_RESET and any other error is passed on as it is. A reply with none of these keys
    // is logged with a stack trace and reported as SERVICE_NOT_AVAILABLE, which isRetryableError
    // accepts.
    if (bundle == null) {
      throw new IOException(SERVICE_NOT_AVAILABLE);
    }
    String token = bundle.getString(REGISTRATION_ID);
    if (token != null) {
      return token;
    }

    String unregistered = bundle.getString(UNREGISTERED);
    if (unregistered != null) {
      return unregistered;
    }

    String error = bundle.getString(ERROR);
    if (RST.equals(error)) {
      throw new IOException(INSTANCE_ID_RESET);
    }

    if (error != null) {
      throw new IOException(error);
    }
    Log.w(LOG_TAG, "Unexpected response: " + bundle, new Throwable());
    throw new IOException(SERVICE_NOT_AVAILABLE);
  }

  public final Task<Bundle> sendRequest(String senderId, String scope, Bundle params) {
    // A failure while gathering parameters comes back as a failed Task rather than a thrown
    // exception, so callers see it through processResponse like a failed reply.
    try {
      addRequestParams(senderId, scope, params);
    } catch (InterruptedException | ExecutionException e) {
      return Tasks.forException(e);
    }
    return rpc.send(params);
  }

  public final void addRequestParams(String senderId, String scope, Bundle params)
          throws ExecutionException, InterruptedException {
    params.putString(SCOPE, scope);
    params.putString(SENDER, senderId);
    // subtype is sent with the same value as sender.
    params.putString(SUBTYPE, senderId);
    params.putString(GMP_APP_ID, app.getOptions().getApplicationId());
    params.putString(GMS_VERSION, Integer.toString(clientInfo.getGmsVersion()));
    params.putString(OS_VERSION, Integer.toString(Build.VERSION.SDK_INT));
    params.putString(APP_VERSION, clientInfo.getAppVersion());
    params.putString(APP_VERSION_NAME, clientInfo.getAppVersionName());
    params.putString(APP_NAME_HASH, getAppNameHash());

    try {
      // No forced refresh. If the token lookup fails it is only logged, and the request goes out
      // without the auth entry.
      String firebaseInstallationsAuthToken = Tasks.await(tokenProvider.getToken(false)).getToken();
      if (!TextUtils.isEmpty(firebaseInstallationsAuthToken)) {
        params.putString(INSTALLATIONS_AUTH_HEADER, firebaseInstallationsAuthToken);
      } else {
        Log.w(LOG_TAG, "FIS auth token is empty");
      }
    } catch (ExecutionException | InterruptedException e) {
      Log.e(LOG_TAG, "Failed to get FIS auth token", e);
    }

    // Unlike the token lookup, a failure here is not caught, so sendRequest returns it as a failed
    // Task.
    String firebaseInstallationId = Tasks.await(tokenProvider.getId());
    params.putString(APP_ID, firebaseInstallationId);
    String appVersionName = "fcm-" + "23.1.2";
    params.putString(CLIENT_VERSION, appVersionName);

    HeartBeatInfo heartbeatInfo = heartBeatProvider.get();
    UserAgentProvider userAgentProvider = this.userAgentProvider.get();
    // The heartbeat and user-agent entries are added only when both providers return an object and
    // the heartbeat code is not NONE.
    if (heartbeatInfo != null && userAgentProvider != null) {
      HeartBeatInfo.rrwsrrtt heartbeatCode = heartbeatInfo.tbrt(FIRE_IID);
      if (!HeartBeatInfo.rrwsrrtt.NONE.equals(heartbeatCode)) {
        params.putString(LOG_TYPE_HEADER,
            Integer.toString(heartbeatCode.getCode()));
        params.putString(FIREBASE_CLIENT, userAgentProvider.getUserAgent());
      }
    }
  }

  public static String base64Encode(byte[] in) {
    // URL-safe alphabet, no '=' padding and no line breaks.
    return Base64.encodeToString(in, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
