/*
 * Holds a question text with its answer and description strings and the list of options that
 * MainActivity puts on the answer buttons.
 */
package si.obdezo.entity;

import java.util.ArrayList;
import java.util.List;

public class Question {
	private String question;
	private String answer;
	private String description;
	/**
	 * Starts as an empty list, so getAnswers returns a list even before setAnswers is called. The
	 * live list is returned, so callers that change it change the question.
	 */
	private List<AnswerPossibility> answers = new ArrayList<AnswerPossibility>();
	private int type;

	public Question(String question, String answer, String description) {
		this.question = question;
		this.answer = answer;
		this.description = description;
	}

	public String getQuestion() {
		return question;
	}

	public List<AnswerPossibility> getAnswers() {
		return answers;
	}

	public void setAnswers(List<AnswerPossibility> answers) {
		this.answers = answers;
	}

	public void setType(int type) {
		this.type = type;
	}
}
