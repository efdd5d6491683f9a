/*
 * One stored game: correct and incorrect counts, best streak, level name, date and bonus.
 * MainActivity sums these over all games for the total points and the correct percentage.
 */
package si.obdezo.entity;

public class QuizStats {
	private int correct;
	private int inCorrect;
	private int inARow;
	private String level;
	private String date;
	private int bonus;

	public int getCorrect() {
		return correct;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}

	public int getInCorrect() {
		return inCorrect;
	}

	public void setInCorrect(int inCorrect) {
		this.inCorrect = inCorrect;
	}

	public int getInARow() {
		return inARow;
	}

	public void setInARow(int inARow) {
		this.inARow = inARow;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
}
