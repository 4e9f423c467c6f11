package com.cyrofen.base.wedgit.freecopy;

import android.view.View;
import android.widget.TextView;

/**
 * Free selection on a chat text: a long press on the text selects all of it, tells the listener
 * the selected text and asks it for its menu (onShowPopupWindow). The builder's colours and flags
 * are kept as given.
 */
public class SelectTextHelper {

    public interface OnSelectListener {
        void onTextSelected(String content);

        void onSelectAllShowCustomPop();

        void onDismiss();

        void onClick(View v, String content);

        void onClickUrl(String url);

        void onDismissCustomPop();

        void onShowPopupWindow();

        void onReset();

        void onScrolling();

        void onLongClick(View v, SelectTextHelper helper);
    }

    public static class Builder {
        public final TextView textView;
        public int cursorHandleColor;
        public float cursorHandleSize;
        public int selectedColor;
        public boolean selectAll;
        public boolean scrollShow;
        public boolean selectedAllNoPop;
        public boolean canScroll;
        public int defaultCustomPop;

        public Builder(TextView textView) {
            this.textView = textView;
        }
    }

    public final Builder builder;
    public OnSelectListener selectListener;

    public SelectTextHelper(Builder builder) {
        this.builder = builder;
        builder.textView.setOnLongClickListener(v -> {
            if (selectListener != null) {
                selectListener.onLongClick(v, this);
                selectListener.onTextSelected(builder.textView.getText().toString());
                selectListener.onShowPopupWindow();
            }
            return true;
        });
    }

    /** Ends the selection: the listener hears onReset. */
    public void reset() {
        if (selectListener != null) {
            selectListener.onReset();
        }
    }
}
