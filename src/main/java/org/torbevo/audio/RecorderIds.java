/*
 * Another table of named int constants and nothing else. As compile-time constants, the values are
 * inlined into the classes that read them, so edits here also require rebuilding those classes.
 */
package org.torbevo.audio;

public final class RecorderIds {
    public static final int body = 2131230809;
    public static final int et_url = 2131230964;
    public static final int id_recorder_dialog_icon = 2131231043;
    public static final int id_recorder_dialog_label = 2131231044;
    public static final int id_recorder_dialog_voice = 2131231045;
    public static final int ll_input = 2131231186;
    public static final int loading = 2131231194;
    public static final int tv_label_prepare = 2131231561;
    public static final int tv_label_recording = 2131231562;
    public static final int tv_label_stop = 2131231563;
    public static final int tv_logo = 2131231566;
    public static final int tv_submit = 2131231610;
    public static final int waiting_msg = 2131231659;
}
