package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's per-activity design size (see me.jessyan.autosize.AutoSize). */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
