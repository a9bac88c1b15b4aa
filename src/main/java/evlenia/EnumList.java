package evlenia;

import java.util.List;

/**
 * 定义一个继承自Enum<E>的List类型
 * @param <E> 只能是Enum的子类
 */
@ExperimentalFeature
@SinceVersion(
   version = "1.8"
)
public interface EnumList<E extends Enum<E>> extends List<E>, ListMarker {
}
