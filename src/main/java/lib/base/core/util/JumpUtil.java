package lib.base.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.cyrofen.base.router.OnJumpListener;

import router.QfRouter;

/**
 * Opens a module item's or an ad's target ("direct", a link of the app or a web address) through
 * the app's jump listener that QfRouter holds; until the app has registered one, nothing opens.
 */
public class JumpUtil {

    /** loginCode 1 asks for a login first; an empty direct opens nothing. */
    public static void jump(Context context, String direct, int loginCode) {
        OnJumpListener listener = QfRouter.getOnJumpListener();
        if (listener != null && !TextUtils.isEmpty(direct)) {
            listener.onJump(context, direct, loginCode, 0);
        }
    }

    /** needLogin is the server's need_login flag: "1" asks for a login first. */
    public static void jump(Context context, String direct, String needLogin) {
        jump(context, direct, "1".equals(needLogin) ? 1 : 0);
    }

    /** The same for a list item; its id is not needed to open the target. */
    public static void jump(Context context, String direct, String needLogin, int id) {
        jump(context, direct, needLogin);
    }
}
