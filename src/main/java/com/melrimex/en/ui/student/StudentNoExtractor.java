/*
 * Converter that ConfirmSelectionClickListener uses to turn each selected student into its student
 * number, read from the model's StudentVO.
 */
package com.melrimex.en.ui.student;

import com.melrimex.en.model.StudentInClassModel;

import org.torbevo.core.CoreUtils;

class StudentNoExtractor implements CoreUtils.Converter<StudentInClassModel> {
    final ConfirmSelectionClickListener owner;

    StudentNoExtractor(ConfirmSelectionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public String convert(StudentInClassModel m) {
        return m.getStudentVO().getStudentNo();
    }
}
