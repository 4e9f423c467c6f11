package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/** Opens the soft keyboard for a field, or closes it for a screen. */
public class KeyboardUtils {
    private static final Map<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> SOFT_INPUT_LISTENERS = new WeakHashMap<>();

    /** Focuses the view and opens the keyboard for it. */
    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Told the height the soft keyboard takes from the screen, 0 when it closed, on each change. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /** Watches the activity's window for the soft keyboard opening and closing. */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View decor = activity.getWindow().getDecorView();
        unregisterSoftInputChangedListener(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                // Less than a fifth of the window hidden is the navigation bar, not a keyboard.
                int hidden = decor.getRootView().getHeight() - visible.bottom;
                int height = hidden > decor.getRootView().getHeight() / 5 ? hidden : 0;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        SOFT_INPUT_LISTENERS.put(activity, new WeakReference<>(layoutListener));
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> old = SOFT_INPUT_LISTENERS.remove(activity);
        if (old != null && old.get() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(old.get());
        }
    }
}
