/*
 * Immutable holder pairing a nullable numeric temperature with a unit string and an integer unit
 * type, all fixed at construction and read back through final getters.
 */
package com.garralia.weather.model;

import evlenia.Nullable;

/**
 * Temperature value with unit.
 * 温度信息，包含单位
 */

public class TemperatureValue {

    @Nullable
    private final Double value;
    @Nullable
    private final String unit;
    @Nullable
    private final Integer unitType;

    /**
     * Any argument may be null, and nothing here checks that unit and unitType agree.
     */
    public TemperatureValue(@Nullable Double value, @Nullable String unit, @Nullable Integer unitType) {
        this.value = value;
        this.unit = unit;
        this.unitType = unitType;
    }

    @Nullable
    public final String getUnit() {
        return this.unit;
    }

    @Nullable
    public final Integer getUnitType() {
        return this.unitType;
    }

    @Nullable
    public final Double getValue() {
        return this.value;
    }


}
