/*
 * Describes one question inside a homework for a student, joining the question itself, the
 * submitted AnswerModel, identifying numbers, an answer status string and an answer count.
 * Equality and hashing cover all eight fields and delegate to the nested objects' own equals and
 * hashCode, so nested objects must also match. isAnswered reads only answerStatus, not anything
 * inside the nested answer.
 */
package com.melrimex.en.model;

/**
 *
 作答列表实体类
 *
 */
public class AnsweredQuestionModel {

	private QuestionModel questionVO;
	private AnswerModel answerQuestion;//作答信息
	private String homeworkNo;//作业编号
	/**
	 * Separate from the status inside answerQuestion; isAnswered looks only at this one.
	 */
	private String answerStatus;//答案状态
	private String classNo;//班号
	private String studentNo;//学生编号
	private String courseCode;//课程编号
	/**
	 * Included in equals and hashCode like the other fields; no range is enforced.
	 */
	private int answerTimes;

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AnsweredQuestionModel)) return false;
		final AnsweredQuestionModel other = (AnsweredQuestionModel) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$questionVO = this.getQuestionVO();
		final Object other$questionVO = other.getQuestionVO();
		// Nested comparisons call the nested class's equals, so that class's rules decide this
		// step.
		if (this$questionVO == null ? other$questionVO != null : !this$questionVO.equals(other$questionVO)) return false;
		final Object this$answerQuestion = this.getAnswerQuestion();
		final Object other$answerQuestion = other.getAnswerQuestion();
		// AnswerModel.equals compares all ten answer fields, so any change in the answer makes the
		// entries unequal.
		if (this$answerQuestion == null ? other$answerQuestion != null : !this$answerQuestion.equals(other$answerQuestion)) return false;
		final Object this$homeworkNo = this.getHomeworkNo();
		final Object other$homeworkNo = other.getHomeworkNo();
		if (this$homeworkNo == null ? other$homeworkNo != null : !this$homeworkNo.equals(other$homeworkNo)) return false;
		final Object this$answerStatus = this.getAnswerStatus();
		final Object other$answerStatus = other.getAnswerStatus();
		if (this$answerStatus == null ? other$answerStatus != null : !this$answerStatus.equals(other$answerStatus)) return false;
		final Object this$classNo = this.getClassNo();
		final Object other$classNo = other.getClassNo();
		if (this$classNo == null ? other$classNo != null : !this$classNo.equals(other$classNo)) return false;
		final Object this$studentNo = this.getStudentNo();
		final Object other$studentNo = other.getStudentNo();
		if (this$studentNo == null ? other$studentNo != null : !this$studentNo.equals(other$studentNo)) return false;
		final Object this$courseCode = this.getCourseCode();
		final Object other$courseCode = other.getCourseCode();
		if (this$courseCode == null ? other$courseCode != null : !this$courseCode.equals(other$courseCode)) return false;
		if (this.getAnswerTimes() != other.getAnswerTimes()) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof AnsweredQuestionModel;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $questionVO = this.getQuestionVO();
		// A nested object's hashCode feeds in like a string's; with a null questionVO the first
		// step gives 1*59+43=102.
		result = result * PRIME + ($questionVO == null ? 43 : $questionVO.hashCode());
		final Object $answerQuestion = this.getAnswerQuestion();
		result = result * PRIME + ($answerQuestion == null ? 43 : $answerQuestion.hashCode());
		final Object $homeworkNo = this.getHomeworkNo();
		result = result * PRIME + ($homeworkNo == null ? 43 : $homeworkNo.hashCode());
		final Object $answerStatus = this.getAnswerStatus();
		result = result * PRIME + ($answerStatus == null ? 43 : $answerStatus.hashCode());
		final Object $classNo = this.getClassNo();
		result = result * PRIME + ($classNo == null ? 43 : $classNo.hashCode());
		final Object $studentNo = this.getStudentNo();
		result = result * PRIME + ($studentNo == null ? 43 : $studentNo.hashCode());
		final Object $courseCode = this.getCourseCode();
		result = result * PRIME + ($courseCode == null ? 43 : $courseCode.hashCode());
		// answerTimes is added as is, so two entries that differ only by one in answerTimes differ
		// by one in hash.
		result = result * PRIME + this.getAnswerTimes();
		return result;
	}

	public AnswerModel getAnswerQuestion() {
		return this.answerQuestion;
	}

	public String getAnswerStatus() {
		return this.answerStatus;
	}

	public int getAnswerTimes() {
		return this.answerTimes;
	}

	public String getClassNo() {
		return this.classNo;
	}

	public String getCourseCode() {
		return this.courseCode;
	}

	public String getHomeworkNo() {
		return this.homeworkNo;
	}

	public QuestionModel getQuestionVO() {
		return this.questionVO;
	}

	public String getStudentNo() {
		return this.studentNo;
	}

	/**
	 * 是否已回答
	 */
	public boolean isAnswered() {
		// Literal first, so a null status returns false rather than throwing; the match is exact
		// and case-sensitive, so "Answered" or " answered" gives false.
		return "answered".equals(answerStatus);
	}

	/**
	 * Setters keep the given references, so later edits to the passed AnswerModel or QuestionModel
	 * show through this object and change its hash.
	 */
	public void setAnswerQuestion(final AnswerModel answerQuestion) {
		this.answerQuestion = answerQuestion;
	}

	public void setAnswerStatus(final String answerStatus) {
		this.answerStatus = answerStatus;
	}

	public void setAnswerTimes(final int answerTimes) {
		this.answerTimes = answerTimes;
	}

	public void setClassNo(final String classNo) {
		this.classNo = classNo;
	}

	public void setCourseCode(final String courseCode) {
		this.courseCode = courseCode;
	}

	public void setHomeworkNo(final String homeworkNo) {
		this.homeworkNo = homeworkNo;
	}

	public void setQuestionVO(final QuestionModel questionVO) {
		this.questionVO = questionVO;
	}

	public void setStudentNo(final String studentNo) {
		this.studentNo = studentNo;
	}

	@Override
	public String toString() {
		// Embeds the nested objects' toString output, so printing an entry also prints the full
		// answer content.
		return "AnsweredQuestionModel(questionVO=" + this.getQuestionVO() + ", answerQuestion=" + this.getAnswerQuestion() + ", homeworkNo=" + this.getHomeworkNo() + ", answerStatus=" + this.getAnswerStatus() + ", classNo=" + this.getClassNo() + ", studentNo=" + this.getStudentNo() + ", courseCode=" + this.getCourseCode() + ", answerTimes=" + this.getAnswerTimes() + ")";
	}
}
