package com.cyrofen.skinlibrary.bean.config;

/** A module's floating entrance button. */
public class FloatEntrance {
}
