package com.melrimex.teacher;

import com.melrimex.en.model.SoundTokenModel;

/**
 * Which side of the app runs, and the speech engine's token.
 */
public class SoundConfig {
    /**
     * true: the student/parent side ("student" login, /api endpoints, StuMainActivity);
     * false: the teacher side ("teacher" login, /teacher endpoints, TcMainActivity).
     */
    public static boolean studentSide = true;
    /**
     * Shows the splash's skip entry.
     */
    public static boolean debug = false;
    public static SoundTokenModel soundToken;
}
