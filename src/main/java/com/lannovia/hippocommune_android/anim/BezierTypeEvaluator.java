/*
 * Moves a point along a cubic Bezier curve from the animator's start value to its end value,
 * bending toward the two control points given at construction. evaluate builds a new PointF for
 * each fraction, so no result object is shared between frames.
 */
package com.lannovia.hippocommune_android.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    /**
     * 三阶贝塞尔曲线的两个控制点
     */
    private PointF mFirstControlPoint;
    private PointF mSecondControlPoint;


    public BezierTypeEvaluator(PointF firstControlPoint, PointF secondControlPoint) {
        this.mFirstControlPoint = firstControlPoint;
        this.mSecondControlPoint = secondControlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {
        // These are the Bernstein weights. At t=0 the result is startValue and at t=1 it is
        // endValue. At t=0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
        final float u = 1.0f - t;
        final float t2 = t * t;
        final float u2 = u * u;
        final float u3 = u2 * u;
        final float t3 = t2 * t;

        PointF pointCur = new PointF();

        pointCur.x = u3 * startValue.x
                + 3 * u2 * t * mFirstControlPoint.x
                + 3 * u * t2 * mSecondControlPoint.x
                + t3 * endValue.x;

        pointCur.y = u3 * startValue.y
                + 3 * u2 * t * mFirstControlPoint.y
                + 3 * u * t2 * mSecondControlPoint.y
                + t3 * endValue.y;

        return pointCur;
    }


}
