/*
 * Title with a count, built only through its two-argument constructor.
 */
package com.melrimex.en.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class TitleModel {
    private String title;
    private int count;
}
