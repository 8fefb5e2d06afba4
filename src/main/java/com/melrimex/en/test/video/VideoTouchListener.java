/*
 * Turns vertical swipes on the video into brightness changes on the left half or volume changes on
 * the right half, showing the slide overlay while moving and hiding it on lift. Each step's
 * movement is measured against the previous event's coordinates stored in the activity.
 */
package com.melrimex.en.test.video;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final TestVideoViewActivity4 activity;

    VideoTouchListener(final TestVideoViewActivity4 activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Nothing is done here beyond the coordinate update at the end, so the first move is
        // measured from the touch-down point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            float deltaX = x - activity.lastX;
            float deltaY = y - activity.lastY;
            // Ties count as horizontal; for example, a delta of (5, 5) sets isAdjust to false and
            // changes nothing.
            if (Math.abs(deltaX) < Math.abs(deltaY)) {//上下滑动
                activity.isAdjust = true;
            } else {//左右滑动
                activity.isAdjust = false;
            }
            if (activity.isAdjust) {//上下滑动改变亮度或音量时，显示滑块并实时改变其状态
                if (x < activity.videoView.getWidth() / 2) {//触摸左屏调节亮度
                    activity.slide_controller.setVisibility(View.VISIBLE);
                    // Negated because screen y grows downward: moving up gives a negative deltaY
                    // and therefore a positive change.
                    activity.changeBrightness(-deltaY);
                }else{//触摸右屏调节音量
                    activity.slide_controller.setVisibility(View.VISIBLE);
                    activity.changeVolume(-deltaY);
                }
            }

        }else if(event.getAction() == MotionEvent.ACTION_UP){
            activity.slide_controller.setVisibility(View.GONE);
        }
        activity.lastX = x;
        activity.lastY = y;
        // Consuming every event keeps the view's own onTouchEvent from running and keeps the rest
        // of the gesture coming here.
        return true;
    }
}
