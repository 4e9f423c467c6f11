package com.pelmevex.app130937.webviewlibrary;

import android.webkit.PermissionRequest;

/**
 * A page's request for the camera or microphone on the system WebView.
 */
public class LegacyPermissionRequest extends PermissionRequestWrapper {
    private final PermissionRequest request;

    public LegacyPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
