/*
 * Answer button that carries its own correctness flag and a time value, so click handlers can read
 * both straight from the view.
 */
package si.obdezo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ImageButtonAnswer extends Button {
	private boolean correct;
	private long timemilis;
	/**
	 * Package-visible and starts false.
	 */
	boolean rotated = false;

	public ImageButtonAnswer(Context context) {
		super(context);
	}

	public ImageButtonAnswer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageButtonAnswer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}

	public long getTimemilis() {
		return timemilis;
	}

	public void setTimemilis(long timemilis) {
		this.timemilis = timemilis;
	}

}
