/*
 * Empty class that declares no fields or methods.
 */
package com.melrimex.en.model;

public class ElimCountChangeEvent {
}
