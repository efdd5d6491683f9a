package si.obdezo.entity;

/**
 * One option of a question. Two options are equal when their texts are, so a list drops repeats
 * with contains.
 */
public class AnswerPossibility {
	private String text;
	private boolean correct;

	public AnswerPossibility(String text, boolean correct) {
		this.text = text;
		this.correct = correct;
	}

	public String getText() {
		return text;
	}

	public boolean isCorrect() {
		return correct;
	}

	@Override
	public boolean equals(Object o) {
		// Correctness is not compared. String.valueOf lets a null text compare without throwing.
		return o instanceof AnswerPossibility
				&& String.valueOf(text).equals(String.valueOf(((AnswerPossibility) o).text));
	}

	@Override
	public int hashCode() {
		// Uses the same key as equals, so equal options hash alike.
		return String.valueOf(text).hashCode();
	}
}
