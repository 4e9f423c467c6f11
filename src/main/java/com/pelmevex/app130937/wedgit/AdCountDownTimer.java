package com.pelmevex.app130937.wedgit;

import android.os.CountDownTimer;

/** The countdown of an ad or a timed screen: onTick every interval, onFinish at the end. */
public abstract class AdCountDownTimer extends CountDownTimer {

    public AdCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
