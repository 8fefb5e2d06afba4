/*
 * Four named int constants, inlined at compile time into any class that uses them.
 */
package org.torbevo.audio;

public final class RecorderLayouts {
    public static final int audio_layout_qq_recorder_prepare = 2131427433;
    public static final int dialog_input = 2131427476;
    public static final int dialog_loading = 2131427478;
    public static final int dialog_recorder = 2131427480;
}
