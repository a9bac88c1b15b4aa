/*
 * Immutable envelope holding a log id, a numeric code and a message, any of which may be null,
 * each set once in the constructor and read through a final getter.
 */
package com.garralia.weather.model;

import evlenia.Nullable;

public class BaseResponse {

    @Nullable
    private final String logId;

    @Nullable
    private final Integer code;

    @Nullable
    private final String message;

    /**
     * Stores each argument as given, without validation, so callers must null-check before use.
     */
    public BaseResponse(@Nullable String logId, @Nullable Integer code, @Nullable String message) {
        this.logId = logId;
        this.code = code;
        this.message = message;
    }

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Nullable
    public final String getLogId() {
        return this.logId;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }


}
