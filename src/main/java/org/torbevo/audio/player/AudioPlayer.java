/*
 * Plays one audio file at a time through a single static MediaPlayer and tracks which caller id
 * owns it. play releases any previous player, builds a new one and prepares it asynchronously. The
 * package's listener classes then start playback, report completion or errors, and update the
 * shared flags and callback. pause and resume act only for the current id; release frees the
 * player and reports completion.
 */
package org.torbevo.audio.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 音频播放器
 */
public class AudioPlayer {
    static MediaPlayer player;
    static PlayerCallback callback;

    private static String currentPath;
    static boolean paused;
    static boolean playing;
    static double duration;

    /**
     * id is the key for isCurrent, pause and resume, while filePath is the source played. A setup
     * error reaches the callback's onError.
     */
    public static void play(String id/*录音唯一标示*/, String filePath, PlayerCallback _callback) {
        // Releasing first sends onComplete to the old callback before the new one replaces it.
        if(player != null){
            release();
        }
        player = new MediaPlayer();
        // The id, not the file path, is stored here and later compared by isCurrent.
        AudioPlayer.currentPath = id;
        AudioPlayer.callback = _callback;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new PlayerPreparedListener());

            player.setOnCompletionListener(new PlayerCompletionListener());
            player.setOnErrorListener(new PlayerErrorListener());
            player.setDataSource(filePath);
            // Playback starts in PlayerPreparedListener once preparation finishes, not here.
            player.prepareAsync();
        }catch (Exception e){
            e.printStackTrace();
            if(callback != null){
                callback.onError();
            }
            // Clearing the callback after onError keeps a later release from also sending it
            // onComplete.
            callback = null;
        }
    }

    public static boolean isCurrent(String id){
        if(id == null){
            // currentPath is only assigned in play, so a null id matches only before any play or
            // after a play with a null id.
            return currentPath != null ? false :true;
        }

        if(currentPath != null && currentPath.equals(id)){
            return true;
        }

        return false;
    }

    public static boolean isPaused(String id){
        return isCurrent(id) && paused;
    }

    public static boolean isPlaying(String id){
        return isCurrent(id) && playing;
    }

    public static void pause(String id){
        if(player == null){
            return;
        }

        if(!isCurrent(id)){
            return;
        }

        // A paused player is left alone. The isPlaying check below also skips a player that has
        // not finished preparing or has already completed.
        if(paused){
            return;
        }

        if(player.isPlaying()){
            player.pause();
            paused = true;
            playing = false;
            callback.onPause();
        }
    }

    public static void resume(String id){
        if(player == null){
            return;
        }

        if(!isCurrent(id)){
            return;
        }

        if(!paused){
            return;
        }

        player.start();
        paused = false;
        playing = true;
        callback.onResume();
    }

    public static void release(){
        try{
            if(player != null){

                player.release();

                player = null;
                playing = false;
                paused = false;
                // onComplete is sent before the callback is dropped, so a repeated release does
                // not notify it again.
                if(callback != null){
                    callback.onComplete();
                }
                callback = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public interface PlayerCallback{
        void onPause();
        void onPrepared();
        void onResume();
        void onComplete();
        void onError();
    }

}
