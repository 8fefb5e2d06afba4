/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package org.torbevo.core;

public class ReflectException extends RuntimeException {

}
