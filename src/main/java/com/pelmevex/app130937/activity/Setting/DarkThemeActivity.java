/*
 * Lets the user choose between following the system theme, light mode and night mode, then
 * restarts into the main tab screen if the choice changed. savedMode comes from ThemeUtils when
 * the object is built and is drawn first. The toggle and the two text rows write selectedMode and
 * redraw through applyThemeMode. The confirm button compares selectedMode with savedMode: an
 * untouched or unchanged choice just closes the screen, while a new choice opens a two-button
 * dialog. On confirm, the dialog starts MainTabActivity with CLEAR_TOP and the "restart" and
 * "new_mode" extras. This class writes the mode only into that intent.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.ToggleButton;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.ThemeUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {
    // Modes: -1 follow system, 1 light, 2 night; -100 means nothing chosen yet
    public int savedMode = ThemeUtils.getDarkMode();
    /**
     * The sentinel stays until a control is touched, so tapping confirm right away only closes the
     * screen, whatever savedMode is.
     */
    public int selectedMode = -100;
    /**
     * These fields are filled by ButterKnife.bind through DarkThemeActivity_ViewBinding; they are
     * null before that call.
     */
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;

    public Drawable checkIcon;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        // Must run after setContentView and before any bound field is used, such as by
        // applyThemeMode a few lines down.
        ButterKnife.bind(this);
        setSlideBack();
        // The check icon is tinted with the main skin color. setBounds is required because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing for a
        // drawable without bounds.
        checkIcon = DrawableUtils.tint(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
        // A savedMode other than -1, 1 or 2 matches no case, so the views keep their layout
        // defaults.
        applyThemeMode(savedMode);
        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DarkThemeActivity.this.finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: savedMode 2, the user taps light, selectedMode becomes 1, and the
                // dialog opens. Example: savedMode 1, the user turns follow-system on and then
                // off, selectedMode becomes 1 again, and the screen just closes.
                if (savedMode != selectedMode && selectedMode != -100) {
                    Custom2btnDialog customDialog = new Custom2btnDialog(getDialogContext(DarkThemeActivity.this));
                    customDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();

                            Intent intent = new Intent(getIntentContext(DarkThemeActivity.this), MainTabActivity.class);
                            // Any activities above an existing MainTabActivity in the task, this
                            // one included, are cleared.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            // selectedMode is read when confirm is tapped, not when the dialog was
                            // built, so it carries the latest choice.
                            intent.putExtra("new_mode", selectedMode);
                            DarkThemeActivity.this.startActivity(intent);
                            DarkThemeActivity.this.finish();
                        }
                    });

                    customDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    // Shown only after both buttons have their listeners.
                    customDialog.showMessage("新的设置需要重启app才能生效", "确定", "取消");
                } else {
                    DarkThemeActivity.this.finish();
                }
            }
        });

        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean state) {
                // Turning follow-system off always selects light (1), even when the saved mode was
                // night.
                if (state) {
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }
                applyThemeMode(selectedMode);
            }
        });

        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is set first, and then applyModeFrom forwards to applyThemeMode to
                // move the check icon.
                selectedMode = 1;
                applyModeFrom(DarkThemeActivity.this, 1);
            }
        });
        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 2;
                applyModeFrom(DarkThemeActivity.this, 2);
            }
        });
    }

    /**
     * When following the system, the light/night choice is hidden; otherwise it is shown.
     */
    public final void updateFollowSystem(boolean showChecked) {
        if (showChecked) {
            tlbFollowSystem.setToggle(true);
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggle(false);
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only redraws the views and never changes selectedMode or savedMode. Case -1 leaves the check
     * icons as they were, since their row is hidden.
     */
    public final void applyThemeMode(int mode) {
        switch (mode) {
            case -1:
                updateFollowSystem(true);
                break;
            case 1:
                updateFollowSystem(false);
                tvWhite.setCompoundDrawables(null, null, checkIcon, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                updateFollowSystem(false);
                tvNight.setCompoundDrawables(null, null, checkIcon, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Both helpers return the inherited mContext, which is used for the dialog and for the restart
     * intent.
     */
    public static Context getDialogContext(DarkThemeActivity activity) {
        return activity.mContext;
    }

    public static Context getIntentContext(DarkThemeActivity activity) {
        return activity.mContext;
    }

    public static void applyModeFrom(DarkThemeActivity activity, int mode) {
        activity.applyThemeMode(mode);
    }
}
