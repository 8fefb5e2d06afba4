/*
 * Plays one audio source at a time through a single static MediaPlayer shared by all callers. play
 * releases any earlier player, which sends onPlayFinish to the old callback, then prepares the new
 * source asynchronously. When preparation completes, the listener records the duration and starts
 * playback. Completion, playback errors and setup exceptions each notify the current callback and
 * then clear it, so later events reach no listener.
 */
package org.torbevo.audio.play;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 音乐播放器
 */
public class AudioPlayer {
    /**
     * Length in milliseconds from MediaPlayer.getDuration, set only when a source finishes
     * preparing; until then it keeps the earlier clip's value, or 0 before any.
     */
    private static double duration;

    private static MediaPlayer mediaPlayer;

    private static boolean isPlaying;

    public static void play(String url, Callback callback) {
        // Releasing first stores the new callback only after the old one has received
        // onPlayFinish, so a replaced clip reports as finished.
        if(mediaPlayer!=null){
            release();
        }

        mediaPlayer = new MediaPlayer();
        AudioPlayer.callback = callback;
        try {
            // 设置为音乐流
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    duration = mp.getDuration();
                    mp.start();
                    if(AudioPlayer.callback!=null) AudioPlayer.callback.onPrepared();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(AudioPlayer.callback!=null){
                        AudioPlayer.callback.onPlayFinish();
                    }
                    AudioPlayer.callback = null;
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Reset returns the player to its idle state. Returning false below makes
                    // MediaPlayer also call the completion listener, but by then the callback is
                    // already null.
                    mediaPlayer.reset();

                    if(AudioPlayer.callback!=null){
                        AudioPlayer.callback.onError();
                    }

                    AudioPlayer.callback = null;

                    return false;
                }
            });
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and playback begins only in onPrepared, so the
            // duration is not valid right after play returns.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if(AudioPlayer.callback!=null){
                AudioPlayer.callback.onError();
            }
            AudioPlayer.callback = null;
        }
    }

    private static Callback callback;

    public interface Callback {
        void onPrepared();
        void onPlayFinish();
        void onError();
    }

    public static double getDuration(){
        return duration;
    }

    /**
     * Does nothing when no player exists. Otherwise it frees the player and sends onPlayFinish to
     * the pending callback, so stopping early still produces a finish event.
     */
    public static void release() {
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;

            if(callback!=null){
                callback.onPlayFinish();
            }

            callback = null;
        }
    }

}
