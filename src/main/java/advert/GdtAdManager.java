/*
 * STAND-IN for the GDT (Tencent ads) native video ad loader: an ad service, not rebuilt. Every
 * request answers "no ad", as GDTUtils does for the splash and banner ads.
 */
package advert;

import android.content.Context;
import android.view.ViewGroup;

import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;

public class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    /** Loads no ad into the container: the listener hears loadFail at once. */
    public void loadNativeADUnifiedVideoAd(Context context, String token, ViewGroup container, GDTNativeADUnifiedListener listener) {
        listener.loadFail();
    }

    /** No ad video plays, so there is none to pause. */
    public void videoAdPause() {
    }
}
