package evlenia;

import java.lang.reflect.Type;
import java.util.Arrays;

public class EnumDeserializer implements ValueDeserializer {
    // 按声明顺序的枚举常量
    public final Enum[] constants;

    public final Class<?> enumClass;

    // 各枚举 name 的 hash，从小到大排序
    public long[] hashCodes;

    // 与 hashCodes 顺序一一对应的枚举常量
    public final Enum[] sortedConstants;

    @SuppressWarnings("unchecked")
    public EnumDeserializer(Class<?> clazz) {
        this.enumClass = clazz;
        constants = ((Class<Enum>) clazz).getEnumConstants();
        long[] original_hashCodes = new long[constants.length];

        // 生成枚举name的hash。然后再排序！
        hashCodes = new long[constants.length];
        for (int i = 0; i < constants.length; ++i) {
            String name = constants[i].name();
            long hash = 0xcbf29ce484222325L;
            for (int j = 0; j < name.length(); j++) {
                char ch_j = name.charAt(j);
                hash ^= ch_j;
                hash *= 0x100000001b3L;
            }
            original_hashCodes[i] = hash;
            hashCodes[i] = hash;
        }

        // 仅仅对hash进行排序
        Arrays.sort(hashCodes);

        sortedConstants = new Enum[constants.length];
        // 此时开始，根据 hashCodes 进行对应的搜索！
        for (int i = 0; i < hashCodes.length; ++i) {
            for (int j = 0; j < original_hashCodes.length; ++j) {
                if (hashCodes[i] == original_hashCodes[j]) {
                    sortedConstants[i] = constants[j];
                    break;
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(JsonDocumentParser red, Type type, Object fieldName) {
        try {
            JsonTokenLexer lexer = red.lexer;
            // token 2：整数（按 ordinal 取值）
            if (lexer.token == 2) {
                int ordinal = lexer.intValue();
                lexer.nextToken(16);

                if (ordinal < 0 || ordinal >= constants.length) {
                    throw new JsonFormatException("parse enum " + this.enumClass.getName() + " error, value : " + ordinal);
                }

                return (T) constants[ordinal];
            } else if (lexer.token == 4) {
                // token 4：字符串，直接使用hash来实现识别。
                String name = lexer.stringValue();
                lexer.nextToken(16);

                if (name.length() == 0) {
                    return null;
                }

                // 生成name的hash,

                long hash = 0xcbf29ce484222325L;
                for (int j = 0; j < name.length(); j++) {
                    char ch_j = name.charAt(j);
                    hash ^= ch_j;
                    hash *= 0x100000001b3L;
                }

                // 然后 对hashCodes的数组进行二分查找。
                // 这样知道了枚举的索引(在hashCodes的有序实现下)，可以通过sortedConstants找到对应原始的实现！
                int ordinal = Arrays.binarySearch(hashCodes, hash);
                // 识别不出来，就返回null
                if (ordinal < 0) {
                    return null;
                }
                return (T) sortedConstants[ordinal];

            } else if (lexer.token == 8) {
                // token 8：null
                lexer.nextToken(16);
                return null;
            }
            Object value = red.parse();

            throw new JsonFormatException("parse enum " + this.enumClass.getName() + " error, value : " + value);
        } catch (JsonFormatException e) {
            throw e;
        } catch (Exception e) {
            throw new JsonFormatException(e.getMessage(), e);
        }
    }
}
