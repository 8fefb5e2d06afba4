/*
 * Matches a question type string exactly against three fixed single-choice names or three fixed
 * multi-choice names; any other value matches neither.
 */
package com.melrimex.en.ui.exam;

import org.torbevo.core.Lang;

public class QuestionUtils {
    public static boolean isChoiceSingle(String type){
        return Lang.newArrayList("voice_single_choice", "single_choice", "image_single_choice").contains(type);
    }

    public static boolean isChoiceMulti(String type) {
        return Lang.newHashSet("voice_multiple_choice", "multiple_choice", "image_multiple_choice").contains(type);
    }
}
