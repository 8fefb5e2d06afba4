/*
 * Mirrors the shared countdown on the send-code label: onTickUntil shows the remaining seconds,
 * for example 42 as "42秒", and onTick restores the "发送验证码" label.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.countdown.CountdownTimer2;

class CountdownCallback extends CountdownTimer2.TickListener {
    final SmsCodeController controller;

    CountdownCallback(SmsCodeController controller) {
        this.controller = controller;
    }

    @Override
    public void onTick(long total) {
        controller.sendButton.setText("发送验证码");
    }

    @Override
    public void onTickUntil(long until, long millisUntilFinished) {
        controller.sendButton.setText(until + "秒");
    }
}
