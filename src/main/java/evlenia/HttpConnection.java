package evlenia;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

/**
 * 连接
 * <p>
 * 接口
 */
@Deprecated
public interface HttpConnection extends ClientConnection, RoutedConnection, ManagedConnection, Openable {
    // 设置超时
    void setTimeout(long timeout, TimeUnit timeUnit);

    // 是连接
    boolean isConnected();

    Object getState();

    // 是安全HTTP连接
    @Override
    boolean isSecure();

    // 获取SSL会话
    @Override
    SSLSession getSSLSession();

    // 获得链路
    @Override
    ConnectionRoute getRoute();

    // 发送请求头
    void sendHeaders(Buffer2 buffer, boolean b, HttpParams2 httpParams) throws IOException;

    // 发送请求
    void sendRequest(ConnectionRoute route, AdRequest3 request, HttpParams2 httpParams) throws IOException;

    // 读取响应头
    void readResponseHeaders(AdRequest3 response, HttpParams2 httpParams) throws IOException;

    // 设置请求完成
    void finishRequest(boolean b, HttpParams2 httpParams) throws IOException;

    // 关闭
    void close2();

    void cancel();

    void setTag(final Object o);
}
