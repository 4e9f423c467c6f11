package boot;

import android.content.Context;

import com.wangjing.utilslibrary.LoginStateUtil;

/**
 * Gives the utility layer (the key-value store, resources, session) the app's context as soon as
 * the Application has one, before its onCreate runs.
 */
public class ContextInstaller {

    public static void install(Context base) {
        LoginStateUtil.installContext(base);
    }
}
