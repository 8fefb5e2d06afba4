/*
 * Applies a tap on a text or audio choice to the shared choice list and to the question's answer.
 * Taps are ignored unless the presenter is clickable and not read-only. A multiple-choice tap
 * toggles one item and rebuilds the comma-joined answer from every selected item. A single-choice
 * tap clears all items, selects the tapped one, stores its label as the answer and notifies the
 * presenter's listener.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.QuestionChoiceItemModel;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;

class ChoiceItemClickListener implements org.torbevo.list.adapter.OnItemClickListener {
    final ChoiceSectionPresenter presenter;
    final boolean multiple;
    final org.torbevo.view.LinearListHelper choiceView;
    /**
     * This is the same list the presenter renders, so flag changes made here show up after
     * setData.
     */
    final List choiceItems;

    ChoiceItemClickListener(ChoiceSectionPresenter presenter, boolean multiple, org.torbevo.view.LinearListHelper choiceView, List choiceItems) {
        this.presenter = presenter;
        this.multiple = multiple;
        this.choiceView = choiceView;
        this.choiceItems = choiceItems;
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position, Object item) {
        QuestionChoiceItemModel itemNew = (QuestionChoiceItemModel) item;

        if (!presenter.clickable) {
            return;
        }

        if (presenter.readOnly) {
            return;
        }

        // Example: items A, B, C with A selected. Tapping C selects it and the answer becomes
        // "A,C"; tapping A afterwards leaves "C".
        if (multiple) {
            itemNew.setSelected(!itemNew.isSelected());
            itemNew.setMyChoice(itemNew.isSelected());
            choiceView.setData(choiceItems);

            //更新 answerContent，供提交
            List<String> mySelections = new ArrayList<>();
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                if (((QuestionChoiceItemModel) choiceItems.get(i)).isSelected()) {
                    mySelections.add(((QuestionChoiceItemModel) choiceItems.get(i)).getItem());
                }
            }
            presenter.answeredQuestion.getAnswerQuestion().setAnswerContent(CoreUtils.join(mySelections, ",", true));
        } else {
            // Every item is cleared first, so exactly one stays selected after the tap.
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                ((QuestionChoiceItemModel) choiceItems.get(i)).setSelected(false);
                ((QuestionChoiceItemModel) choiceItems.get(i)).setMyChoice(false);
            }
            itemNew.setSelected(true);
            itemNew.setMyChoice(true);
            //更新 answerContent，供提交
            presenter.answeredQuestion.getAnswerQuestion().setAnswerContent(itemNew.getItem());
            choiceView.setData(choiceItems);

            // Only this branch calls the listener, and it always passes false.
            presenter.listener.onSelectionChanged(false);
        }
    }
}
