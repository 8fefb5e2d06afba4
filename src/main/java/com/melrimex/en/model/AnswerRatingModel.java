/*
 * Groups the question numbers that share one student rating, with a separate count; equality and
 * hashing cover the rating, the list and the count.
 */
package com.melrimex.en.model;

import java.util.List;

/**
 * 同一分数段题目信息
 */

public class AnswerRatingModel {

	private String studentAnswerRating;//学生打分
	private List<String> questionNos;//对应分数的题目
	/**
	 * Set on its own and never checked here against the size of questionNos, so the two can
	 * disagree.
	 */
	private int questionNum;//分数对应几个题目

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AnswerRatingModel)) return false;
		final AnswerRatingModel other = (AnswerRatingModel) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$studentAnswerRating = this.getStudentAnswerRating();
		final Object other$studentAnswerRating = other.getStudentAnswerRating();
		if (this$studentAnswerRating == null ? other$studentAnswerRating != null : !this$studentAnswerRating.equals(other$studentAnswerRating)) return false;
		final Object this$questionNos = this.getQuestionNos();
		final Object other$questionNos = other.getQuestionNos();
		// Lists match only with equal strings in the same order.
		if (this$questionNos == null ? other$questionNos != null : !this$questionNos.equals(other$questionNos)) return false;
		if (this.getQuestionNum() != other.getQuestionNum()) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof AnswerRatingModel;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $studentAnswerRating = this.getStudentAnswerRating();
		result = result * PRIME + ($studentAnswerRating == null ? 43 : $studentAnswerRating.hashCode());
		final Object $questionNos = this.getQuestionNos();
		result = result * PRIME + ($questionNos == null ? 43 : $questionNos.hashCode());
		// The count is added as is; with a null rating, a null list and questionNum 2 the hash is
		// 1*59+43=102, then 102*59+43=6061, then 6061*59+2=357601.
		result = result * PRIME + this.getQuestionNum();
		return result;
	}

	public List<String> getQuestionNos() {
		return this.questionNos;
	}

	public int getQuestionNum() {
		return this.questionNum;
	}

	public String getStudentAnswerRating() {
		return this.studentAnswerRating;
	}

	/**
	 * Stores the caller's list itself; later edits to it change equals and hashCode.
	 */
	public void setQuestionNos(final List<String> questionNos) {
		this.questionNos = questionNos;
	}

	public void setQuestionNum(final int questionNum) {
		this.questionNum = questionNum;
	}

	public void setStudentAnswerRating(final String studentAnswerRating) {
		this.studentAnswerRating = studentAnswerRating;
	}

	@Override
	public String toString() {
		return "AnswerRatingModel(studentAnswerRating=" + this.getStudentAnswerRating() + ", questionNos=" + this.getQuestionNos() + ", questionNum=" + this.getQuestionNum() + ")";
	}
}
