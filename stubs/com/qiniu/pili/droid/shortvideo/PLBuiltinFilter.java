package com.qiniu.pili.droid.shortvideo;

/**
 * Stand-in for Qiniu's PLDroidShortVideo SDK (native video code, not served): a built-in filter,
 * by name and by the path of its preview image in the app's assets.
 */
public class PLBuiltinFilter {

    private final String name;
    private final String assetFilePath;

    public PLBuiltinFilter(String name, String assetFilePath) {
        this.name = name;
        this.assetFilePath = assetFilePath;
    }

    public String getName() {
        return name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
