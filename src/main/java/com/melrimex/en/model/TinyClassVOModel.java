/*
 * Lombok data holder pairing a class number with a class name.
 */
package com.melrimex.en.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TinyClassVOModel {
    private String classNO;
    private String className;
}
