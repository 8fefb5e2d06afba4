/*
 * Finishes loading the lesson home page. When the completed-courses request succeeds, its result
 * is attached to the lesson model; in either case the prepared list is handed to the fragment's
 * list wrapper with false as the second argument.
 */
package com.melrimex.en.ui;

import com.melrimex.en.model.CourseVOListModel;
import com.melrimex.en.model.TcLessonHomePageModel;

import java.util.List;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class CourseListCallback extends ResultCallback<CourseVOListModel> {

    final TcMainFragment fragment;
    final TcLessonHomePageModel lessonModel;
    final List list;
    CourseListCallback(TcMainFragment fragment, TcLessonHomePageModel lessonModel, List list)
    {
        this.fragment = fragment;
        this.lessonModel = lessonModel;
        this.list = list;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean isSuccess, HttpError error, CourseVOListModel courseVOListModel) {
        if (isSuccess) {
            lessonModel.setCompletedCourses(courseVOListModel);
        }
        // This runs even when the request failed, so the list is still shown, with the lesson
        // model left as it was.
        fragment.listDataWrapper.setData(list, false);
    }
}
