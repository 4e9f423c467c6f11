/*
 * STAND-IN for the Tencent GDT (Guangdiantong) ad SDK, an ad service that is not rebuilt here:
 * it never has an ad to show, so every request ends in "no ad".
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTSplashADListener;

import java.util.List;

public class GDTUtils {

    /** Whether the app shows GDT ads at all; off, as no ad SDK is had. */
    public static boolean enableAd = false;

    /** Asks for the banner ad of the modules top under adId into container; with no ad, nothing is added. */
    public static void loadBannerAd(Activity activity, List<ModuleItemEntity> top, ViewGroup container, String adId) {
    }

    /** Releases a banner view that loadBannerAd put into a container: it is taken out of its parent. */
    public static void destroyAdView(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /** Asks for a splash ad in container; with no ad, the listener hears onNoAD at once. */
    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, String mediaId, String adId,
                                    GDTSplashADListener listener, int timeoutMs) {
        if (listener != null) {
            listener.onNoAD();
        }
    }
}
