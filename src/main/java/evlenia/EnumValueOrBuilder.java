package evlenia;

import com.google.protobuf.ByteString;
import com.google.protobuf.Option;

import java.util.List;

/**
 * Protobuf EnumValue 消息的 Builder 接口。
 */
public interface EnumValueOrBuilder extends MessageOrBuilder {
    /**
     * 枚举值名称。
     */
    String getName();

    /**
     * 获取枚举值名称的字节形式。
     */
    ByteString getNameBytes();

    /**
     * 枚举值编号。
     */
    int getNumber();

    /**
     * 指定索引处的枚举值选项。
     */
    Option getOptions(int i);

    /**
     * 获取枚举值选项数量。
     */
    int getOptionsCount();

    /**
     * 枚举值选项列表。
     */
    List<Option> getOptionsList();
}
