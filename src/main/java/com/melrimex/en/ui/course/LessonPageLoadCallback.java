/*
 * Refreshes existing lesson fragments from a new server list: entry i's lesson list goes into the
 * LessonListFrag at activity.fragments index i, and a failed request changes nothing.
 */
package com.melrimex.en.ui.course;

import static org.torbevo.core.CoreUtils.collectionSize;

import com.melrimex.en.model.OriginCourseVOModel2;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import java.util.List;

class LessonPageLoadCallback extends ResultCallback<List<OriginCourseVOModel2>> {
    final LessonPageActivity activity;

    LessonPageLoadCallback(LessonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, List<OriginCourseVOModel2> list) {
        if (success) {
            for (int i = 0; i < collectionSize(list); i++) {
                // activity.fragments must hold at least as many LessonListFrag items as the list
                // has entries, in the same order, or get(i) or the cast throws.
                LessonListFrag frag = (LessonListFrag) activity.fragments.get(i);
                frag.setData(list.get(i).getOriginCourseLessonVOList());
            }
        }
    }
}
