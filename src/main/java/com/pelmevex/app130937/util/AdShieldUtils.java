/*
 * Decides whether ad SDKs are switched off for the current build channel. The channel name must
 * appear in a string-array resource, and each of the two SDK checks also needs its own boolean
 * resource set to true.
 */
package com.pelmevex.app130937.util;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.Arrays;

public class AdShieldUtils {

    public static boolean isAdShieldChannel() {
        return Arrays.asList(LoginStateUtil.getContext().getResources().getStringArray(R.array.ad_shield_channel)).contains(AppNavigator.getChannel() + "");
    }

    public static boolean isGdtAdShielded() {
        return isAdShieldChannel() && LoginStateUtil.getContext().getResources().getBoolean(R.bool.ad_shield_gdt);
    }

    public static boolean isCsjAdShielded() {
        return isAdShieldChannel() && LoginStateUtil.getContext().getResources().getBoolean(R.bool.ad_shield_csj);
    }
}
