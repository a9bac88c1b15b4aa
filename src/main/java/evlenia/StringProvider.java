package evlenia;

import androidx.annotation.Nullable;

/**
 * 字符提供者
 */
public interface StringProvider {

	/**
	 * 获取字符
	 *
	 * @return 字符
	 */
	@Nullable
	String provide();
}
