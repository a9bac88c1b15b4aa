/*
 * Holds the two integer flags for a saved-city change: 1 for add, 0 for remove.
 */
package com.garralia.weather.model;

public final class CityModelKt {
    public static final int SAVED_CITY_TYPE_ADD = 1;
    public static final int SAVED_CITY_TYPE_REMOVE = 0;
}
