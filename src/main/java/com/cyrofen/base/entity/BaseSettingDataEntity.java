package com.cyrofen.base.entity;

/**
 * The data of the app's base settings reply, as a screen keeps it (the wallet screen holds a
 * field of it; the settings themselves are read through BaseSettingUtils).
 */
public class BaseSettingDataEntity {
}
