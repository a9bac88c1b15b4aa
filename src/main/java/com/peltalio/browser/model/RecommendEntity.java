/*
 * Mutable holder pairing a top_sites list of RecommendsEntity items with an int veve_tiles, read
 * and set through plain accessors; they start as null and 0.
 */
package com.peltalio.browser.model;

import java.util.List;

public class RecommendEntity {
    private List<RecommendsEntity> top_sites;
    private int veve_tiles;

    public List<RecommendsEntity> getTop_sites() {
        return top_sites;
    }

    public int getVeve_tiles() {
        return veve_tiles;
    }

    public void setTop_sites(List<RecommendsEntity> top_sites) {
        this.top_sites = top_sites;
    }

    public void setVeve_tiles(int veve_tiles) {
        this.veve_tiles = veve_tiles;
    }
}
