/*
 * Immutable holder for a response's log id, code, result and message, each set once by the
 * constructor. Any of them may be null, and the getters return them unchanged.
 */
package com.component.news.model;

import evlenia.NullableValue;

public class BaseResponse {
    @NullableValue
    private final String logId;
    @NullableValue
    private final Integer code;
    @NullableValue
    private final Integer result;
    @NullableValue
    private final String message;

    /**
     * No value is checked or defaulted, so a null argument comes back as null from its getter.
     */
    public BaseResponse(@NullableValue String logId, @NullableValue Integer code, @NullableValue Integer result, @NullableValue String message) {
        this.logId = logId;
        this.code = code;
        this.result = result;
        this.message = message;
    }

    @NullableValue
    public final Integer getCode() {
        return this.code;
    }

    @NullableValue
    public final String getLogId() {
        return this.logId;
    }

    @NullableValue
    public final String getMessage() {
        return this.message;
    }

    @NullableValue
    public final Integer getResult() {
        return this.result;
    }
}
