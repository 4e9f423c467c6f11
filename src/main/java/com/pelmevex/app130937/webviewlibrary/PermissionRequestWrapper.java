package com.pelmevex.app130937.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/**
 * A page's request for the camera or microphone (here the X5 engine's), answered once.
 */
public class PermissionRequestWrapper {
    private final PermissionRequest request;

    public PermissionRequestWrapper(PermissionRequest request) {
        this.request = request;
    }

    protected PermissionRequestWrapper() {
        this.request = null;
    }

    public String[] getResources() {
        return request.getResources();
    }

    public void grant(String[] resources) {
        request.grant(resources);
    }

    public void deny() {
        request.deny();
    }
}
