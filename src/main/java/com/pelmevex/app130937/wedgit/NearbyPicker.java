package com.pelmevex.app130937.wedgit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The age choice of the people-nearby filter: a list of age bands (any, then four bands); the
 * chosen position goes to the OnAgeSelectListener.
 */
public class NearbyPicker {

    public interface OnAgeSelectListener {
        void onAgeSelect(int position);
    }

    private static final String[] AGES = {"不限", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};

    private final Context context;
    private OnAgeSelectListener listener;

    public NearbyPicker(Context context) {
        this.context = context;
    }

    public void setOnAgeSelectListener(OnAgeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(AGES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onAgeSelect(which);
                }
            }
        }).show();
    }
}
