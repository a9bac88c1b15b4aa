/*
 * A singleton zero-argument lambda that always returns CommonExtKt.logTag. logWarnDefault
 * substitutes INSTANCE as the tag supplier when bit 0 of its mask is set.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

@SourceDebugExtension("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$logW$1\n*L\n1#1,286:1\n*E\n")
public final class LogWTag extends Lambda<String> implements Function0<String> {
    public static final LogWTag INSTANCE = new LogWTag();

    public LogWTag() {
        super(0);
    }

    @Override 
    @NotNull
    public final String invoke() {
        return CommonExtKt.logTag;
    }
}
