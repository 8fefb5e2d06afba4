/*
 * Converter that turns a qualification record into a string: the record's qualification URL, run
 * through AppHelper.resolveMediaUrl.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.model.TeacherQualificationVO;

import org.torbevo.core.CoreUtils;

/**
 * Maps a qualification record to the URL of its uploaded file.
 */
class QualificationUrlConverter implements CoreUtils.Converter<TeacherQualificationVO> {
    final TcUserInfoActivity activity;

    QualificationUrlConverter(TcUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String convert(TeacherQualificationVO item) {
        return AppHelper.resolveMediaUrl(item.getQualificationUrl());
    }
}
