/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.melrimex.en.model;

public class ApprovalStatusChangedEvent {
}
