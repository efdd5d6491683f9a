/*
 * Drives MainActivity under Robolectric and reads back the results through a second
 * AssetDatabaseHelper opened on the same database file. The game tests choose answers by each
 * visible button's correct flag. They control time by advancing the main looper, which also fires
 * the per-question timer.
 */
package si.obdezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import si.obdezo.db.AssetDatabaseHelper;
import si.obdezo.entity.Challenge;
import si.obdezo.entity.QuizStats;
import si.obdezo.ui.ImageButtonAnswer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private AssetDatabaseHelper db;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A separate helper on the file the activity uses, closed after each test.
		db = new AssetDatabaseHelper(activity, "nhlteam.db");
	}

	@After
	public void close() {
		db.close();
	}

	/**
	 * Returns the first visible button whose correct flag matches, and fails the test when the
	 * current question shows no such button.
	 */
	private ImageButtonAnswer answer(boolean correct) {
		for (int id : new int[] { R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4 }) {
			ImageButtonAnswer b = (ImageButtonAnswer) activity.findViewById(id);
			if (b.getVisibility() == View.VISIBLE && b.isCorrect() == correct) {
				return b;
			}
		}
		throw new AssertionError("no " + correct + " answer shown");
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertStats(int correct, int incorrect, int inARow, int bonus) {
		List<QuizStats> stats = db.getAllQuizes(null);
		// Exactly one stored game is expected, played on Easy.
		assertEquals(1, stats.size());
		assertEquals("EASY", stats.get(0).getLevel());
		assertEquals(correct, stats.get(0).getCorrect());
		assertEquals(incorrect, stats.get(0).getInCorrect());
		assertEquals(inARow, stats.get(0).getInARow());
		assertEquals(bonus, stats.get(0).getBonus());
	}

	@Test
	public void wholeGameIsRecordedAndShown() {
		activity.findViewById(R.id.btnGame0).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
		// One wrong answer, then 19 right gives a streak of 19. The looper clock does not move
		// between taps, so every right answer is fast and the bonus is 19.
		answer(false).performClick();
		for (int i = 1; i < 20; i++) {
			// tvInfo counts from 1, so after i answers it shows i+1 of 20.
			assertEquals((i + 1) + "/20", text(R.id.tvInfo));
			answer(true).performClick();
		}
		assertStats(19, 1, 19, 19);
		List<Challenge> challenges = db.getAllChallenges(null);
		for (int i = 0; i < challenges.size(); i++) {
			// first game, 19 in a row, 95% on Easy; 38 points are short of 100
			assertEquals("challenge " + i, i == 0 || i == 4 || i == 5 || i == 6 || i == 7, challenges.get(i).isDone());
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
		assertEquals("Result: 19/20 correct, 38 points", text(R.id.tvResult));
		assertEquals("Games played: 1, total points: 38", text(R.id.tvStats));
	}

	@Test
	public void answerNotGivenInTimeCountsWrongAndSlowAnswerEarnsNoBonus() {
		activity.findViewById(R.id.btnGame1).performClick();
		// 19999 ms leaves the first question open; one more millisecond reaches the 20000 ms
		// limit, which fires the timer and counts the question wrong.
		ShadowLooper.idleMainLooper(19999, TimeUnit.MILLISECONDS);
		assertEquals("1/20", text(R.id.tvInfo));
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals("2/20", text(R.id.tvInfo));
		// Waiting half the limit makes the next right answer too slow for a bonus, because the
		// check needs strictly less than 10000 ms. The 19 right answers then give a bonus of 18.
		ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
		for (int i = 1; i < 20; i++) {
			answer(true).performClick();
		}
		assertStats(19, 1, 19, 18);
	}

	@Test
	public void challengeListShowsMedalOnDoneRowsOnly() {
		// Marking number 2 done shows the image on list row 2 only, so challenge numbers and row
		// positions line up here.
		db.updateChallenges(2);
		activity.findViewById(R.id.btnChallenges).performClick();
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(16, list.getAdapter().getCount());
		for (int i = 0; i < 16; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.imgListitem).getVisibility());
		}
		assertEquals("Collect 500 points in total",
				((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tvChallenge)).getText().toString());
	}

	@Test
	public void resetEmptiesStatsAndChallenges() {
		// Seeds a stored game and a done challenge, so the reset has something to clear.
		db.addNewQuizzStats(5, 15, 2, "EASY", 1);
		db.updateChallenges(0);
		activity.findViewById(R.id.btnReset).performClick();
		assertEquals(0, db.getAllQuizes(null).size());
		for (Challenge c : db.getAllChallenges(null)) {
			assertFalse(c.isDone());
		}
		assertEquals("Games played: 0, total points: 0", text(R.id.tvStats));
	}

	@Test
	public void nameIsStoredWhenGivenOnly() {
		// With the name field empty, nothing is stored.
		activity.findViewById(R.id.btnGame0).performClick();
		assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("PLAYER_NAME", null));
		// A new activity is given a padded name, and the stored value comes back trimmed.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.etName)).setText(" Alice ");
		activity.findViewById(R.id.btnGame0).performClick();
		assertEquals("Alice", PreferenceManager.getDefaultSharedPreferences(activity).getString("PLAYER_NAME", null));
	}

	@Test
	public void questionErrorShowsToastAndKeepsMenu() {
		// With no team rows, game type 1 cannot build its questions, so startGame takes its
		// failure path.
		db.getWritableDatabase().execSQL("DELETE FROM nhl_team");
		activity.findViewById(R.id.btnGame1).performClick();
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.game).getVisibility());
	}
}
