/*
 * Reads the configured map provider type and returns true only when it is one of four known types
 * and that provider's own key resource is non-empty. An unknown type or an empty key gives false.
 */
package com.pelmevex.app130937.util;

import android.content.Context;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.StringUtils;

public class MapKeyUtils {

    public static boolean isLbsKeyMissing(Context context){
        // Each branch pairs one type string with one key resource, e.g. the last type with an
        // empty map_api_key falls through to false.
        if ("baidu".equals(context.getString(R.string.lbs_type)) && !StringUtils.isEmpty(context.getResources().getString(R.string.location_baidu_appkey))) {
            return true;
        }else if ("tianditu".equals(context.getString(R.string.lbs_type)) && !StringUtils.isEmpty(context.getResources().getString(R.string.tianditu_map_api_key))) {
            return true;
        } else if ("huawei".equals(context.getString(R.string.lbs_type)) && !StringUtils.isEmpty(context.getResources().getString(R.string.huawei_map_api_key))) {
            return true;
        } else if ("gaode".equals(context.getString(R.string.lbs_type)) && !StringUtils.isEmpty(context.getResources().getString(R.string.map_api_key))) {
            return true;
        }
        return false;
    }
}
