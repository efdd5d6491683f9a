/*
 * Runs a quiz from one screen that switches between a menu view and a game view. A game-type
 * button reads the name and difficulty, loads the questions, zeroes the counters and shows the
 * first question. Each tap on an answer button, and each expiry of the per-question timer, goes
 * through answer. answer updates the counters and then either shows the next question or ends the
 * game. endGame stores the result, marks the challenges it meets, returns to the menu and passes
 * the old and new totals to the score service. The questions, the settings and the counters are
 * shared fields that only startGame fills, so showQuestion and answer depend on it having run
 * first.
 */
package si.obdezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import si.obdezo.db.AssetDatabaseHelper;
import si.obdezo.entity.AnswerPossibility;
import si.obdezo.entity.Challenge;
import si.obdezo.entity.Question;
import si.obdezo.entity.QuizStats;
import si.obdezo.quiz.AsyncCloudService;
import si.obdezo.quiz.logic.ChallengeList;
import si.obdezo.quiz.logic.Difficulty;
import si.obdezo.quiz.logic.GameUtils;
import si.obdezo.quiz.logic.QuizEngine;
import si.obdezo.quiz.logic.Settings;
import si.obdezo.ui.ImageButtonAnswer;
import si.obdezo.ui.ItemAdapter;

/**
 * The menu and the game screen: starts a game of the chosen difficulty and type, plays its
 * questions on ImageButtonAnswer buttons and records the result.
 */
public class MainActivity extends Activity implements OnClickListener {

	/**
	 * The index in this array is the game type passed to startGame, so the order of the ids
	 * decides which button plays which type, from 0 to 3.
	 */
	private static final int[] GAME_BUTTONS = { R.id.btnGame0, R.id.btnGame1, R.id.btnGame2, R.id.btnGame3 };
	/**
	 * Four answer slots: showQuestion fills the first answers.size() of them and hides the rest.
	 */
	private static final int[] ANSWER_BUTTONS = { R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4 };

	private AssetDatabaseHelper db;
	private Settings settings;
	private List<Question> questions;
	/**
	 * Per-game counters, zeroed in startGame. current indexes questions, inARow is the running
	 * streak, inARowMax is its best value and bonus counts fast correct answers.
	 */
	private int current, correct, incorrect, inARow, inARowMax, bonus;
	/**
	 * Each showQuestion posts timeUp on the main thread, and answer removes it before the next
	 * post, so a timer left from one question does not fire on the next.
	 */
	private final Handler handler = new Handler();

