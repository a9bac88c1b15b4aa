package evlenia;

import com.google.protobuf.Int64Value;

/** protobuf-kotlin's Int64ValueKt under its obfuscated name: rrwsrrtt is its builder DSL (Int64ValueDsl.kt). */
public final class robrto {
    public static final class rrwsrrtt {
        public final Int64Value.Builder builder;

        public rrwsrrtt(Int64Value.Builder builder) {
            this.builder = builder;
        }

        public static rrwsrrtt _create(Int64Value.Builder builder) {
            return new rrwsrrtt(builder);
        }

        public Int64Value _build() {
            return builder.build();
        }
    }
}
