/*
 * Describes one choice of a question as three strings plus four boolean state flags, with Lombok
 * generating the accessors.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class QuestionChoiceItemModel {
    private String item;
    private String itemType;
    private String content;

    private boolean answered = false;
    private boolean rightAnswer = false;
    private boolean myChoice = false;
    /**
     * Starts false like the flags above, because Java defaults boolean fields to false.
     */
    private boolean selected;
}
