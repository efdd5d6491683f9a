/*
 * Checks question building against a database helper of its own. Every game type must yield enough
 * questions, each with between two and four options and exactly one correct. The finals count
 * questions must draw distinct and shuffled wrong values. The Easy difficulty must bound which
 * award rows are drawn.
 */
package si.obdezo.quiz.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import si.obdezo.db.AssetDatabaseHelper;
import si.obdezo.entity.AnswerPossibility;
import si.obdezo.entity.NHL_coy;
import si.obdezo.entity.Nhl_awarded_player;
import si.obdezo.entity.Nhl_finals_mvp;
import si.obdezo.entity.Nhl_roy;
import si.obdezo.entity.Question;
import si.obdezo.quiz.question.QuestionDao;

@RunWith(RobolectricTestRunner.class)
public class QuizEngineTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh helper, which close
	 * shuts afterwards.
	 */
	private final AssetDatabaseHelper db = new AssetDatabaseHelper(RuntimeEnvironment.getApplication(), "quiz.db");

	@After
	public void close() {
		db.close();
	}

	@Test
	public void everyGameTypeGivesTheRoundsWithOneCorrectOption() throws Exception {
		Settings settings = new Settings(Difficulty.MEDIUM);
		for (int type = 0; type <= 3; type++) {
			List<Question> questions = new QuizEngine(db, settings).getAllRandomQuestions(settings.getRounds(), type);
			// At least getRounds() questions per type, so a game of that many rounds never runs
			// out.
			assertTrue("type " + type, questions.size() >= settings.getRounds());
			for (Question q : questions) {
				int correct = 0;
				for (AnswerPossibility a : q.getAnswers()) {
					if (a.isCorrect()) {
						correct++;
					}
				}
				// Between two and four options, which fits the four answer buttons.
				assertTrue(q.getQuestion(), q.getAnswers().size() >= 2 && q.getAnswers().size() <= 4);
				assertEquals(q.getQuestion(), 1, correct);
			}
		}
	}

	@Test
	public void finalsCountQuestionsDrawShuffledDistinctWrongCounts() {
		QuestionDao dao = new QuestionDao(db, new Settings(Difficulty.HARD));
		int[] highestWrong = new int[3];
		// 30 draws give the shuffled wrong counts the chance to exceed 3 in each of the three
		// questions.
		for (int round = 0; round < 30; round++) {
			List<Question> finals = dao.question_nba_teams_finals();
			// The appearances, wins and losses questions stand first, fourth and last.
			Question[] counts = { finals.get(0), finals.get(3), finals.get(8) };
			for (int i = 0; i < counts.length; i++) {
				Set<String> options = new HashSet<String>();
				for (AnswerPossibility a : counts[i].getAnswers()) {
					// Set.add returns false for a repeat, so any duplicated option text fails the
					// test here.
					assertTrue(counts[i].getQuestion(), options.add(a.getText()));
					if (!a.isCorrect()) {
						// Wrong options are numeric counts; the largest one seen is kept for each
						// question.
						highestWrong[i] = Math.max(highestWrong[i], Integer.parseInt(a.getText()));
					}
				}
			}
		}
		// Unshuffled, the wrong counts were always taken from 0 to 3.
		for (int highest : highestWrong) {
			assertTrue(String.valueOf(highest), highest > 3);
		}
	}

	@Test
	public void easyDrawsNoAwardSeasonPastItsBound() {
		Settings easy = new Settings(Difficulty.EASY);
		List<String> years = new ArrayList<String>();
		for (Nhl_finals_mvp f : db.getAllNba_finals_mvp("", easy)) {
			years.add(f.getYear());
		}
		for (NHL_coy c : db.getAllNba_coy("", easy)) {
			years.add(c.getYear());
		}
		for (Nhl_roy r : db.getAllNba_roy("", easy)) {
			years.add(r.getYear());
		}
		List<Nhl_awarded_player> awards = new ArrayList<Nhl_awarded_player>(db.getAllNba_mvp("", easy));
		awards.addAll(db.getAllNba_doy("", easy));
		awards.addAll(db.getAllNba_goally("", easy));
		for (Nhl_awarded_player p : awards) {
			years.add(p.getYear());
		}
		// The newest 25 finals (to 2000) and 24 seasons of each award (to 2001), 2005 had none.
		assertEquals(25 + 5 * 24, years.size());
		for (String year : years) {
			assertTrue(year, Integer.parseInt(year) >= 2000);
		}
		// Hard returns 49 rows of the same table, more than Easy's 24.
		assertEquals(49, db.getAllNba_mvp("", new Settings(Difficulty.HARD)).size());
	}
}
