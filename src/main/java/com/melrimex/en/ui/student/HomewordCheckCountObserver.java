/*
 * Single-method callback receiving a class code and an integer homework code.
 */
package com.melrimex.en.ui.student;

public interface HomewordCheckCountObserver {
	/**
	 * 当前班级的数量发生变化时回调
	 * */
	void onClassCountChanged(String classCode, int homeworkCode);
}
