/*
 * Holds the required alias strings; source retention means the annotation is gone after
 * compilation.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 别名
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface NameAlias {

    String[] value();
}
