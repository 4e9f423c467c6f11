/*
 * Builds one TextView per adapter page inside a LinearLayout in the scroll view, and paints the
 * indicator itself in onDraw. setViewPager must come first: it adds a page listener and then
 * builds the tabs. That listener stores the scrolling page and its offset for drawing, and
 * restyles the tabs when a page is selected. A tap goes through onTabClicked, which either moves
 * the pager or reports a reselect or double tap on the current tab. The style setters only store
 * values and then redraw or restyle; a tab with no text size set keeps its own default size.
 */
package com.cyrofen.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager (titles from the adapter), with an indicator under the
 * current tab that follows the pages as they scroll. A tap selects the page.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {

    /** Indicator drawn as a block behind the whole tab; the other styles draw a bar under it. */
    private static final int STYLE_BLOCK = 2;
    /**
     * Two taps on the current tab less than this many ms apart count as a double tap.
     */
    private static final long DOUBLE_CLICK_MS = 300;

    protected final LinearLayout tabsContainer;
    protected ViewPager viewPager;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private OnTabSelectListener onTabSelectListener;
    /**
     * Page whose left part is showing; currentOffset, from 0 to 1, is how far the scroll has gone
     * toward the next page.
     */
    private int currentTab;
    private float currentOffset;
    /**
     * Only STYLE_BLOCK differs; any other value draws a bar.
     */
    private int indicatorStyle;
    /**
     * In px; starts at 2 dp, and setIndicatorHeight converts from dp.
     */
    private float indicatorHeight;
    private float indicatorCornerRadius;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    /**
     * Margins in px that shrink the indicator; setIndicatorMargin converts them from dp.
     */
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private int textBold;
    /** Text sizes in sp of the selected tab and of the others; 0 keeps the default. */
    private float textSize;
    private float textUnselectSize;
    /** A new tab's own text size in px, used when no size is set for it. */
    private float defaultTextSize;
    /**
     * Time of the last tap on any tab, in ms from System.currentTimeMillis.
     */
    private long lastTapTime;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the full width when it fits; the indicator is painted in
        // onDraw, so the view must not skip drawing.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(Color.parseColor("#FF5C36"));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Adds a listener on each call.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redraws the indicator only; colours and sizes change in onPageSelected.
                currentTab = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }
        });
        // Builds the tabs from the adapter as it is now.
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the pager's adapter. */
    private void notifyDataSetChanged() {
        // Rebuilds from scratch, so each call replaces every tab and its click listener.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            // Overwritten by each new tab, which all start at the same default size in px; it is
            // the fallback when no sp size is set.
            defaultTextSize = tab.getTextSize();
            tab.setGravity(Gravity.CENTER);
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes empty text.
            tab.setText(title == null ? "" : title);
            int pad = (int) dp(12);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row; 4 tabs in a 1080 px
            // row are 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // The indicator and styles start at the pager's current page.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles(currentTab);
    }

    private void onTabClicked(int position) {
        long now = System.currentTimeMillis();
        // A tap on another tab moves the pager; the time is still recorded, so tapping that tab
        // again within 300 ms counts as a double tap.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(position);
            }
        } else if (onTabSelectListener != null) {
            // Taps at 1000 and 1250 ms are 250 ms apart, under 300, so the second is a double tap.
            if (now - lastTapTime < DOUBLE_CLICK_MS) {
                onTabSelectListener.onDoubleClick(position);
            } else {
                onTabSelectListener.onTabReselect(position);
            }
        }
        lastTapTime = now;
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Fixed colours for selected and other tabs; no setter changes them.
            tab.setTextColor(i == selected ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            // textBold: 0 never, 1 the selected tab, 2 every tab.
            boolean bold = textBold == 2 || (textBold == 1 && i == selected);
            tab.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
            // With textSize 16 and textUnselectSize 14, the selected tab is 16 sp and the others
            // 14 sp; with textSize 0, the selected tab falls back to its default size.
            float size = i == selected || textUnselectSize == 0 ? textSize : textUnselectSize;
            if (size > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            } else {
                // Restores the tab's own px size when no sp size applies.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // No tab at this index, as before the tabs exist, so nothing is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves both edges toward the next tab: from 0..270 with the next tab at 270..540 and
        // offset 0.5, the indicator spans 135..405.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float width = right - left;
        // Centres the indicator on the title, and half wins when both flags are set; in a 270 px
        // tab with 100 px of text, the full width gives left +85 and width 100, and half gives
        // left +110 and width 50.
        if (indicatorWidthEqualTitle || indicatorWidthHalfTitle) {
            // Every tab is a TextView, as notifyDataSetChanged builds them.
            TextView title = (TextView) tab;
            // Measured with the tab's current paint, so bold or resized text is taken into
            // account.
            float textWidth = title.getPaint().measureText(title.getText().toString());
            float wanted = indicatorWidthHalfTitle ? textWidth / 2 : textWidth;
            left += (width - wanted) / 2;
            width = wanted;
        }
        left += marginLeft;
        width -= marginLeft + marginRight;
        if (indicatorStyle == STYLE_BLOCK) {
            // The block fills from marginTop down to marginBottom above the bottom edge.
            indicatorRect.set(left, marginTop, left + width, getHeight() - marginBottom);
        } else {
            float bottom = getHeight() - marginBottom;
            // The bar sits just above marginBottom, indicatorHeight tall.
            indicatorRect.set(left, bottom - indicatorHeight, left + width, bottom);
        }
        // The corner radius applies to both styles; 0 gives square corners.
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
    }

    /** In dp. */
    public void setIndicatorHeight(float height) {
        indicatorHeight = dp(height);
        invalidate();
    }

    /** In dp. */
    public void setIndicatorCornerRadius(float radius) {
        indicatorCornerRadius = dp(radius);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
        indicatorWidthEqualTitle = equal;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        indicatorWidthHalfTitle = half;
        invalidate();
    }

    /** In dp. */
    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        marginLeft = dp(left);
        marginTop = dp(top);
        marginRight = dp(right);
        marginBottom = dp(bottom);
        invalidate();
    }

    /** 0: no tab bold, 1: the selected tab bold, 2: every tab bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        // Before setViewPager there are no tabs yet; the value is kept and used when they are
        // built.
        updateTabStyles(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /** The selected tab's text size in sp (and the others', unless setTextUnselectSize gives theirs). */
    public void setTextsize(float textSize) {
        this.textSize = textSize;
        updateTabStyles(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /** The text size in sp of the tabs not selected. */
    public void setTextUnselectSize(int textUnselectSize) {
        // The int is kept as a float size in sp; 0 lets the other tabs use textSize.
        this.textUnselectSize = textUnselectSize;
        updateTabStyles(viewPager == null ? 0 : viewPager.getCurrentItem());
    }
}
