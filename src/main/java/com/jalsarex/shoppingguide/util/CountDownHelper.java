/*
 * Passes the total duration and tick interval, both in milliseconds, straight to CountDownTimer.
 * Callers still have to call start().
 */
package com.jalsarex.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * 倒计时：子类实现 onTick / onFinish
 */
public abstract class CountDownHelper extends CountDownTimer {
    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