	// An answer not given in time counts as wrong.
	private final Runnable timeUp = new Runnable() {
		@Override
		public void run() {
			// null stands for no button, so answer skips the bonus check, counts the question
			// wrong and resets the streak.
			answer(null);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new AssetDatabaseHelper(this, "nhlteam.db");
		setContentView(R.layout.main);
		// i is copied into a final local so that each listener keeps its own game type.
		for (int i = 0; i < GAME_BUTTONS.length; i++) {
			final int gameType = i;
			findViewById(GAME_BUTTONS[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startGame(gameType);
				}
			});
		}
		findViewById(R.id.btnChallenges).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChallenges();
			}
		});
		findViewById(R.id.btnReset).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				db.deleteAllQuizzesData();
				db.deleteAllChallenges();
				showStats();
			}
		});
		findViewById(R.id.tvTopPlayers).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same total is passed as both values, so no rise is reported from this tap,
				// unlike after a game.
				int points = totalPoints();
				showTopPlayers(points, points);
			}
		});
		for (int id : ANSWER_BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
		showStats();
	}

	/**
	 * Uploads the player's total when it rose from pointsBefore, then shows the top players.
	 */
	private void showTopPlayers(int points, int pointsBefore) {
		// Percentage over every stored game: 19 right of 20 answered gives 19*100/20 = 95. Integer
		// division truncates, and with no games answered the result is 0 rather than a division by
		// zero.
		int answered = 0, right = 0;
		for (QuizStats s : db.getAllQuizes(null)) {
			right += s.getCorrect();
			answered += s.getCorrect() + s.getInCorrect();
		}
		AsyncCloudService service = new AsyncCloudService(this, points, answered == 0 ? 0 : right * 100 / answered, pointsBefore);
		service.setClicable((TextView) findViewById(R.id.tvTopPlayers));
		service.execute();
	}

	@Override
	protected void onDestroy() {
		// Cancel a pending timer before the database closes, because a late answer(null) on the
		// last question would reach endGame and the database.
		handler.removeCallbacks(timeUp);
		db.close();
		super.onDestroy();
	}

	private int totalPoints() {
		int points = 0;
		for (QuizStats s : db.getAllQuizes(null)) {
			// Points are recomputed from each stored game's correct count, level name and bonus,
			// so the total depends only on the database.
			points += GameUtils.calcPoints(s.getCorrect(), s.getLevel(), s.getBonus());
		}
		return points;
	}

	private int gamesPlayed() {
		return db.countQueryResult("SELECT COUNT(*) FROM quizStats");
	}

	private void showStats() {
		((TextView) findViewById(R.id.tvStats)).setText("Games played: " + gamesPlayed() + ", total points: " + totalPoints());
	}

	private void showChallenges() {
		List<Challenge> list = db.getAllChallenges(null);
		// values[i] holds the text of list[i], so the two stay index-aligned for ItemAdapter.
		String[] values = new String[list.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = list.get(i).getText();
		}
		new AlertDialog.Builder(this).setTitle("Challenges")
				.setAdapter(new ItemAdapter(this, list, values), null)
				.setPositiveButton("Close", null).show();
	}

	private void startGame(int gameType) {
		String name = ((EditText) findViewById(R.id.etName)).getText().toString().trim();
		// A blank or whitespace-only name leaves any stored name as it was.
		if (!"".equals(name)) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("PLAYER_NAME", name).commit();
		}
		int checked = ((RadioGroup) findViewById(R.id.rgDifficulty)).getCheckedRadioButtonId();
		// Any other selection, including none (-1), falls back to EASY.
		settings = new Settings(checked == R.id.rbHard ? Difficulty.HARD
				: checked == R.id.rbMedium ? Difficulty.MEDIUM : Difficulty.EASY);
		// If loading fails, the toast shows the exception message and the method returns before
		// the counters or views change, so the menu stays shown.
		try {
			questions = new QuizEngine(db, settings).getAllRandomQuestions(settings.getRounds(), gameType);
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		current = correct = incorrect = inARow = inARowMax = bonus = 0;
		findViewById(R.id.menu).setVisibility(View.GONE);
		findViewById(R.id.game).setVisibility(View.VISIBLE);
		showQuestion();
	}

	private void showQuestion() {
		Question q = questions.get(current);
		((TextView) findViewById(R.id.tvInfo)).setText((current + 1) + "/" + settings.getRounds());
		((TextView) findViewById(R.id.tvQuestion)).setText(q.getQuestion());
		List<AnswerPossibility> answers = q.getAnswers();
		for (int i = 0; i < ANSWER_BUTTONS.length; i++) {
			ImageButtonAnswer b = (ImageButtonAnswer) findViewById(ANSWER_BUTTONS[i]);
			if (i < answers.size()) {
				b.setText(answers.get(i).getText());
				b.setCorrect(answers.get(i).isCorrect());
				// Stamps each shown button with the moment the question appeared; answer measures
				// the response time from this stamp for the bonus.
				b.setTimemilis(SystemClock.uptimeMillis());
				b.setVisibility(View.VISIBLE);
			} else {
				b.setVisibility(View.GONE);
			}
		}
		// If no button is tapped within settings.getTime() ms (20000 on Easy, as the tests show),
		// timeUp calls answer(null).
		handler.postDelayed(timeUp, settings.getTime());
	}

	@Override
	public void onClick(View v) {
		answer((ImageButtonAnswer) v);
	}

	private void answer(ImageButtonAnswer b) {
		// Cancel first, so the timer cannot count this question a second time after a button has
		// answered it.
		handler.removeCallbacks(timeUp);
		if (b != null && b.isCorrect()) {
			correct++;
			// The pre-increment adds this answer to the streak before the streak is compared with
			// the best.
			inARowMax = Math.max(inARowMax, ++inARow);
			// a correct answer within the first half of the time earns a bonus point
			if (SystemClock.uptimeMillis() - b.getTimemilis() < settings.getTime() / 2) {
				// With a 20000 ms limit, an answer after 9999 ms earns the bonus and one after
				// exactly 10000 ms does not.
				bonus++;
			}
		} else {
			incorrect++;
			inARow = 0;
		}
		// The pre-increment moves to the next index. After the answer at index getRounds()-1, the
		// game ends instead.
		if (++current < settings.getRounds()) {
			showQuestion();
		} else {
			endGame();
		}
	}

	private void endGame() {
		String level = settings.getDif().name();
		// Read before the insert so that it excludes this game; points then adds this game's score
		// on top.
		int pointsBefore = totalPoints();
		db.addNewQuizzStats(correct, incorrect, inARowMax, level, bonus);
		int points = pointsBefore + GameUtils.calcPoints(correct, level, bonus);
		// Float division, so 19 of 20 gives 95.0.
		float percentage = correct * 100f / settings.getRounds();
		// gamesPlayed runs after the insert and so counts this game. Each number returned is
		// marked done.
		for (Integer number : new ChallengeList().isNewChallange(inARowMax, points, percentage, level, gamesPlayed())) {
			db.updateChallenges(number);
		}
		findViewById(R.id.game).setVisibility(View.GONE);
		findViewById(R.id.menu).setVisibility(View.VISIBLE);
		showStats();
		((TextView) findViewById(R.id.tvResult)).setText("Result: " + correct + "/" + settings.getRounds()
				+ " correct, " + (GameUtils.calcPoints(correct, settings.getDif()) + bonus) + " points");
		// The score service receives the totals from before and after this game.
		showTopPlayers(points, pointsBefore);
	}
}
