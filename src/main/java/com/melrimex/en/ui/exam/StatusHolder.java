/*
 * Tracks one question's answer phase in qaStatus, its display mode in uiStatus, and whether the
 * refresh button is blocked. The constructor derives these from the homework and answer status
 * strings. Three transition methods then advance them. Each transition writes the public fields
 * first and then calls the callback, so the owner reads the fields inside onStatusChanged to
 * redraw.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.Config;

public class StatusHolder {
    public static final int QA_NEW = 1;//新题
    public static final int QA_SUBMITTED = 2;//已提交
    public static final int HOMEWORK_SUBMITTED = 3;//作业已提交

    public static final int UI_NEW = 1;//UI已刷新
    public static final int UI_SHOW_ANSWER = 2;//显示答案

    /**
     * Zero only until the constructor runs; every branch below sets both status fields.
     */
    public int uiStatus = 0;
    public int qaStatus = 0;
    public boolean forbiddenRefresh = false;

    private String homework = null;
    private String qa = null;

    private OnStatusChangedCallback callback;

    /**
     * The qaStatus parameter is the answer status string and shadows the int field, hence
     * this.qaStatus. When Config.STUDENT is false, both branches lock the holder in
     * HOMEWORK_SUBMITTED with refresh forbidden; only "assign" starts in UI_NEW. For students,
     * submitted, completed or comments homework locks the same way; otherwise "answered" starts in
     * QA_SUBMITTED showing answers and anything else in QA_NEW.
     */
    public StatusHolder(String homeworkStatus, String qaStatus, OnStatusChangedCallback cb) {
        this.homework = homeworkStatus;
        this.qa = qaStatus;
        this.callback = cb;

        if (Config.STUDENT == false) {
            if(homework.equals("assign")){
                this.qaStatus = HOMEWORK_SUBMITTED;
                uiStatus = UI_NEW;
                forbiddenRefresh = true;
            }else {
                this.qaStatus = HOMEWORK_SUBMITTED;
                uiStatus = UI_SHOW_ANSWER;
                forbiddenRefresh = true;
            }
        } else {
            if ("submitted".equals(homeworkStatus)
                    || "completed".equals(homeworkStatus)
                    || "comments".equals(homeworkStatus)) {
                this.qaStatus = HOMEWORK_SUBMITTED;
                uiStatus = UI_SHOW_ANSWER;
                forbiddenRefresh = true;
            } else {
                if ("answered".equals(qaStatus)) {
                    this.qaStatus = QA_SUBMITTED;
                    uiStatus = UI_SHOW_ANSWER;
                } else {
                    this.qaStatus = QA_NEW;
                    uiStatus = UI_NEW;
                }
                forbiddenRefresh = false;
            }
        }
    }

    public void homeworkSubmitted() {
        this.homework = "submitted";
        qaStatus = HOMEWORK_SUBMITTED;
        uiStatus = UI_SHOW_ANSWER;
        forbiddenRefresh = true;
        callback.onStatusChanged(this);
    }

    /**
     * Unlike homeworkSubmitted, this leaves refresh allowed, so the student can clear the shown
     * answer and try again.
     */
    public void qaSubmitted() {
        this.qa = "answered";
        qaStatus = QA_SUBMITTED;
        uiStatus = UI_SHOW_ANSWER;
        forbiddenRefresh = false;
        callback.onStatusChanged(this);
    }

    /**
     * Only the display returns to new; qaStatus keeps its submitted value.
     */
    public void refreshQa() {
        uiStatus = UI_NEW;
        forbiddenRefresh = false;
        callback.onStatusChanged(this);
    }
}
