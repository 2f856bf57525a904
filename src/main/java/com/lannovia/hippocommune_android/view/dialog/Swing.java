package com.lannovia.hippocommune_android.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 摆动进入动画: the view fades in while swinging left and right around its centre, each swing
 * smaller than the last, until it settles straight.
 */
public class Swing {

    private static final long DURATION = 1000;

    public void playOn(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1, 1, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
        animatorSet.setDuration(DURATION);
        animatorSet.start();
    }
}
