/*
 * Holds one favorite value, kept as a String rather than a number or flag.
 */
package com.cyrofen.base.entity.my;

public class CollectResponse {
    private String favorite;

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
