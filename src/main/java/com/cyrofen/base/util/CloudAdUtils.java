/*
 * STAND-IN for the smart-cloud ad service, an ad service that is not rebuilt here: every ad
 * request is answered "empty" and a click is counted through AdStatUtils only.
 */
package com.cyrofen.base.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app130937.entity.QfAdEntity;

public class CloudAdUtils {
    public static final CloudAdUtils INSTANCE = new CloudAdUtils();
    public static final CloudAdUtils instance = INSTANCE;

    /** The outcome of one ad request. */
    public interface CloudDataObserver {
        void update(@Nullable AdContentEntity data);

        void loadEmpty();

        void loadFail();
    }

    public void init() {
    }

    /** Requests count ads of the position type; the service has none to give. */
    public void loadAd(int positionType, int count, CloudDataObserver observer) {
        if (observer != null) {
            observer.loadEmpty();
        }
    }

    public void clickAd(int adId, int adType, int position) {
        AdStatUtils.reportAdClick(null, adType, String.valueOf(position), String.valueOf(adId));
    }

    /** The ad of a loaded cloud answer as the app's own ad entity; null with no content. */
    @Nullable
    public QfAdEntity toQfAdEntity(SmartCloudAdEntity smartAd, @Nullable AdContentEntity data) {
        return null;
    }

    /** A rewarded ad for a page (type, page tag): there is no ad to load ahead. */
    public void preloadInspireAd(Context context, int type, String pageKey) {
    }

    /** Shows a page's ad: with no ad service the page's callback hears status 0, no ad watched. */
    public void showAdInWebView(webview.IWebView webView, String adUrl, String adName, String callbackName) {
        jsbridge.JsCallback.invoke(webView, 0, "", callbackName);
    }
}
