/*
 * Holds only fixed int constants, so code can refer to them by name instead of by number. Each is
 * a public static final int with a constant value, so the Java compiler copies the value into
 * every class that uses it. A change here only reaches those classes after they are recompiled.
 * The class is final and has no methods; it serves purely as a table of names.
 */
package org.torbevo.audio;

public final class RecorderDrawables {
    public static final int audio_cancel = 2131165297;
    public static final int bg_qq_recorder_start_inner = 2131165346;
    public static final int bg_qq_recorder_start_inner_play = 2131165347;
    public static final int bg_qq_recorder_start_inner_playing = 2131165348;
    public static final int bg_qq_recorder_start_inner_recording = 2131165349;
    public static final int bg_qq_recorder_start_outter = 2131165350;
    public static final int dialog_loading_bg = 2131165405;
    public static final int recorder = 2131165742;
    public static final int sel_audio_record_button_bg = 2131165746;
    public static final int sel_audio_record_button_recording_bg = 2131165747;
    public static final int shape_adjust = 2131165754;
    public static final int v1 = 2131165776;
    public static final int v2 = 2131165777;
    public static final int v3 = 2131165778;
    public static final int v4 = 2131165779;
    public static final int v5 = 2131165780;
    public static final int v6 = 2131165781;
    public static final int v7 = 2131165782;
    public static final int v_anim1 = 2131165783;
    public static final int v_anim2 = 2131165784;
    public static final int v_anim3 = 2131165785;
    public static final int voice_to_short = 2131165816;
}
