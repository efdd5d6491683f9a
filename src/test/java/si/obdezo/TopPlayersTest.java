/*
 * Checks the top-players flow against a score server started before each test, on the port from
 * the scoreboard.url property, and stopped after it. Results come from the score service in the
 * background. The tests therefore poll with waitFor, which runs the main looper between short
 * sleeps.
 */
package si.obdezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scoreboard.ScoreServer;
import si.obdezo.ui.ImageButtonAnswer;

@RunWith(RobolectricTestRunner.class)
public class TopPlayersTest {

	private HttpServer server;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		// Unlike in Launch, a failure to start the server here fails the test.
		server = ScoreServer.start(URI.create(System.getProperty("scoreboard.url")).getPort());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() {
		// The second test stops the server itself and clears the field, so it is not stopped
		// twice.
		if (server != null) {
			server.stop(0);
		}
	}

	/** Runs the main looper until the score service's result has been shown. */
	private void waitFor(Callable<Boolean> shown) throws Exception {
		// At most 500 tries of 20 ms each, about ten seconds, after which the condition must hold
		// or the test fails.
		for (int i = 0; i < 500 && !shown.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shown.call());
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void afterGameDialogListsPlayerAndCyclesGameTypes() throws Exception {
		((EditText) activity.findViewById(R.id.etName)).setText("Alice");
		activity.findViewById(R.id.btnGame0).performClick();
		// Answers all 20 questions right by tapping the first visible correct button.
		for (int i = 0; i < 20; i++) {
			for (int id : new int[] { R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4 }) {
				ImageButtonAnswer b = (ImageButtonAnswer) activity.findViewById(id);
				if (b.getVisibility() == View.VISIBLE && b.isCorrect()) {
					b.performClick();
					break;
				}
			}
		}
		// The dialog only appears after the score service's reply has been posted back to the main
		// thread.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog d = ShadowDialog.getLatestDialog();
		ListView list = (ListView) d.findViewById(R.id.lv_top_players_list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1.\tAlice", text(row, R.id.tv_player));
		assertEquals("\t40 (100%)", text(row, R.id.tv_player2));
		assertEquals(Color.YELLOW, ((TextView) row.findViewById(R.id.tv_player)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvTopPlayers)).getCurrentTextColor());

		// The list reference taken earlier is reused, so after the tap its adapter holds the next
		// game type's rows, of which there are none.
		d.findViewById(R.id.btn_top_players).performClick();
		assertEquals("Game Type: Players&Teams ", text(d.getWindow().getDecorView(), R.id.txtMain));
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void withoutServerToastShowsAndNoDialog() throws Exception {
		// With no server, the connection fails, so a toast appears and no dialog opens.
		server.stop(0);
		server = null;
		activity.findViewById(R.id.tvTopPlayers).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Cannot connect to service!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
