/*
 * Shows a bottom-anchored dialog fragment whose subclasses supply the layout and behaviour; this
 * base class only shapes the window. setWindowParams fixes the gravity, a transparent background,
 * an undimmed backdrop and the slide animation style. For a logged-in user it also gives the
 * window a fixed height that leaves room above it for the status bar and 50dp at the bottom.
 */
package com.pelmevex.app130937.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app130937.R;
import com.cyrofen.base.base.dialog.BaseDialogFragment;
import com.cyrofen.base.util.ScreenUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.DeviceUtil;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.NavigationBarUtil;

public abstract class BaseRedPacketDialog extends BaseDialogFragment {
    @Override
    public void setWindowParams(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With no logged-in user the height is never set, so the window keeps the layout from its
        // theme and base class.
        if (LoginStateUtil.getUser() != null) {
            int bottomHeight = DensityUtil.dp2px(getContext(), 50.0f);
            // Worked example: a 2000px screen, 50dp as 150px at density 3 and a 75px status bar
            // give 2000 - 150 - 75 = 1775px.
            int height = DensityUtil.getScreenHeight(getContext()) - bottomHeight - ScreenUtils.getStatusBarHeight(LoginStateUtil.AppHolder.getAppContext());
            // On a full-screen device with a navigation bar, its height is added back: a 126px bar
            // turns 1775 into 1901px.
            if (DeviceUtil.isFullScreenDevice() && NavigationBarUtil.hasNavigationBar(getContext())) {
                int navigationHeight = NavigationBarUtil.getNavigationBarHeight(getContext());
                height += navigationHeight;
            }
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // FLAG_DIM_BEHIND is set, but with dimAmount at 0 the content behind stays at full
        // brightness.
        lp.dimAmount = 0.0f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, so the
        // screen underneath stays usable.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }
}
