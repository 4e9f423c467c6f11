package com.cyrofen.base.util.basesetting;

/** Told once when a base-setting request ends: true when the settings arrived. */
public interface BaseSettingObserver {
    void onBaseSettingReceived(boolean succeed);
}
