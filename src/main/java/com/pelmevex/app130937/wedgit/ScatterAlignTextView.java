/*
 * Draws a short label spread across the full view width, one character at a time, instead of using
 * normal text layout. alignText and alignMode come from the ScatterAlignTextView styleable
 * attributes at indices 1 and 0, and the text can be replaced later with setAlingText. Mode 0
 * spaces every character evenly from the left edge to the right edge. Other modes spread all but
 * the last character and pin the last one to the right edge, reserving room for it with a sample
 * glyph width from measureSampleWidth. With no alignText the view falls back to normal TextView
 * drawing.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelmevex.app130937.R;

/**
 * 自定义分散对齐TextView
 */

public class ScatterAlignTextView extends AppCompatTextView {
    public String alignText; //实现两端对齐的字符串
    public String lastChar;
    public int alignMode; //对齐模式


    public ScatterAlignTextView(Context context) {
        this(context, null);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScatterAlignTextView);
        alignText = typedArray.getString(1);
        alignMode = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    /**
     * Width of a sample glyph that reserves room for the last character: mode 1 measures a CJK
     * character and mode 2 a Latin "a". Any other mode leaves the rect empty and yields 0, and an
     * empty suffix or mode 0 returns 0 at once.
     */
    public final int measureSampleWidth(Paint paint, String suffix, int sendWordMode) {
        if(TextUtils.isEmpty(suffix) || sendWordMode == 0) {
            return 0;
        }
        Rect rect = new Rect();
        switch (sendWordMode) {
            case 1:
                String string = "\u554a";
                paint.getTextBounds(string, 0, 1, rect);
                break;
            case 2:
                String string1 = "a";
                paint.getTextBounds(string1, 0, 1, rect);
                break;
        }
        return rect.width();

    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //设置字体大小
        paint.setTextSize(getTextSize());
        //设置字体
        paint.setTypeface(getTypeface());
        //绘制字体颜色
        paint.setColor(getTextColors().getDefaultColor());
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        //获取字体测量对象
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the text vertically, with top being negative: e.g. height 40, top -30 and bottom
        // 8 give (40 - 8 + 30) / 2 = 31.
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        float tvTextSize = getTextSize();
        int tvWidth = getWidth();

        if(TextUtils.isEmpty(alignText)) {
            super.onDraw(canvas);
            return;
        }
        if(alignMode == 0) {
            char[] list = alignText.toCharArray();
            // Gap between character cells, each cell taken as tvTextSize wide: e.g. width 200 and
            // 4 characters at size 40 give (200 - 160) / 3 = 13, so the characters start at 0, 53,
            // 106 and 159.
            int space = (int) ((tvWidth - list.length * tvTextSize) / (list.length - 1));
            for(int i = 0; i < list.length; i++) {
                //第一个字间距为0
                canvas.drawText(String.valueOf(list[i]), i * (tvTextSize + space), baseline, paint);
            }
        }else {
            lastChar = alignText.substring(alignText.length() - 1, alignText.length());
            int sampleWidth = measureSampleWidth(paint, lastChar, alignMode);
            char[] list = alignText.substring(0, alignText.length() - 1).toCharArray();
            // Same spacing rule, applied to the text without its last character, with sampleWidth
            // also held back from the width.
            int space = (int) ((tvWidth - list.length * tvTextSize - sampleWidth) / (list.length - 1));
            for (int i = 0; i < list.length; i++) {
                canvas.drawText(String.valueOf(list[i]), i * (tvTextSize + space), baseline, paint);//绘制前几个字符
            }
            // The last character starts sampleWidth to the left of the right edge.
            canvas.drawText(lastChar, tvWidth - sampleWidth, baseline, paint);//绘制最后一个字符
        }
        super.onDraw(canvas);
    }

    /**
     * Replaces the text to spread and redraws it; alignMode keeps the value it already has.
     */
    public void setAlingText(String text) {
        this.alignText = text;
        invalidate();
    }
}
