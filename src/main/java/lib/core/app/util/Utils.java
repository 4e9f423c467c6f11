package lib.core.app.util;

import android.content.Context;

import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

/** App-wide lookups: the screen width and the app's boolean resources (settings such as R.bool.open_gdt). */
public class Utils {

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static boolean getBoolean(int boolRes) {
        return LoginStateUtil.getContext().getResources().getBoolean(boolRes);
    }
}
