/*
 * Click handler for one word-mark tile that makes its choice the only selected item, redraws the
 * row and stores the choice's item as the answer.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.melrimex.en.model.QuestionChoiceItemModel;
import com.app.core.UICallback;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.torbevo.core.CoreUtils;

class ChoiceClickListener extends UICallback {
    final WordMarkChoiceView owner;
    final boolean answered;
    final boolean readOnly;
    final List choices;
    final QuestionChoiceItemModel choice;
    final FlexboxLayout layout;

    ChoiceClickListener(WordMarkChoiceView owner, boolean answered, boolean readOnly, List choices, QuestionChoiceItemModel choice, FlexboxLayout layout) {
        this.owner = owner;
        this.answered = answered;
        this.readOnly = readOnly;
        this.choices = choices;
        this.choice = choice;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // WordMarkChoiceView passes editable as answered and showAnswer as readOnly, so clicks act
        // only while the row is editable and answers are hidden.
        if (!answered) return;

        if (readOnly) return;

        // Clearing every item first keeps exactly one choice selected; choosing the third of four
        // leaves only the third flagged.
        for (int i = 0; i < CoreUtils.collectionSize(choices); i++) {
            ((QuestionChoiceItemModel) choices.get(i)).setSelected(false);
        }
        choice.setSelected(true);
        owner.renderChoices(layout, choices, readOnly, answered);

        choice.setSelected(true);
        choice.setMyChoice(true);
        owner.answeredQuestion.getAnswerQuestion().setAnswerContent(choice.getItem());

        owner.callback.onSelectionChanged(false);
    }
}
