/*
 * Callback that receives one event's error code, error message and result string.
 */
package evlenia;

/**
 * 事件回调接口
 * 结构：onEvent方法
 */
public interface EventCallback {
    void onEvent(int errCode, String errMsg, String result);
}
