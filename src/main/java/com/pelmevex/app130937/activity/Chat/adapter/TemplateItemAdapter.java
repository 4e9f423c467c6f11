package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;

/** The setting lines of a service template message. */
public class TemplateItemAdapter extends TextListAdapter<Object> {

    public TemplateItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected String textOf(Object item) {
        return String.valueOf(item);
    }
}
