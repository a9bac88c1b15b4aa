package evlenia;

import java.lang.annotation.ElementType;
import javax.lang.model.element.Modifier;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段最终标记
 */
@Retention(RetentionPolicy.RUNTIME) // 运行时保留
@Target(ElementType.FIELD) // 标记字段
@Modifiers(modifier = Modifier.FINAL) // 最终字段
public @interface FinalField {
}
