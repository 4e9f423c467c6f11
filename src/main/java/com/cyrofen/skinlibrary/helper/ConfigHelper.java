package com.cyrofen.skinlibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.pelmevex.app130937.R;

/** Reads single choices out of the skin configuration (ConfigProvider). */
public class ConfigHelper {

    /** Whether the login screens have a white status bar (the config's login.status_white is 1). */
    public static boolean isLoginStatusWhite(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login != null && login.getStatus_white() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** The app's main (theme) colour as a colour int. */
    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.color_main);
    }

    /** The name the site gives its short-post section. */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }

    /** The name the site shows for a poster who stays anonymous. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.anonymous_name);
    }

    /** The picture of an empty list. */
    public static Drawable getEmptyDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.skin_empty_image);
    }

    /** The picture of a page that asks to log in first. */
    public static Drawable getGoLoginDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.skin_empty_image);
    }

    /** The pictures of the message list's system rows: @ me, comments, likes, today's hot threads, the wallet. */
    public static Drawable getChatAtDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_icon_at);
    }

    public static Drawable getChatCommentDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_icon_comment);
    }

    public static Drawable getChatLikeDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_icon_like);
    }

    public static Drawable getChatTodayHotDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_icon_today_hot);
    }

    public static Drawable getChatWalletDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_icon_wallet);
    }
}
