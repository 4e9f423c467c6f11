/*
 * Handles link touches so that a release no link consumed acts as a click on the TextView's
 * parent, keeping a row with links clickable as a whole. One lazily created instance is shared.
 */
package com.pelmevex.app130937.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {

    public static LinkClickMovementMethod instance;

    public LinkClickMovementMethod() {
        super();
    }

    public static LinkClickMovementMethod sharedInstance() {
        if (instance == null) {
            instance = new LinkClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        boolean b = super.onTouchEvent(widget, buffer, event);

        //链接没有处理的ACTION_UP事件，交给Parent的点击事件
        if (!b && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        return b;
    }

}
