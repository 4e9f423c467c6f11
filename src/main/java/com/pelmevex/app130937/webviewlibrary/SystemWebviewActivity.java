package com.pelmevex.app130937.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Minimal screen: the app's screen map names it; its own issue brings its whole job. It holds only
 * what present code calls.
 */
public class SystemWebviewActivity extends BaseActivity {

    /** Opens url in the web screen. */
    public static void jump(Context context, String url) {
        jump(context, url, "", false, false, true, 0, false, "");
    }

    public static void jump(Context context, String url, String title, boolean hideTitle, boolean isDark, boolean showShare,
                            int type, boolean fromPush, String extra) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
