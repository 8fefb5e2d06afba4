/*
 * Keeps one shared frame animation at a time. bind stops a running previous animation before
 * swapping in the new one, play starts it and stop rewinds it. Each method returns the same
 * instance, so calls can be chained.
 */
package org.torbevo.audio.play;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

public class AudioPlayAnimation {

    private static AudioPlayAnimation instance = new AudioPlayAnimation();

    private View target;
    private AnimationDrawable anim;

    private AudioPlayAnimation(){}

    public static AudioPlayAnimation getDefault(){
        return instance;
    }

    public AudioPlayAnimation bind(AnimationDrawable ad) {
        if(anim!=null){
            if(anim.isRunning()){
                anim.stop();
            }
        }
        this.anim = ad;
        return this;
    }

    /**
     * 播放动画
     * @return 当前对象
     */
    public AudioPlayAnimation play() {
        if(anim != null) {
            anim.start();
        }
        return this;
    }

    /**
     * 停止播放
     * @return 当前对象
     */
    public AudioPlayAnimation stop() {
        if(anim != null&&anim.isRunning()) {
            // Selecting frame zero before stopping leaves the view on its first frame rather than
            // wherever the cycle paused.
            anim.selectDrawable(0);
            anim.stop();
        }
        return this;
    }
}
