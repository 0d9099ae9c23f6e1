/*
 * Holds two shared constants: a map set size of six and a default map URL.
 */
package com.quamevan.meteoradar.db;

public final class MeteoRadarDataProviderKt {
    public static final int MAP_SET_SIZE = 6;
    public static final String DEFAULT_MAP_URL = "http://tiles.example/maps";
}
