package com.melrimex.en.ui.perform;

public class PerformanceChangedEvent {
    //成绩发生变化了
}
