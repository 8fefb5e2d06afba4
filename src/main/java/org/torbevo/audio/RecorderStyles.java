/*
 * A single named int constant, inlined into any class that reads it.
 */
package org.torbevo.audio;

public final class RecorderStyles {
    public static final int ThemeAudioDialog = 2131689870;
}
