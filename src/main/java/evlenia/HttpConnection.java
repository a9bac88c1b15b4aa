/*
 * Declares a deprecated connection type that merges the Apache HttpClient client and routed
 * connection interfaces with two project interfaces. It adds timeouts, header and request sending
 * driven by HttpParams, response-header reading, cancellation and tagging.
 */
package evlenia;

import org.apache.http.HttpClientConnection;
import org.apache.http.HttpHost;
import org.apache.http.conn.HttpRoutedConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

/**
 * 连接
 * <p>
 * 接口
 */
@Deprecated
public interface HttpConnection extends HttpClientConnection, HttpRoutedConnection, ManagedConnection, Openable {
    // 设置超时
    void setTimeout(long timeout, TimeUnit timeUnit);

    // 是连接
    boolean isConnected();

    /**
     * The type of the returned state is left open; callers must know what implementations store.
     */
    Object getState();

    // 是安全HTTP连接
    @Override
    boolean isSecure();

    // 获取SSL会话
    @Override
    SSLSession getSSLSession();

    // 获得链路
    @Override
    HttpRoute getRoute();

    // 发送请求头
    void sendHeaders(HttpHost buffer, boolean b, HttpParams httpParams) throws IOException;

    // 发送请求
    void sendRequest(HttpRoute route, HttpContext request, HttpParams httpParams) throws IOException;

    // 读取响应头
    void readResponseHeaders(HttpContext response, HttpParams httpParams) throws IOException;

    // 设置请求完成
    void finishRequest(boolean b, HttpParams httpParams) throws IOException;

    // 关闭
    void close2();

    /**
     * Declared separately from close2, so implementations can treat cancelling and closing as
     * different actions.
     */
    void cancel();

    void setTag(final Object o);
}
