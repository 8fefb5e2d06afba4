/*
 * Derives a stage, mode and finished flag from the homework status and answer status. Submit,
 * markAnswered and reset then move these values and report each change to the single listener
 * synchronously.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.teacher.SoundConfig;

public class ExamState {
    public int mode = 0;//（ 1=交卷前，可修改答案，2=交卷后）
    public int stage = 0;//（1=刚开始做题，2=做题中，3=已交卷）
    public boolean finished = false;//是否已经交卷
    private String status = null;//提交状态
    private String answerStatus = null;//答题状态

    private StateChangeListener listener;

    /**
     * On the teacher side every exam starts at stage 3 and finished, with mode 1 for assign and
     * mode 2 otherwise; status must not be null there. On the student side, any other status gives
     * stage 2 and mode 2 when answerStatus is answered, and stage 1 and mode 1 if not.
     */
    public ExamState(String status, String answerStatus, StateChangeListener listener) {
        this.status = status;
        this.answerStatus = answerStatus;
        this.listener = listener;

        if(!SoundConfig.studentSide){
            if(status.equals("assign")){
                stage = 3;
                mode = 1;
            }else{
                stage = 3;
                mode = 2;
            }
            this.finished = true;
        }else{
            if ("submitted".equals(status) || "completed".equals(status) || "comments".equals(status)) {//已交卷
                stage = 3;
                mode = 2;
                this.finished = true;
            } else {
                if("answered".equals(answerStatus)){//做题中
                    stage = 2;
                    mode = 2;
                }else{//做题未开始
                    stage = 1;
                    mode = 1;
                }
                this.finished = false;
            }
        }
    }

    public void submit(){
        status = "submitted";
        stage = 3;
        mode = 2;
        finished = true;
        listener.onStateChanged(this);
    }

    public void markAnswered(){
        answerStatus = "answered";
        // Marking answered moves to stage 2 (answering) and mode 2 but leaves finished false.
        stage = 2;
        mode = 2;
        finished = false;
        listener.onStateChanged(this);
    }

    /**
     * Only mode and finished change here, so a reset after submit leaves stage at 3.
     */
    public void reset(){
        mode = 1;
        finished = false;
        listener.onStateChanged(this);
    }
}
