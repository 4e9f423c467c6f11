/*
 * Draws an integer as a row of digit images. The constructor decodes one bitmap per digit from
 * mipmap resources. onMeasure sizes the view to the summed digit widths and the tallest digit
 * height, and onDraw places the digits left to right along the top edge. setNumber stores the
 * value and asks for both a redraw and a relayout, so the view's size follows the number of
 * digits.
 */
package com.pelmevex.app130937.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app130937.R
import kotlin.math.max

class LikeNumber : AppCompatImageView {

    private var number: Int = 0

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Index i holds the resource for digit i, so a digit's numeric value can be used directly as
     * an array index.
     */
    private lateinit var digitResIds: Array<Int>
    /**
     * Filled in the constructor from digitResIds, keeping the same order, so digitBitmaps[d] is
     * the image for digit d.
     */
    private var digitBitmaps: Array<Bitmap?> = arrayOfNulls(10)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        digitResIds = arrayOf(
            R.mipmap.icon_like_num_0,
            R.mipmap.icon_like_num_1,
            R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3,
            R.mipmap.icon_like_num_4,
            R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6,
            R.mipmap.icon_like_num_7,
            R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9,
        )

        var index = 0
       digitResIds.forEach {
           // index advances in step with the resource array, which keeps slot d paired with the
           // resource for digit d.
           digitBitmaps[index] = BitmapFactory.decodeResource(context.resources, it)
           index++
       }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var index = 0
        number.toString().forEach {
            // Each digit starts after the summed widths of the digits before it
            var startX = 0f
            if (index >= 1) {
                for (i in 1..index) {
                    // For the number 47, the digit at index 1 ('7') starts at the width of the '4'
                    // bitmap, and the first digit starts at 0.
                    startX += digitBitmaps[(number.toString())[i - 1].toString().toInt()]?.width!!.toFloat()
                }
            }

            // Converting the character to its numeric value picks the bitmap; for '7' that is
            // digitBitmaps[7].
            digitBitmaps[it.toString().toInt()]?.let { bitmap ->
                canvas.drawBitmap(bitmap, startX, 0f, paint)
            }
            index++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size computed below replaces whatever super measured, so the parent's measure specs
        // do not limit the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var preWidth = 0
        var preMaxHeight = 0

        number.toString().forEach {
            digitBitmaps[it.toString().toInt()]?.let { bitmap ->
                preWidth += bitmap.width
                preMaxHeight = max(preMaxHeight, bitmap.height)
            }
        }

        // Example: digits 20 and 22 pixels wide, 30 and 32 tall, measure 42 by 32.
        setMeasuredDimension(preWidth, preMaxHeight)
    }


    fun setNumber(number: Int) {
        this.number = number

        invalidate()
        // A relayout is needed as well as a redraw because the width depends on the digit count;
        // going from 9 to 10 adds a digit.
        requestLayout()
    }
}
