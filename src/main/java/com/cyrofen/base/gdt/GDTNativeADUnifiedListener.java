package com.cyrofen.base.gdt;

/** Hears how a native (feed) ad load went and what the user did with the ad. */
public interface GDTNativeADUnifiedListener {
    void loadSucess();

    void loadFail();

    void onClick();

    void onClose();
}
