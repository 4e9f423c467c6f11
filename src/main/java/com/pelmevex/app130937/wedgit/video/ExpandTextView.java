package com.pelmevex.app130937.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown folded to a few lines; a tap unfolds or folds it again and tells the listener. Where
 * the text may not unfold in place, a tap only tells the listener (onExpand), which opens the full
 * content elsewhere.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 2;

    public interface OnExpandListener {
        void onExpand(ExpandTextView expandTextView);

        void onCollapse(ExpandTextView expandTextView);
    }

    private OnExpandListener expandListener;
    private boolean expanded;
    private boolean canExpand;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
    }

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    /**
     * @param text      the content
     * @param maxWidth  the widest the text may be, in px
     * @param expanded  whether it starts unfolded
     * @param canExpand whether a tap unfolds it here
     */
    public void setExpandText(CharSequence text, int maxWidth, boolean expanded, boolean canExpand) {
        this.expanded = expanded && canExpand;
        this.canExpand = canExpand;
        setMaxWidth(maxWidth);
        setText(text);
        setMaxLines(this.expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        if (!canExpand) {
            if (expandListener != null) {
                expandListener.onExpand(this);
            }
            return;
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpand(this);
            } else {
                expandListener.onCollapse(this);
            }
        }
    }
}
