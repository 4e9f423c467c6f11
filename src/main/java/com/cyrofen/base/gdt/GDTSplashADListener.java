package com.cyrofen.base.gdt;

/** What a GDT splash ad tells its screen. */
public interface GDTSplashADListener {
    void onADDismissed();

    void onNoAD();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClick();

    void onClose();
}
