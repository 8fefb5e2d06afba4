/*
 * Pairs a word with a color string; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class WordScoreModel {
    private String word;
    private String color;
}
