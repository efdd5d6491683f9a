/*
 * Holds one challenge: its text, number, type and a done flag. MainActivity reads the text for the
 * dialog rows, and the tests read the done flag.
 */
package si.obdezo.entity;

public class Challenge {
	private String text;
	private int number;
	private int type;
	private boolean done;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}
}
