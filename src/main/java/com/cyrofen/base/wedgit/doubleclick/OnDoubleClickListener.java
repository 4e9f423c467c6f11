package com.cyrofen.base.wedgit.doubleclick;

/** Hears a double tap on a bar (the page goes back to its top and reloads). */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
