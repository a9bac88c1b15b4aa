/*
 * A singleton zero-argument lambda that always returns CommonExtKt.logTag. logInfoDefault
 * substitutes INSTANCE as the tag supplier when bit 0 of its mask is set.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

@SourceDebugExtension("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$logI$1\n*L\n1#1,286:1\n*E\n")
public final class LogITag extends Lambda<String> implements Function0<String> {
    public static final LogITag INSTANCE = new LogITag();

    public LogITag() {
        super(0);
    }

    @Override 
    @NotNull
    public final String invoke() {
        return CommonExtKt.logTag;
    }
}
