/*
 * Collects one student's rating results for one homework in one course: a total score and a list
 * of AnswerRatingModel groups. Equality and hashing take in all five fields, with the list
 * compared element by element in order.
 */
package com.melrimex.en.model;

import java.util.List;

/**
 * 所有作答评分信息
 */

public class AnswerRatingListModel {

	private String courseCode;//课程编号
	private String homeworkNo;//作业编号
	private String studentNo;//学生编号
	/**
	 * Set independently of answerRatings; nothing here sums the groups into it.
	 */
	private double totalScore;//总分
	private List<AnswerRatingModel> answerRatings;//对应评分的题目

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AnswerRatingListModel)) return false;
		final AnswerRatingListModel other = (AnswerRatingListModel) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$courseCode = this.getCourseCode();
		final Object other$courseCode = other.getCourseCode();
		if (this$courseCode == null ? other$courseCode != null : !this$courseCode.equals(other$courseCode)) return false;
		final Object this$homeworkNo = this.getHomeworkNo();
		final Object other$homeworkNo = other.getHomeworkNo();
		if (this$homeworkNo == null ? other$homeworkNo != null : !this$homeworkNo.equals(other$homeworkNo)) return false;
		final Object this$studentNo = this.getStudentNo();
		final Object other$studentNo = other.getStudentNo();
		if (this$studentNo == null ? other$studentNo != null : !this$studentNo.equals(other$studentNo)) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// how hashCode handles the raw bits.
		if (Double.compare(this.getTotalScore(), other.getTotalScore()) != 0) return false;
		final Object this$answerRatings = this.getAnswerRatings();
		final Object other$answerRatings = other.getAnswerRatings();
		// List equality needs the same size and equal AnswerRatingModel elements at each index, so
		// the same groups in another order do not match.
		if (this$answerRatings == null ? other$answerRatings != null : !this$answerRatings.equals(other$answerRatings)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof AnswerRatingListModel;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $courseCode = this.getCourseCode();
		result = result * PRIME + ($courseCode == null ? 43 : $courseCode.hashCode());
		final Object $homeworkNo = this.getHomeworkNo();
		result = result * PRIME + ($homeworkNo == null ? 43 : $homeworkNo.hashCode());
		final Object $studentNo = this.getStudentNo();
		result = result * PRIME + ($studentNo == null ? 43 : $studentNo.hashCode());
		// Folds the 64 bits of the double into an int by XORing the high half with the low half;
		// 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000.
		final long $totalScore = Double.doubleToLongBits(this.getTotalScore());
		result = result * PRIME + (int) ($totalScore >>> 32 ^ $totalScore);
		final Object $answerRatings = this.getAnswerRatings();
		result = result * PRIME + ($answerRatings == null ? 43 : $answerRatings.hashCode());
		return result;
	}

	public List<AnswerRatingModel> getAnswerRatings() {
		return this.answerRatings;
	}

	public String getCourseCode() {
		return this.courseCode;
	}

	public String getHomeworkNo() {
		return this.homeworkNo;
	}

	public String getStudentNo() {
		return this.studentNo;
	}

	public double getTotalScore() {
		return this.totalScore;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list change this object's
	 * equals and hashCode results.
	 */
	public void setAnswerRatings(final List<AnswerRatingModel> answerRatings) {
		this.answerRatings = answerRatings;
	}

	public void setCourseCode(final String courseCode) {
		this.courseCode = courseCode;
	}

	public void setHomeworkNo(final String homeworkNo) {
		this.homeworkNo = homeworkNo;
	}

	public void setStudentNo(final String studentNo) {
		this.studentNo = studentNo;
	}

	public void setTotalScore(final double totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * Includes each AnswerRatingModel's own toString output inside the list text.
	 */
	@Override
	public String toString() {
		return "AnswerRatingListModel(courseCode=" + this.getCourseCode() + ", homeworkNo=" + this.getHomeworkNo() + ", studentNo=" + this.getStudentNo() + ", totalScore=" + this.getTotalScore() + ", answerRatings=" + this.getAnswerRatings() + ")";
	}
}
