/*
 * Holds one student's answer to one question, identified by class, course, question and student
 * numbers, with its content, rating, time, final score and status, all as strings. Equality and
 * hashing cover all ten fields, so two records match only if every field is equal or both are
 * null. toString prints every field, including the full answer content.
 */
package com.melrimex.en.model;

/**
 *
 答案信息
 *
 */
public class AnswerModel{
	private String answerContent;//答案内容
	private String answerRating;//答案评分
	private String answerTime;//答案提交时间
	private String score;//老师给定的题目最终的分数
	private String scoreExplain;//老师最终的打分解释
	/**
	 * Separate from answerStatus on AnsweredQuestionModel; nothing here ties the two together.
	 */
	private String status;//答案提交状态
	private String classNo;//班号
	private String courseCode;//课程编号
	private String questionNo;//题目编号
	private String studentNo;//学生编号
	/**
	 * Compares the ten fields in declared order after an identity check, a type check and the
	 * canEqual handshake, and stops at the first field that differs.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AnswerModel)) return false;
		final AnswerModel other = (AnswerModel) o;
		// Asking the other object's canEqual lets a subclass that overrides canEqual refuse to
		// equal a plain AnswerModel, so a.equals(b) and b.equals(a) agree.
		if (!other.canEqual((Object) this)) return false;
		final Object this$answerContent = this.getAnswerContent();
		final Object other$answerContent = other.getAnswerContent();
		// A null field equals only a null field; otherwise String.equals decides, which is
		// case-sensitive.
		if (this$answerContent == null ? other$answerContent != null : !this$answerContent.equals(other$answerContent)) return false;
		final Object this$answerRating = this.getAnswerRating();
		final Object other$answerRating = other.getAnswerRating();
		if (this$answerRating == null ? other$answerRating != null : !this$answerRating.equals(other$answerRating)) return false;
		final Object this$answerTime = this.getAnswerTime();
		final Object other$answerTime = other.getAnswerTime();
		if (this$answerTime == null ? other$answerTime != null : !this$answerTime.equals(other$answerTime)) return false;
		final Object this$score = this.getScore();
		final Object other$score = other.getScore();
		if (this$score == null ? other$score != null : !this$score.equals(other$score)) return false;
		final Object this$scoreExplain = this.getScoreExplain();
		final Object other$scoreExplain = other.getScoreExplain();
		if (this$scoreExplain == null ? other$scoreExplain != null : !this$scoreExplain.equals(other$scoreExplain)) return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$classNo = this.getClassNo();
		final Object other$classNo = other.getClassNo();
		if (this$classNo == null ? other$classNo != null : !this$classNo.equals(other$classNo)) return false;
		final Object this$courseCode = this.getCourseCode();
		final Object other$courseCode = other.getCourseCode();
		if (this$courseCode == null ? other$courseCode != null : !this$courseCode.equals(other$courseCode)) return false;
		final Object this$questionNo = this.getQuestionNo();
		final Object other$questionNo = other.getQuestionNo();
		if (this$questionNo == null ? other$questionNo != null : !this$questionNo.equals(other$questionNo)) return false;
		final Object this$studentNo = this.getStudentNo();
		final Object other$studentNo = other.getStudentNo();
		if (this$studentNo == null ? other$studentNo != null : !this$studentNo.equals(other$studentNo)) return false;
		return true;
	}

	/**
	 * A subclass that adds fields should override this to accept only its own type, or equals
	 * loses symmetry with it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof AnswerModel;
	}

	/**
	 * Every field is mutable, so changing one after storing the object in a HashSet or as a
	 * HashMap key changes this hash and the entry can no longer be found.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Each field folds in as result*59 plus its hash, with 43 for null; with every field null
		// the first two steps give 1*59+43=102 and 102*59+43=6061, and int overflow simply wraps.
		int result = 1;
		final Object $answerContent = this.getAnswerContent();
		result = result * PRIME + ($answerContent == null ? 43 : $answerContent.hashCode());
		final Object $answerRating = this.getAnswerRating();
		result = result * PRIME + ($answerRating == null ? 43 : $answerRating.hashCode());
		final Object $answerTime = this.getAnswerTime();
		result = result * PRIME + ($answerTime == null ? 43 : $answerTime.hashCode());
		final Object $score = this.getScore();
		result = result * PRIME + ($score == null ? 43 : $score.hashCode());
		final Object $scoreExplain = this.getScoreExplain();
		result = result * PRIME + ($scoreExplain == null ? 43 : $scoreExplain.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $classNo = this.getClassNo();
		result = result * PRIME + ($classNo == null ? 43 : $classNo.hashCode());
		final Object $courseCode = this.getCourseCode();
		result = result * PRIME + ($courseCode == null ? 43 : $courseCode.hashCode());
		final Object $questionNo = this.getQuestionNo();
		result = result * PRIME + ($questionNo == null ? 43 : $questionNo.hashCode());
		final Object $studentNo = this.getStudentNo();
		result = result * PRIME + ($studentNo == null ? 43 : $studentNo.hashCode());
		return result;
	}

	public String getAnswerContent() {
		return this.answerContent;
	}

	public String getAnswerRating() {
		return this.answerRating;
	}

	public String getAnswerTime() {
		return this.answerTime;
	}

	public String getClassNo() {
		return this.classNo;
	}

	public String getCourseCode() {
		return this.courseCode;
	}

	public String getQuestionNo() {
		return this.questionNo;
	}

	public String getScore() {
		return this.score;
	}

	public String getScoreExplain() {
		return this.scoreExplain;
	}

	public String getStatus() {
		return this.status;
	}

	public String getStudentNo() {
		return this.studentNo;
	}

	/**
	 * Setters store values as given with no checks, so null or empty strings are accepted and
	 * score stays text with no numeric parsing.
	 */
	public void setAnswerContent(final String answerContent) {
		this.answerContent = answerContent;
	}

	public void setAnswerRating(final String answerRating) {
		this.answerRating = answerRating;
	}

	public void setAnswerTime(final String answerTime) {
		this.answerTime = answerTime;
	}

	public void setClassNo(final String classNo) {
		this.classNo = classNo;
	}

	public void setCourseCode(final String courseCode) {
		this.courseCode = courseCode;
	}

	public void setQuestionNo(final String questionNo) {
		this.questionNo = questionNo;
	}

	public void setScore(final String score) {
		this.score = score;
	}

	public void setScoreExplain(final String scoreExplain) {
		this.scoreExplain = scoreExplain;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setStudentNo(final String studentNo) {
		this.studentNo = studentNo;
	}

	/**
	 * Concatenation prints null for unset fields rather than failing.
	 */
	@Override
	public String toString() {
		return "AnswerModel(answerContent=" + this.getAnswerContent() + ", answerRating=" + this.getAnswerRating() + ", answerTime=" + this.getAnswerTime() + ", score=" + this.getScore() + ", scoreExplain=" + this.getScoreExplain() + ", status=" + this.getStatus() + ", classNo=" + this.getClassNo() + ", courseCode=" + this.getCourseCode() + ", questionNo=" + this.getQuestionNo() + ", studentNo=" + this.getStudentNo() + ")";
	}
}
