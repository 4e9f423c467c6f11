package com.pelmevex.app130937.service;

/**
 * The floating window that keeps a live stream playing over other screens. Nothing in the app
 * starts it, so it never plays and a live link always opens the room.
 */
public class FloatViewService {
    public static boolean isFloatViewPlaying = false;
}
