/*
 * Loads the skin login background into an image view with Glide, bound to the top activity,
 * showing a PNG placeholder meanwhile; a null view is ignored.
 */
package com.pelmevex.app130937.util;

import android.widget.ImageView;

import com.pelmevex.app130937.R;
import com.bumptech.glide.Glide;
import com.wangjing.utilslibrary.LoginStateUtil;

public class LoginBackgroundLoader {

    public static void loadLoginBackground(ImageView imageView) {
        if (imageView != null) {
            Glide.with(LoginStateUtil.getTopActivity()).load(R.mipmap.qf_skin_login_bg).placeholder(R.mipmap.qf_skin_login_bg_png).into(imageView);
        }
    }
}
