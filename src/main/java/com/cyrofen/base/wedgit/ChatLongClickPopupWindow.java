/*
 * Builds a chat row's long-press menu as a fluent chain. with or create makes an empty menu, and
 * the setters and addItem return the same object. show (or showAt) turns the items, in the order
 * added, into a row of white words on a translucent dark bar and shows it as a focusable popup
 * above the anchor. Tapping a word first dismisses the popup, then runs the item's listener if it
 * has one. The returned PopupWindow lets the caller close it early.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu a long press on a chat row opens above the row: one word per item (copy, quote, recall
 * ...), a tap runs the item and closes the menu. Style, direction, type and alignment are kept as given.
 */
public class ChatLongClickPopupWindow {

    /** One entry of the menu. */
    public interface Item {
        String getText();

        View.OnClickListener getClickListener();
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private int style;
    private int direction;
    private int type;
    private int alignment;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return with(context);
    }

    public ChatLongClickPopupWindow setStyle(int style) {
        this.style = style;
        return this;
    }

    public ChatLongClickPopupWindow setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ChatLongClickPopupWindow setType(int type) {
        this.type = type;
        return this;
    }

    public ChatLongClickPopupWindow setAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    public PopupWindow showAt(View anchor) {
        return show(anchor);
    }

    public ChatLongClickPopupWindow addItem(Item item) {
        items.add(item);
        return this;
    }

    public List<Item> getItems() {
        return items;
    }

    public PopupWindow show(View anchor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#CC000000"));
        PopupWindow window = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Ten density-independent pixels turned into pixels: on a screen of density 3 each side
        // gets 30 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (Item item : items) {
            TextView word = new TextView(context);
            word.setText(item.getText());
            word.setTextColor(Color.WHITE);
            word.setPadding(pad, pad, pad, pad);
            View.OnClickListener action = item.getClickListener();
            word.setOnClickListener(v -> {
                window.dismiss();
                if (action != null) {
                    action.onClick(v);
                }
            });
            bar.addView(word);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The bar is measured with no limits before it is shown, because its height is needed now
        // to place the popup.
        bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // showAsDropDown puts the popup's top at the anchor's bottom. Moving up by the anchor's
        // height plus the bar's height lays the bar just above the row: a 120 px row and a 90 px
        // bar give an offset of -210.
        window.showAsDropDown(anchor, 0, -(anchor.getHeight() + bar.getMeasuredHeight()), Gravity.CENTER_HORIZONTAL);
        return window;
    }
}
