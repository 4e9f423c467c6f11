/*
 * A relative layout that passes every intercepted touch event to an optional TouchInterceptor
 * before the normal interception decision.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhy.autolayout.AutoRelativeLayout;

public class QfRelativeLayout extends AutoRelativeLayout {
    private TouchInterceptor touchInterceptor;
    /**
     * 触摸事件拦截的接口
     */
    public interface TouchInterceptor {
        public void interceptTouch(MotionEvent e);
    }
    public QfRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QfRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The interceptor sees the event before super runs. If super throws
        // IllegalArgumentException, the error is printed and the layout does not intercept.
        boolean handled = true;
        try{
            if(touchInterceptor!=null){
                touchInterceptor.interceptTouch(e);
            }
            handled = super.onInterceptTouchEvent(e);
        }catch(IllegalArgumentException ex){
            ex.printStackTrace();
            handled = false;
        }
        return handled;
    }
}
