/*
 * Builds the question list for one game. Each pass asks the DAO for a fixed set of question
 * batches chosen by the game type. Passes repeat until at least num questions are gathered or num
 * passes have run. The DAO is then cleared and the shared database closed before the count is
 * checked and the list shuffled.
 */
package si.obdezo.quiz.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import si.obdezo.db.AssetDatabaseHelper;
import si.obdezo.entity.Question;
import si.obdezo.quiz.question.QuestionDao;

public class QuizEngine {
	
	QuestionDao questionDao = null;
	
	/**
	 * The DAO is built from the same helper and settings, and the helper is closed again at the
	 * end of each getAllRandomQuestions call.
	 */
	public QuizEngine(AssetDatabaseHelper db, Settings settings) {
		this.questionDao = new QuestionDao(db, settings);
	}

	/**
	 * Collects and shuffles the questions for one game.
	 * 
	 * @param num
	 *            - number of random questions in game
	 * @param gametype
	 *            - type of game, selects the question categories
	 * @throws Exception
	 *             if not enough questions could be generated
	 */
	public List<Question> getAllRandomQuestions(int num, int gametype)
			throws Exception {

		List<Question> ret = new ArrayList<Question>();

		// query as long as there is not num questions
		for (int i = 0; i < num; i++) {

			// Type 0 draws every category. Type 1 draws only team, finals and player questions.
			// Type 2 draws everything but team and player questions. Type 3 draws award and goally
			// categories only. Any other value adds nothing and ends in the exception.
			if (gametype == 0) {
				ret.addAll(questionDao.question_nba_coy());
				ret.addAll(questionDao.question_nba_roy());
				ret.addAll(questionDao.question_Nba_finals_mvp());
				ret.addAll(questionDao.question_nba_legends());
				ret.addAll(questionDao.question_nba_team());
				ret.addAll(questionDao.question_nba_teams_finals());
				ret.addAll(questionDao.question_nba_player());
				ret.addAll(questionDao.question_nba_doy());
				ret.addAll(questionDao.question_nba_goally());
				ret.addAll(questionDao.question_nba_mvp());

			} else if (gametype == 1) {
				ret.addAll(questionDao.question_nba_team());
				ret.addAll(questionDao.question_nba_teams_finals());
				ret.addAll(questionDao.question_nba_player());
			} else if (gametype == 2) {
				ret.addAll(questionDao.question_nba_coy());
				ret.addAll(questionDao.question_nba_roy());
				ret.addAll(questionDao.question_Nba_finals_mvp());
				ret.addAll(questionDao.question_nba_legends());
				ret.addAll(questionDao.question_nba_teams_finals());
				ret.addAll(questionDao.question_nba_doy());
				ret.addAll(questionDao.question_nba_goally());
				ret.addAll(questionDao.question_nba_mvp());

			} else if (gametype == 3) {
				ret.addAll(questionDao.question_nba_coy());
				ret.addAll(questionDao.question_nba_roy());
				ret.addAll(questionDao.question_Nba_finals_mvp());
				ret.addAll(questionDao.question_nba_doy());
				ret.addAll(questionDao.question_nba_goally());
				ret.addAll(questionDao.question_nba_mvp());
			}
			// Stops once the goal is met, so the result can exceed num. Example: num 20 with 8
			// questions per pass stops after three passes holding 24.
			if (ret.size() >= num) {
				break;
			}
		}

		// Runs before the size check, so cleanup also happens when too few questions are found.
		questionDao.clearAll();
		questionDao.getDb().closeDB();
			
		if (ret.size() < num) {
			throw new Exception("Question generator error! Not enough questions");
		}
		Collections.shuffle(ret);
		return ret;

	}
}
