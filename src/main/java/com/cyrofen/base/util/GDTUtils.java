/*
 * STAND-IN for the Tencent GDT (Guangdiantong) ad SDK, an ad service that is not rebuilt here:
 * it never has an ad to show, so every request ends in "no ad".
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyrofen.base.gdt.GDTSplashADListener;

public class GDTUtils {

    /** Asks for a splash ad in container; with no ad, the listener hears onNoAD at once. */
    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, String mediaId, String adId,
                                    GDTSplashADListener listener, int timeoutMs) {
        if (listener != null) {
            listener.onNoAD();
        }
    }
}
