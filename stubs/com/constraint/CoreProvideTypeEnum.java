/*
 * Stand-in for the SingSound speech-scoring SDK (com.constraint), which is not public. Only the
 * members this project calls.
 */
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD
}
