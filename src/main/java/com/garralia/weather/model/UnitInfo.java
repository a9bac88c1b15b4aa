/*
 * Mutable pair of a non-null unit string and an integer unit type, both replaceable through
 * setters after construction.
 */
package com.garralia.weather.model;

import evlenia.NotNull;

public final class UnitInfo {
    @NotNull
    private String unitStr;
    private int unitType;

    public UnitInfo(@NotNull String unitStr, int unitType) {
        this.unitStr = unitStr;
        this.unitType = unitType;
    }

    @NotNull
    public final String getUnitStr() {
        return this.unitStr;
    }

    public final int getUnitType() {
        return this.unitType;
    }

    public final void setUnitStr(@NotNull String unitStr) {
        this.unitStr = unitStr;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public final void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
