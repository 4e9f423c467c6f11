/*
 * Ad settings (ad id, media id, full_screen, timeout and ad_type) with plain accessors, plus a
 * transient view slot that is filled once the ad loads.
 */
package com.cyrofen.base.entity.gdt;

import android.view.ViewGroup;

public class GdtAdEntity {
    private String android_ad_id;
    private String android_media_id;
    /**
     * full_screen and ad_type are int codes that read 0 when unset.
     */
    private int full_screen;
    /**
     * An int with no unit stated in this class; it reads 0 when unset.
     */
    private int timeout;
    private int ad_type;
    /** The ad network's view for this ad once it is loaded; not part of the JSON. */
    private transient ViewGroup viewGroup;

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    /**
     * The view held here keeps that view, and the Context it references, reachable for as long as
     * this object is reachable.
     */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
