/*
 * Runnable that compresses the section's picked video, stores that path as the answer and rebuilds
 * the players to show the answer.
 */
package com.melrimex.en.ui.exam;

class AnswerRefreshTask implements Runnable {
    final ImagePickCallback owner;

    AnswerRefreshTask(ImagePickCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.compressVideo(owner.owner.thumbModel.path);

        owner.owner.question.getAnswerQuestion().setAnswerContent(owner.owner.thumbModel.path);
        owner.owner.setupPlayers(false, true);
    }
}
