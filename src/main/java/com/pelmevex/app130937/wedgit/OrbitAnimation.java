/*
 * Moves a view around a circle or arc of the given radius, turning the interpolated time into an
 * angle and translating the view by the radius times its cosine and sine.
 */
package com.pelmevex.app130937.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

//沿圆周平移的动画
public class OrbitAnimation extends Animation {

    public int radius = 30;//半径
    public int degrees = 360;//角度（这里是圆形）

    public OrbitAnimation(int radius, int degrees) {
        super();
        this.radius = radius;
        this.degrees = degrees;
    }

    public OrbitAnimation() {
        super();
    }

    /**
     * 根据0-1的时间流逝点interpolatedTime计算圆周上的x,y值，
     * 再用Matrix.setTranslate()把视图移动到该位置。
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        //x = r*cos(θ)y = r*sin(θ)
        int x = (int) (radius * Math.cos(interpolatedTime * Math.PI * degrees / 180.00));
        // For example, radius 30 and degrees 360 at time 0.25 give an angle of 90°, so x truncates
        // to 0 and y is 30. At time 0 the offset is (30,0).
        int y = (int) (radius * Math.sin(interpolatedTime * Math.PI * degrees / 180.00));
        t.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

}
