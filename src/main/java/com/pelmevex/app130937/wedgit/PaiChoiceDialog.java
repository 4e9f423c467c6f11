package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmevex.app130937.R;

/**
 * The choice a publish button offers: record a video, or publish a pai with pictures and text.
 */
public class PaiChoiceDialog extends Dialog {

    public PaiChoiceDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_pai_choice);
        setCanceledOnTouchOutside(true);
    }

    /** record: the "record a video" item; publish: the "publish a pai" item. */
    public void setListeners(View.OnClickListener record, View.OnClickListener publish) {
        findViewById(R.id.tv_record).setOnClickListener(record);
        findViewById(R.id.tv_publish).setOnClickListener(publish);
    }

    public void setOnButtonsClick(View.OnClickListener record, View.OnClickListener publish) {
        setListeners(record, publish);
    }

    public void setItemClickListeners(View.OnClickListener record, View.OnClickListener publish) {
        setListeners(record, publish);
    }
}
