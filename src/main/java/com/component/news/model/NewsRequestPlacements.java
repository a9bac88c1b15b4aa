/*
 * Mutable holder of one placement name, which starts as "Editorial News" until setName replaces
 * it.
 */
package com.component.news.model;

import evlenia.NonNullValue;

public final class NewsRequestPlacements {
    @NonNullValue
    private String name = "Editorial News";

    @NonNullValue
    public final String getName() {
        return this.name;
    }

    public final void setName(@NonNullValue String str) {
        this.name = str;
    }
}
