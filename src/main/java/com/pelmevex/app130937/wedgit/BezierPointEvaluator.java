/*
 * Computes points along a quadratic Bézier curve for an animator, blending the start, the end and
 * the stored control point by the animation fraction.
 */
package com.pelmevex.app130937.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 二阶贝塞尔曲线估值器
 *
 * y = A(1−t)^2+ 2 B(1−t)t + C t^2
 *
 * t取值0~1，控制点为B，起点为A，终点为C，代入贝塞尔公式算出运动轨迹。
 */

public class BezierPointEvaluator implements TypeEvaluator<android.graphics.Point> {
    public android.graphics.Point controlPoint;//控制点
    public BezierPointEvaluator(android.graphics.Point controlPoint) {//构造方法传入控制点
        this.controlPoint = controlPoint;
    }

    @Override
    public android.graphics.Point evaluate(float fraction, android.graphics.Point startValue, android.graphics.Point endValue) {
        // The weights (1−t)², 2t(1−t) and t² add up to 1. For example, start (0,0), control
        // (100,200) and end (200,0) at t=0.5 give (100,100), and the int cast truncates toward
        // zero.
        int x = (int) (Math.pow(1 - fraction, 2) * startValue.x + 2 * fraction * (1 - fraction) * controlPoint.x + Math.pow(fraction, 2) * endValue.x);
        int y = (int) (Math.pow(1 - fraction, 2) * startValue.y + 2 * fraction * (1 - fraction) * controlPoint.y + Math.pow(fraction, 2) * endValue.y);
        return new Point(x, y);
    }
}
