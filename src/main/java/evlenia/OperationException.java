package evlenia;

/**
 * 自定义异常类，继承自 {@link AppException}。
 */
public final class OperationException extends AppException {
    /**
     * This is a fixed serial version. Changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 构造一个新的 OperationException 实例。
     *
     * @param message 描述该异常的消息。
     */
    public OperationException(String message) {
        super(message);
    }

    /**
     * 构造一个新的 OperationException 实例。
     *
     * @param message 描述该异常的消息。
     * @param cause 该异常的原因（一个指向具体异常的引用，或者为 {@code null} 表示没有原因）。
     */
    public OperationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 构造一个新的 OperationException 实例。
     *
     * @param cause 该异常的原因（一个指向具体异常的引用，或者为 {@code null} 表示没有原因）。
     */
    public OperationException(Throwable cause) {
        super(cause);
    }
}
