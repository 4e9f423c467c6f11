package dialog;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/** Asks before a user goes on the blacklist: the two-button dialog with the user's name in the question. */
public class BlacklistDialog extends Custom2btnDialog {

    public BlacklistDialog(Context context) {
        super(context);
    }

    /** Shows the question for the named user with the two buttons' texts. */
    @Override
    public void setContent(CharSequence userName, String confirm, String cancel) {
        showInfo("加入黑名单", "确定将 " + userName + " 加入黑名单吗？加入后对方将无法与你互动。", confirm, cancel);
    }

    public void showDialog(CharSequence userName, String confirm, String cancel) {
        setContent(userName, confirm, cancel);
    }

    public View getConfirmView() {
        return getConfirmButton();
    }

    public View getCancelView() {
        return getCancelButton();
    }
}
