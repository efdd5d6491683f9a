/*
 * Drives the app from a script instead of assertions. After each step it runs queued main-thread
 * work and background results, then prints a text dump of the activity's views, any showing dialog
 * and any new toast. Views are looked up by resource name or by shown text, inside the dialog when
 * one is open and otherwise inside the activity. The score server is started before the activity
 * and stopped at the end only if this run started it.
 */
package si.obdezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import scoreboard.ScoreServer;

/**
 * Starts MainActivity under Robolectric, its host here, and prints what is on screen after the
 * start and after each line of the taps file named by -Dtaps: "tap X" (a view by id name or shown
 * text), "type ID TEXT", "wait MS", "back" (closes an open dialog). It starts the stand-in score
 * server on the port of scoreboard.url unless one runs there already. Run with:
 * mvn -q test -Dtest=Launch -Dtaps=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	private Activity activity;
	/**
	 * The toast printed last, so each toast is reported once rather than after every later step.
	 */
	private Toast lastToast;

	@Test
	public void run() throws Exception {
		HttpServer server = null;
		try {
			// A failure to bind, such as when another server already holds the port, is only
			// printed, and the run goes on.
			server = ScoreServer.start(URI.create(System.getProperty("scoreboard.url")).getPort());
		} catch (IOException e) {
			System.out.println("score server not started here: " + e.getMessage());
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print("start");
		String taps = System.getProperty("taps");
		// Without the taps property there are no steps, and only the start screen is printed.
		for (String line : taps == null ? new String[0] : Files.readAllLines(Paths.get(taps)).toArray(new String[0])) {
			// The limit of 3 keeps the text of a type command whole: "type etName a b" gives the
			// words "type", "etName" and "a b".
			String[] words = line.trim().split(" ", 3);
			// For tap, the key is everything after "tap ", so text with spaces can match. Other
			// commands use the second word, or "" when there is none.
			String key = words[0].equals("tap") ? line.trim().substring(4) : words.length > 1 ? words[1] : "";
			// The view is looked up before the command is known; only tap and type use the result.
			View target = find(screen(), key);
			if (words[0].equals("wait")) {
				ShadowLooper.idleMainLooper(Long.parseLong(key), TimeUnit.MILLISECONDS);
			} else if (words[0].equals("back") && ShadowDialog.getLatestDialog() != null) {
				ShadowDialog.getLatestDialog().cancel();
			} else if (target == null || !words[0].equals("tap") && !words[0].equals("type")) {
				System.out.println("=== " + line.trim() + "\nnothing on screen is " + key);
				continue;
			} else if (words[0].equals("tap")) {
				target.performClick();
			} else {
				((EditText) target).setText(words.length > 2 ? words[2] : "");
			}
			settle();
			print(line.trim());
		}
		if (server != null) {
			server.stop(0);
		}
	}

	/** Lets background work (the score service) finish and the main looper run what it posted. */
	private void settle() throws InterruptedException {
		// 50 rounds of idling plus a 20 ms sleep give background threads about one second of real
		// time to post their results. The last idle runs anything posted during the final sleep.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View screen() {
		Dialog d = ShadowDialog.getLatestDialog();
		// getLatestDialog can return a dialog that has already been closed, so isShowing decides
		// which window is searched.
		return d != null && d.isShowing() ? d.getWindow().getDecorView() : activity.getWindow().getDecorView();
	}

	private View find(View v, String key) {
		// Views that are not visible are skipped together with their children, so a tap never
		// reaches a hidden view.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The search is depth-first, so the first match in child order wins.
		if (v.getId() != View.NO_ID && key.equals(name(v))
				|| v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), key);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private String name(View v) {
		try {
			// A view with no id, or whose id has no resource name, gets "" instead of an
			// exception.
			return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			return "";
		}
	}

	private void print(String step) {
		StringBuilder out = new StringBuilder("=== " + step + "\nactivity " + activity.getClass().getSimpleName() + "\n");
		dump(activity.getWindow().getDecorView(), out, "  ");
		Dialog d = ShadowDialog.getLatestDialog();
		// The activity is always dumped; a showing dialog is added after it, headed by its title.
		if (d != null && d.isShowing()) {
			out.append("dialog ").append(shadowOf(d).getTitle()).append('\n');
			dump(d.getWindow().getDecorView(), out, "  ");
		}
		Toast t = ShadowToast.getLatestToast();
		// Compared by identity, so the same toast is not printed again on later steps.
		if (t != null && t != lastToast) {
			out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
			lastToast = t;
		}
		System.out.print(out);
	}

	private void dump(View v, StringBuilder out, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			// Rows are built through the adapter for every position, so all items print even if
			// the list has not laid them out. Each row is flattened to one line.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				StringBuilder row = new StringBuilder();
				dump(list.getAdapter().getView(i, null, (ViewGroup) v), row, "");
				out.append(indent).append("row ").append(row.toString().replace('\n', ' ').trim()).append('\n');
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i), out, indent);
			}
		} else if (v instanceof TextView) {
			TextView tv = (TextView) v;
			// Text views with empty text are left out, except EditText, so blank input fields
			// still show.
			if (tv.getText().length() > 0 || v instanceof EditText) {
				out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(name(v)).append(": ")
						.append(tv.getText()).append(v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " (checked)" : "")
						.append('\n');
			}
		} else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			out.append(indent).append("[image ").append(name(v)).append("]\n");
		}
	}
}
