package com.pelmevex.app130937.event.forum;

import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;

public class ThemeTypesEvent {
    private ThemeTypeEntity themeTypeEntity;

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }

    /**
     * Takes the forum's theme types ("type" of the forum list response).
     */
    public void setType(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }
}
