package com.melrimex.en.ui.course;

/**
 * 消课数量变了
 */
public class ElimCountChangeEvent {

}
