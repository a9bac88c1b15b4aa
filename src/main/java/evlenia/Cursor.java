package evlenia;

/**
 * 数据游标接口。
 *
 * <p>职责：提供数据读取的位置信息。</p>
 */
public interface Cursor {
    /** 当前读取位置。 */
    int position();
    /** 可用字节数。 */
    int available();
    /** 总长度。 */
    int length();
}
