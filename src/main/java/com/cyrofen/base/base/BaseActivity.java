package com.cyrofen.base.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

import java.util.ArrayList;
import java.util.List;

import debug.DebugFunction;
import router.QfRouter;

/**
 * The base of the app's screens. onCreate calls {@link #setAppTheme()} (window and bar choices,
 * before any content), then {@link #init(Bundle)}. The content set with setContentView gets a
 * {@link LoadingView} layered over it (unless switched off) and, after setSlideBack, a panel
 * that a swipe from the left edge closes the screen with.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** This screen, also under the name context. */
    public Context mContext;
    public Context context;
    /** The loading layer over the content, also under the name loadingView. */
    public LoadingView mLoadingView;
    public LoadingView loadingView;
    private boolean showLoadingView = true;
    private boolean transparencyBar = true;
    private boolean useAutoSize = true;
    private SwipePanel swipePanel;
    /** The debugging actions this screen offers, in the order they were added. */
    public final List<DebugFunction> debugFunctions = new ArrayList<>();

    /** Window, bar and base-class choices; runs before the content is set. */
    public abstract void setAppTheme();

    /** Builds the screen. */
    public abstract void init(Bundle savedInstanceState);

    /** A screen that shows secrets (passwords, payment) is kept out of screenshots and the recents view. */
    public boolean isSecureScreen() {
        return false;
    }

    /** A screen where a password is typed warns when the app leaves the foreground (another app may pose as it). */
    public boolean needAntiHijackTip() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        context = this;
        setAppTheme();
        super.onCreate(savedInstanceState);
        if (isSecureScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (transparencyBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        init(savedInstanceState);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (needAntiHijackTip()) {
            Toast.makeText(getApplicationContext(), getApplicationInfo().loadLabel(getPackageManager()) + "已进入后台运行", Toast.LENGTH_SHORT).show();
        }
    }

    /** Makes the loading layer, before the content is set. */
    public void initExtraViews() {
        if (showLoadingView && mLoadingView == null) {
            mLoadingView = new LoadingView(this);
            loadingView = mLoadingView;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        initExtraViews();
        FrameLayout root = new FrameLayout(this);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mLoadingView != null) {
            if (mLoadingView.getParent() != null) {
                ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
            }
            root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        swipePanel = new SwipePanel(this);
        swipePanel.addView(root);
        super.setContentView(swipePanel);
    }

    /** Whether the content gets the loading layer (before setContentView). */
    public void setIsShowLoadingView(boolean show) {
        this.showLoadingView = show;
    }

    /** Whether the status bar is transparent over the content (before setContentView). */
    public void setTransparencyBar(boolean transparent) {
        this.transparencyBar = transparent;
    }

    /** Whether the screen takes part in the screen-size adaptation (AutoSize). */
    public void setUseAutoSize(boolean use) {
        this.useAutoSize = use;
    }

    /** A swipe from the left edge closes the screen. */
    public void setSlideBack() {
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int side) {
                panel.close(false);
                finish();
            }
        });
    }

    /** A full swipe from the left edge goes to the listener. */
    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        if (swipePanel != null) {
            swipePanel.setOnFullSwipeListener(listener);
        }
    }

    /** Dark status-bar icons for a light bar, light ones otherwise. */
    public void setStatusBarIconDark(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** The title style that the screens' title bars share. */
    public void setUniversalTitle(TextView title) {
        if (title != null) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /** A toolbar with the given title and a back button that closes the screen. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Leaves a screen that a link opened in its own task: the main screen (as the app registers it) opens, and this one closes. */
    public void finishAndGoToMain() {
        Class<?> main = QfRouter.getClass(QfRouterClass.MainTabActivity);
        if (main != null) {
            startActivity(new Intent(this, main));
        }
        finish();
    }

    /** Puts the fragment into the container as the screen's content. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Offers a debugging action on this screen. */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }
}
