package com.qiniu.pili.droid.shortvideo;

/**
 * Stand-in for the Qiniu short-video recorder (the camera and a native encoder; a device, not
 * served): it has the SDK's built-in filters and keeps the chosen one, but there is no camera, so
 * a section never begins and nothing is recorded.
 */
public class PLShortVideoRecorder {

    private String filterName = PLShortVideoEditor.FILTERS[0];

    public PLBuiltinFilter[] getBuiltinFilterList() {
        PLBuiltinFilter[] filters = new PLBuiltinFilter[PLShortVideoEditor.FILTERS.length];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new PLBuiltinFilter(PLShortVideoEditor.FILTERS[i], "filters/" + PLShortVideoEditor.FILTERS[i] + "/thumb.png");
        }
        return filters;
    }

    public void setBuiltinFilter(String name) {
        filterName = name;
    }

    /** Starts recording a section: false, there is no camera. */
    public boolean beginSection() {
        return false;
    }
}
