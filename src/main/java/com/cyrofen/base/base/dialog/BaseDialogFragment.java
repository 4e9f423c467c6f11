/*
 * A base dialog fragment that builds its view in onCreateView and unbinds it in onDestroyView. The
 * views that subclasses bind are therefore valid only between those two calls. onCreateDialog
 * removes the dialog's title bar.
 */
package com.cyrofen.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment that shows getLayoutId with its views bound (ButterKnife), then runs
 * initParams, initView and initListener; setWindowParams styles the window each time it shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView; it is null while no view exists.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initParams();

    public abstract void initView();

    public abstract void initListener();

    public void setWindowParams(Dialog dialog) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is added, so it is requested here,
        // before the DialogFragment puts the view into the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container for its layout params but with attachToRoot false, because
        // the DialogFragment attaches the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initParams();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog (showsDialog false) or a window, setWindowParams is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setWindowParams(getDialog());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder makes a repeated onDestroyView do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
