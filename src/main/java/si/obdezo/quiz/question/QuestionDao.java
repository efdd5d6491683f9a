/*
 * Builds multiple-choice hockey trivia questions from record lists that the constructor loads once
 * through an AssetDatabaseHelper and keeps in fields. Each private builder picks one random record
 * as the correct answer and formats question text around it. It then walks the same list,
 * reshuffled, and collects up to three wrong answers, skipping any value that would also be right.
 * The correct and wrong answers are shuffled together and attached to a Question with a numeric
 * type code. Public group methods call their builders one after another and return the results as
 * a list, and some of those lists are shuffled. Every builder needs a non-empty source list, so no
 * builder should run after clearAll.
 */
package si.obdezo.quiz.question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import si.obdezo.db.AssetDatabaseHelper;
import si.obdezo.entity.AnswerPossibility;
import si.obdezo.entity.NHL_Player;
import si.obdezo.entity.NHL_coy;
import si.obdezo.entity.Nhl_awarded_player;
import si.obdezo.entity.Nhl_finals_mvp;
import si.obdezo.entity.Nhl_legends;
import si.obdezo.entity.Nhl_roy;
import si.obdezo.entity.Nhl_team;
import si.obdezo.entity.Nhl_teams_finals;
import si.obdezo.entity.Question;
import si.obdezo.quiz.logic.Settings;

/**
 * Every builder reorders the shared lists in place with Collections.shuffle, so the stored order
 * of any list means nothing beyond the call that is using it.
 */
public class QuestionDao {

	/**
	 * Read only through the getter; the constructor loads every list from its parameter, not from
	 * this field.
	 */
	private AssetDatabaseHelper db;
	/**
	 * These empty initial lists are replaced by whatever the constructor's database calls return.
	 */
	private List<NHL_coy> listNhl_coy = new ArrayList<NHL_coy>();
	private List<Nhl_awarded_player> listNhl_doy = new ArrayList<Nhl_awarded_player>();
	private List<Nhl_awarded_player> listNhl_goally = new ArrayList<Nhl_awarded_player>();
	private List<Nhl_awarded_player> listNhl_mvp = new ArrayList<Nhl_awarded_player>();
	private List<Nhl_finals_mvp> listNhl_finals_mvp = new ArrayList<Nhl_finals_mvp>();
	private List<Nhl_legends> listNhl_legends = new ArrayList<Nhl_legends>();
	private List<NHL_Player> listNhl_Player = new ArrayList<NHL_Player>();
	private List<Nhl_roy> listNhl_roy = new ArrayList<Nhl_roy>();
	private List<Nhl_team> listNhl_team = new ArrayList<Nhl_team>();
	private List<Nhl_teams_finals> listNhl_teams_finals = new ArrayList<Nhl_teams_finals>();
	
	/**
	 * Kept for getSettings and handed to the loaders that take it; the legends, team and
	 * finals-team loaders are called without it.
	 */
	Settings settings;

	public QuestionDao(AssetDatabaseHelper db, Settings settings) {

		setDb(db);
		this.settings = settings;

		// Each list is loaded exactly once here. The player list is requested with "limit 80",
		// while every other loader gets an empty string.
		listNhl_coy = db.getAllNba_coy("", settings);
		listNhl_doy = db.getAllNba_doy("", settings);
		listNhl_goally = db.getAllNba_goally("", settings);
		listNhl_mvp = db.getAllNba_mvp("", settings);
		listNhl_finals_mvp = db.getAllNba_finals_mvp("", settings);
		listNhl_legends = db.getAllNBA_legends("");	
		listNhl_Player = db.getAllNba_players("limit 80", settings);
		listNhl_roy = db.getAllNba_roy("", settings);	
		listNhl_team = db.getAllNba_team("");
		listNhl_teams_finals = db.getAllNBAFinalsTeams("");	

		// Sets only the starting order, because each builder shuffles its list again before
		// reading it.
		Collections.shuffle(listNhl_coy);
		Collections.shuffle(listNhl_doy);
		Collections.shuffle(listNhl_goally);
		Collections.shuffle(listNhl_mvp);
		Collections.shuffle(listNhl_finals_mvp);
		Collections.shuffle(listNhl_legends);
		Collections.shuffle(listNhl_Player);
		Collections.shuffle(listNhl_roy);
		Collections.shuffle(listNhl_team);
		Collections.shuffle(listNhl_teams_finals);
	}

	public Settings getSettings() {
		return settings;
	}	

	/**
	 * Asks which team won the finals in a given year against a named loser. Wrong answers are
	 * winners from other records, excluding both the correct winner and the loser, so the team
	 * printed in the question never shows up as a choice.
	 */
	private Question question_Nba_finals_mvp_1() {
		// getSingle picks its own random index, so this shuffle does not change which record is
		// chosen. It does fix the order in which the loop below visits rows, and so decides which
		// distractors fill the slots.
		Collections.shuffle(listNhl_finals_mvp);
		Nhl_finals_mvp correct = getSingle_Nba_finals_mvp();

		String q1 = String.format("Who won NHL Finals in year %s against %s?",
				correct.getYear(), correct.getTeam_lost());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam_win(), true);
		list.add(a);

		// Adds at most three distractors and stops once the list holds four answers; with fewer
		// distinct other winners the question gets fewer choices. Example: winners visited as A, B
		// (correct), A, C, D. A is added, B is skipped, the second A is dropped by contains, then
		// C and D are added and the loop breaks at size four.
		for (Nhl_finals_mvp incorrect : listNhl_finals_mvp) {
			if (!incorrect.getTeam_win().equalsIgnoreCase(correct.getTeam_win())
					&& !incorrect.getTeam_win().equalsIgnoreCase(
							correct.getTeam_lost())) {
				AnswerPossibility a_ = new AnswerPossibility(
						incorrect.getTeam_win(), false);
				// contains compares through AnswerPossibility.equals, so a team that won many
				// years gives only one choice.
				if (!list.contains(a_)) {
					list.add(a_);
				}
			}

			if (list.size() >= 4) {
				break;
			}
		}

		// The answer text passed here matches the answer flagged true. Shuffling the list moves
		// the correct choice to a random position, and type 1 marks this question kind.
		Question q = new Question(q1, correct.getTeam_win(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(1);
		return q;
	}

	/**
	 * Mirror of the winner question that asks for the losing team. It excludes the winner named in
	 * the text, so that team is never offered, and it uses type 2.
	 */
	private Question question_Nba_finals_mvp_2() {
		Collections.shuffle(listNhl_finals_mvp);
		Nhl_finals_mvp correct = getSingle_Nba_finals_mvp();

		String q1 = String.format("Who lost NHL Finals in year %s against %s?",
				correct.getYear(), correct.getTeam_win());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam_lost(), true);
		list.add(a);

		for (Nhl_finals_mvp incorrect : listNhl_finals_mvp) {
			if (!incorrect.getTeam_lost().equalsIgnoreCase(correct.getTeam_lost())
					&& !incorrect.getTeam_lost().equalsIgnoreCase(
							correct.getTeam_win())) {
				AnswerPossibility a_ = new AnswerPossibility(
						incorrect.getTeam_lost(), false);
				if (!list.contains(a_)) {
					list.add(a_);
				}
			}

			if (list.size() >= 4) {
				break;
			}
		}

		Question q = new Question(q1, correct.getTeam_lost(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(2);
		return q;
	}

	/**
	 * Asks for the finals MVP in one of two wordings picked by a coin flip; both have the same
	 * correct answer. The wrong answers are MVP names from other records.
	 */
	private Question question_Nba_finals_mvp_3() {
		Collections.shuffle(listNhl_finals_mvp);
		Nhl_finals_mvp correct = getSingle_Nba_finals_mvp();

		String q1;

		if (new Random().nextBoolean()) {

			q1 = String.format(
					"Who was MVP for %s in NHL Finals in year %s against %s?",
					correct.getTeam_win(), correct.getYear(),
					correct.getTeam_lost());

		} else {

			q1 = String.format("Who was MVP in NHL Finals in year %s?",
					correct.getYear());
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getMvp(), true);
		list.add(a);

		for (Nhl_finals_mvp incorrect : listNhl_finals_mvp) {
			if (!incorrect.getMvp().equalsIgnoreCase(correct.getMvp())) {
				AnswerPossibility a_ = new AnswerPossibility(
						incorrect.getMvp(), false);
				if (!list.contains(a_)) {
					list.add(a_);
				}
			}

			if (list.size() >= 4) {
				break;
			}
		}

		Question q = new Question(q1, correct.getMvp(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(3);
		return q;
	}

	/**
	 * Asks the year of an MVP's finals award. Rows with the same MVP are skipped, so a player with
	 * two finals MVPs never sees his other year offered as wrong. Example: MVP X in 2001 and 2005
	 * with 2001 as the correct record; the 2005 row is skipped by the name check.
	 */
	private Question question_Nba_finals_mvp_4() {
		Collections.shuffle(listNhl_finals_mvp);
		Nhl_finals_mvp correct = getSingle_Nba_finals_mvp();

		String q1 = String.format("What year was %s MVP in NHL Finals?",
				correct.getMvp());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getYear(), true);
		list.add(a);

		for (Nhl_finals_mvp incorrect : listNhl_finals_mvp) {
			if (!incorrect.getMvp().equalsIgnoreCase(correct.getMvp())) {
				AnswerPossibility a_ = new AnswerPossibility(
						incorrect.getYear(), false);
				if (!list.contains(a_)) {
					list.add(a_);
				}
			}

			if (list.size() >= 4) {
				break;
			}
		}

		Question q = new Question(q1, correct.getYear(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(4);
		return q;
	}

	/**
	 * Returns the four finals questions in a fixed order (winner, loser, MVP, year) and does not
	 * shuffle them, unlike several other group methods.
	 */
	public List<Question> question_Nba_finals_mvp() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_Nba_finals_mvp_1());
		ret.add(question_Nba_finals_mvp_2());
		ret.add(question_Nba_finals_mvp_3());
		ret.add(question_Nba_finals_mvp_4());

		return ret;
	}

	/**
	 * Asks a team's division. Wrong answers come from Nhl_team.allConferences(), not from other
	 * team rows, and any entry equal to the correct division is left out.
	 */
	private Question question_nba_team_1() {
		Collections.shuffle(listNhl_team);
		Nhl_team correct = getSingle_Nba_team();

		String q1 = String.format("In which division does %s play?",
				correct.getTeam());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getDivision(), true);
		list.add(a);

		// Arrays.asList gives a list backed by the returned array, so the shuffle below reorders
		// that array itself.
		List<String> conf = Arrays.asList(Nhl_team.allConferences());
		Collections.shuffle(conf);
		// Entries are added without a duplicate check, so the choices are distinct only as far as
		// the array's values are. The loop stops once four answers are present.
		for (String string : conf) {

			if (!correct.getDivision().equalsIgnoreCase(string)) {

				list.add(new AnswerPossibility(string, false));
			}

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getDivision(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(5);
		return q;
	}

	/**
	 * Asks which team plays in a division. Wrong answers are teams from other divisions only, so
	 * no wrong choice also plays there; the correct team is skipped by name first. Uses type 11.
	 */
	private Question question_nba_team_2() {
		Collections.shuffle(listNhl_team);
		Nhl_team correct = getSingle_Nba_team();

		String q1 = String.format("Which team does play in %s division?",
				correct.getDivision());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		// This second shuffle, after the pick, randomizes which teams fill the wrong-answer slots.
		Collections.shuffle(listNhl_team);
		for (Nhl_team t : listNhl_team) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			if (!correct.getDivision().equalsIgnoreCase(t.getDivision())) {

				list.add(new AnswerPossibility(t.getTeam(), false));
			}

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(11);
		return q;
	}

	/**
	 * Asks a team's home stadium. It skips the team itself and any team sharing that stadium, and
	 * contains drops stadium names already listed.
	 */
	private Question question_nba_team_3() {
		Collections.shuffle(listNhl_team);
		Nhl_team correct = getSingle_Nba_team();

		String q1 = String.format("Where does %s play home games?",
				correct.getTeam());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getStadium(), true);
		list.add(a);

		Collections.shuffle(listNhl_team);
		for (Nhl_team t : listNhl_team) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			if (!correct.getStadium().equalsIgnoreCase(t.getStadium())) {

				AnswerPossibility an = new AnswerPossibility(t.getStadium(),
						false);
				if (!list.contains(an))
					list.add(an);
			}

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getStadium(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(6);
		return q;
	}

	/**
	 * Asks which team plays at a stadium. Teams sharing that stadium are skipped first, so a
	 * co-tenant is never offered as a wrong answer.
	 */
	private Question question_nba_team_4() {
		Collections.shuffle(listNhl_team);
		Nhl_team correct = getSingle_Nba_team();

		String q1 = String.format("Which team does play home games at %s?",
				correct.getStadium());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_team);
		for (Nhl_team t : listNhl_team) {

			if (t.getStadium().equalsIgnoreCase(correct.getStadium())) {
				continue;
			}

			if (!correct.getTeam().equalsIgnoreCase(t.getTeam())) {

				list.add(new AnswerPossibility(t.getTeam(), false));
			}

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(7);
		return q;
	}

	/**
	 * Asks the city for a team name in one of two wordings. Any team from the same city is
	 * skipped, so every wrong city differs from the correct one, and contains removes repeated
	 * cities.
	 */
	private Question question_nba_team_5() {
		Collections.shuffle(listNhl_team);
		Nhl_team correct = getSingle_Nba_team();

		String q1;

		if (new Random().nextBoolean()) {

			q1 = String.format("Where are %s located?", correct.getName());

		} else {

			// This second wording prints only the name with an ellipsis prompt.
			q1 = String.format("... %s?", correct.getName());
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getCity(), true);
		list.add(a);

		Collections.shuffle(listNhl_team);
		for (Nhl_team t : listNhl_team) {

			if (t.getCity().equalsIgnoreCase(correct.getCity())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getCity(),
					false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getCity(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(8);
		return q;
	}

	/**
	 * Inverse of the city question: it shows the city and asks for the team name. Wrong answers
	 * are other team names, with repeats removed by contains.
	 */
	private Question question_nba_team_6() {
		Collections.shuffle(listNhl_team);
		Nhl_team correct = getSingle_Nba_team();

		String q1;

		if (new Random().nextBoolean()) {

			q1 = String.format("NHL team from %s?", correct.getCity());

		} else {

			q1 = String.format("%s ...?", correct.getCity());
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getName(), true);
		list.add(a);

		Collections.shuffle(listNhl_team);
		for (Nhl_team t : listNhl_team) {

			if (t.getName().equalsIgnoreCase(correct.getName())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getName(),
					false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getName(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(9);
		return q;
	}

	/**
	 * Returns the six team questions in a fixed order, without shuffling.
	 */
	public List<Question> question_nba_team() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_team_1());
		ret.add(question_nba_team_2());
		ret.add(question_nba_team_3());
		ret.add(question_nba_team_4());
		ret.add(question_nba_team_5());
		ret.add(question_nba_team_6());

		return ret;
	}

	/**
	 * The answer is the appearance count as text. Wrong counts are taken from the ints array in
	 * shuffled order, skipping the correct count.
	 */
	private Question question_nba_teams_finals_1() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = getSingle_Nba_teams_finals();

		String q1 = String.format("How many appereances does %s have in NHL Finals?",
				correct.getTeamName());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		
		AnswerPossibility a = new AnswerPossibility(correct.getFinals()+"", true);
		list.add(a);

		
		// Candidates are 0 to 9. If the true count is 10 or more, no candidate is skipped and the
		// first three shuffled numbers fill the slots. Example: count 3 and shuffled order 7, 3,
		// 0, 5. 7 is added, 3 is skipped, 0 and 5 are added, and the loop stops at four.
		Integer[] ints = new Integer[10];
		for (int i = 0; i < 10; i++) {
			ints[i] = i;
		}
		// The list view is backed by ints, so shuffling it permutes the very array that the next
		// loop reads.
		Collections.shuffle(Arrays.asList(ints));
		for (int j : ints) {

			if (j != correct.getFinals()) {

				list.add(new AnswerPossibility(j+"", false));
			}

			if (list.size() >= 4) {
				break;
			}
		}

		Question q = new Question(q1, correct.getFinals()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(10);
		return q;
	}

	/**
	 * Asks which team never reached the finals. The loop sorts rows into correct (zero finals) and
	 * incorrect (any other count) until it has one correct row and three others. A later
	 * zero-finals row replaces an earlier one, and zero-finals rows never go into incorrect, so no
	 * distractor also fits.
	 */
	private Question question_nba_teams_finals_2() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = null;
		List<Nhl_teams_finals> incorrect = new ArrayList<Nhl_teams_finals>();

		for (Nhl_teams_finals team : listNhl_teams_finals) {

			if (team.getFinals() == 0) {
				correct = team;
			} else {
				incorrect.add(team);
			}

			// Stops early only when both conditions hold; otherwise it scans the whole list.
			// correct must be set by then, because its team name is read below.
			if (correct != null && incorrect.size() >= 3) {
				break;
			}

		}
		
		// With no format arguments, String.format just returns the text.
		String q1 = String.format(
				"Which team has never played in NHL Finals?");

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeamName()+"", true);
		list.add(a);

		// Because every entry in incorrect is a separate row, the names are added without a
		// contains check. The loop stops after three of them.
		for (Nhl_teams_finals ans : incorrect) {

			list.add(new AnswerPossibility(ans.getTeamName(), false));

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeamName()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(11);
		return q;
	}

	/**
	 * Same selection as the never-played question, but based on zero wins. Teams with zero finals
	 * also count as correct here.
	 */
	private Question question_nba_teams_finals_3() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = null;
		List<Nhl_teams_finals> incorrect = new ArrayList<Nhl_teams_finals>();

		for (Nhl_teams_finals team : listNhl_teams_finals) {

			if (team.getWins() == 0) {
				correct = team;
			} else {
				incorrect.add(team);
			}

			if (correct != null && incorrect.size() >= 3) {
				break;
			}

		}
		
		String q1 = String.format(
				"Which team has never won a title in NHL ?");

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeamName()+"", true);
		list.add(a);

		for (Nhl_teams_finals ans : incorrect) {

			list.add(new AnswerPossibility(ans.getTeamName(), false));

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeamName()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(12);
		return q;
	}

	
	/**
	 * Distractor numbers come from a 16-slot array filled by index and shuffled.
	 * Only values unequal to the win count are added.
	 */
	private Question question_nba_teams_finals_4() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = getSingle_Nba_teams_finals();

		String q1 = String.format("How many times did %s win NHL Finals?",
				correct.getTeamName());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		
		AnswerPossibility a = new AnswerPossibility(correct.getWins()+"", true);
		list.add(a);

		
		// Same scheme over 0 to 15. Example: wins 2 and shuffled order 2, 14, 9, 0. 2 is skipped,
		// then 14, 9 and 0 are added.
		Integer[] ints = new Integer[16];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = i;
		}
		Collections.shuffle(Arrays.asList(ints));
		for (int j : ints) {

			if (j != correct.getWins()) {

				list.add(new AnswerPossibility(j+"", false));
			}

			if (list.size() >= 4) {
				break;
			}
		}

		Question q = new Question(q1, correct.getWins()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(13);
		return q;
	}

	/**
	 * Asks which team has a given win count. Wrong answers are teams whose win count differs, and
	 * that same test also skips the correct team. Example: correct wins 4 and rows visited with
	 * wins 4, 1, 4, 0, 6; the rows with 1, 0 and 6 become the three distractors.
	 */
	private Question question_nba_teams_finals_5() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = getSingle_Nba_teams_finals();		

		String q1 = String.format(
				"Which team has won %s times in NHL Finals?", correct.getWins());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeamName()+"", true);
		list.add(a);

		for (Nhl_teams_finals ans : listNhl_teams_finals) {

			// There is no name check, because each distractor is a different row whose win count
			// differs from the one asked about.
			if (ans.getWins()!= correct.getWins())
				list.add(new AnswerPossibility(ans.getTeamName(), false));

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeamName()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(14);
		return q;
	}
	
	
	/**
	 * Same as the win-count question, but based on finals appearances: any team with a different
	 * appearance count can be a wrong answer. Uses type 15.
	 */
	private Question question_nba_teams_finals_6() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = getSingle_Nba_teams_finals();		

		String q1 = String.format(
				"Which team has appeared %s times in NHL Finals?", correct.getFinals());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeamName()+"", true);
		list.add(a);

		for (Nhl_teams_finals ans : listNhl_teams_finals) {

			if (ans.getFinals()!= correct.getFinals())
				list.add(new AnswerPossibility(ans.getTeamName(), false));

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeamName()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(15);
		return q;
	}
	
	/**
	 * Correct means at least one final and zero wins, that is, every final lost. Matching rows
	 * never enter incorrect, so no wrong choice also fits; both coin-flip wordings share this
	 * answer.
	 */
	private Question question_nba_teams_finals_7() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = null;
		List<Nhl_teams_finals> incorrect = new ArrayList<Nhl_teams_finals>();

		for (Nhl_teams_finals team : listNhl_teams_finals) {

			if (team.getWins() == 0 && team.getFinals()>0) {
				correct = team;
			} else {
				incorrect.add(team);
			}

			if (correct != null && incorrect.size() >= 3) {
				break;
			}

		}
		
		String q1;
		
		if (new Random().nextBoolean()) {
			
			q1 = String.format(
					"Which team has lost all NHL Finals?");
			
		} else {

			q1 = String.format(
					"Which team has never won in NHL Finals?");
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeamName()+"", true);
		list.add(a);

		for (Nhl_teams_finals ans : incorrect) {

			list.add(new AnswerPossibility(ans.getTeamName(), false));

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeamName()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(16);
		return q;
	}
	
	private Question question_nba_teams_finals_8() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = null;
		List<Nhl_teams_finals> incorrect = new ArrayList<Nhl_teams_finals>();

		for (Nhl_teams_finals team : listNhl_teams_finals) {

			// Only rows with at least one final and getProcentage() exactly 100 can be correct.
			// All other rows, including those with no finals, become candidates for wrong answers.
			if (team.getFinals()>0 && team.getProcentage()==100) {
				correct = team;
			} else {
				incorrect.add(team);
			}

			if (correct != null && incorrect.size() >= 3) {
				break;
			}

		}
		
		String q1 ;
		
		if (new Random().nextBoolean()) {
			
			q1 = String.format(
					"Which team has won in all NHL Finals?");
			
		} else {

			q1 = String.format(
					"Which team never lost in NHL Finals?");
		}
		
		

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeamName()+"", true);
		list.add(a);

		for (Nhl_teams_finals ans : incorrect) {

			list.add(new AnswerPossibility(ans.getTeamName(), false));

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeamName()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(17);
		return q;
	}
	
	/**
	 * Asks the number of finals losses, with wrong counts from a shuffled 0 to 15 as in the
	 * win-count question. Uses type 21.
	 */
	private Question question_nba_teams_finals_12() {
		Collections.shuffle(listNhl_teams_finals);
		Nhl_teams_finals correct = getSingle_Nba_teams_finals();		

		String q1 = String.format(
				"How many times did %s lost in NHL Finals?", correct.getTeamName());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getLosses()+"", true);
		list.add(a);

		Integer[] ints = new Integer[16];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = i;
		}
		Collections.shuffle(Arrays.asList(ints));
		for (int j : ints) {

			if (j != correct.getLosses()) {

				list.add(new AnswerPossibility(j+"", false));
			}

			if (list.size() >= 4) {
				break;
			}
		}

		Question q = new Question(q1, correct.getLosses()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(21);
		return q;
	}
	
	/**
	 * Returns nine questions in a fixed order. The never-played, never-won, lost-all and won-all
	 * questions each need a matching row in listNhl_teams_finals.
	 */
	public List<Question> question_nba_teams_finals() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_teams_finals_1());
		ret.add(question_nba_teams_finals_2());
		ret.add(question_nba_teams_finals_3());
		ret.add(question_nba_teams_finals_4());
		ret.add(question_nba_teams_finals_5());
		ret.add(question_nba_teams_finals_6());
		ret.add(question_nba_teams_finals_7());
		ret.add(question_nba_teams_finals_8());		
		ret.add(question_nba_teams_finals_12());
		

		return ret;
	}
	
    /**
     * Asks a legend's nickname, skipping legends with the same nickname. The Question's own answer
     * text is empty, so the correct choice is marked only by the true flag on its
     * AnswerPossibility.
     */
    private Question question_nba_legends_1() {
		Collections.shuffle(listNhl_legends);
		Nhl_legends correct = getSingle_Nba_legends();

		String q1 = String.format("What was %s nickname?",
				correct.getPlayer());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getNickname(), true);
		list.add(a);

		Collections.shuffle(listNhl_legends);
		for (Nhl_legends t : listNhl_legends) {

			if (t.getNickname().equalsIgnoreCase(correct.getNickname())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getNickname(),
					false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, "", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(22);

		return q;
	}
	
	/**
	 * Inverse of the nickname question: asks whose nickname it was, with other player names as
	 * wrong answers. The answer text is again empty, as in the nickname question.
	 */
	private Question question_nba_legends_2() {
		Collections.shuffle(listNhl_legends);
		Nhl_legends correct = getSingle_Nba_legends();

		String q1 = String.format("Whose nickname was %s?",
				correct.getNickname());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getPlayer(), true);
		list.add(a);

		Collections.shuffle(listNhl_legends);
		for (Nhl_legends t : listNhl_legends) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getPlayer(),
					false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, "", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(23);

		return q;
	}
	
   /**
    * Asks a legend's number. Legends with an equal number are skipped, and contains removes
    * repeats by their string form. Example: correct 9, visited 9, 4, 4, 99, 7; the choices are 9,
    * 4, 99 and 7.
    */
   private Question question_nba_legends_3() {
		Collections.shuffle(listNhl_legends);
		Nhl_legends correct = getSingle_Nba_legends();

		String q1 = String.format("What number was worn by %s for %s?",
				correct.getPlayer(),correct.getTeam());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getNumber()+"", true);
		list.add(a);

		Collections.shuffle(listNhl_legends);
		for (Nhl_legends t : listNhl_legends) {

			if (t.getNumber()==correct.getNumber()) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getNumber()+"",false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, "", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(24);

		return q;
	}
   
	/**
	 * Asks which legend wore a number for a team. Wrong answers are other legends' names; only
	 * rows with the same player name are skipped.
	 */
	private Question question_nba_legends_4() {
		Collections.shuffle(listNhl_legends);
		Nhl_legends correct = getSingle_Nba_legends();

		String q1 = String.format("Which legendary player worn number %s for %s?",
				correct.getNumber()+"",correct.getTeam());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getPlayer()+"", true);
		list.add(a);

		Collections.shuffle(listNhl_legends);
		for (Nhl_legends t : listNhl_legends) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getPlayer(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, "", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(25);

		return q;
	}
   
	/**
	 * Builds the four legend questions and then shuffles their order.
	 */
	public List<Question> question_nba_legends() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_legends_1());
		ret.add(question_nba_legends_2());
		ret.add(question_nba_legends_3());
		ret.add(question_nba_legends_4());

		Collections.shuffle(ret);
		return ret;
	}
	
    /**
     * Asks the coach of the year for a season. Rows for the same coach are skipped, so his name
     * cannot come back as a wrong answer from another of his winning years.
     */
    private Question question_nba_coy_1() {
		Collections.shuffle(listNhl_coy);
		NHL_coy correct = getSingle_Nba_coy();

		String q1 = String.format("Who was coach of the year in %s?",
				correct.getYear());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getCoach(), true);
		list.add(a);

		Collections.shuffle(listNhl_coy);
		for (NHL_coy t : listNhl_coy) {

			if (t.getCoach().equalsIgnoreCase(correct.getCoach())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getCoach(),
					false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getCoach(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(26);

		return q;
	}

	/**
	 * Asks the team of the coach in a given season, in one of two wordings by coin flip. Any other
	 * team name from the coach list can be a wrong answer.
	 */
	private Question question_nba_coy_2() {
		Collections.shuffle(listNhl_coy);
		NHL_coy correct = getSingle_Nba_coy();
		
		String q1;
		
		if (new Random().nextBoolean()) {

		q1 = String.format("For what team was %s coach in %s season?",
				correct.getCoach(),correct.getYear());
		
		} else {
			
			q1 = String.format("For what team did %s win Coach of Year award in %s season?",
					correct.getCoach(),correct.getYear());
			
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_coy);
		for (NHL_coy t : listNhl_coy) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getTeam(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(27);
		return q;
	}
	
	/**
	 * Asks the year a coach won. Rows of the same coach are skipped, so his other winning years
	 * never show up as wrong choices.
	 */
	private Question question_nba_coy_3() {
		Collections.shuffle(listNhl_coy);
		NHL_coy correct = getSingle_Nba_coy();
			
		String q1 = String.format("When was %s coach of the year?",
				correct.getCoach());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getYear(), true);
		list.add(a);

		Collections.shuffle(listNhl_coy);
		for (NHL_coy t : listNhl_coy) {

			if (t.getCoach().equalsIgnoreCase(correct.getCoach())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getYear(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getYear(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(28);
		return q;
	}
	
  	/**
  	 * Builds the three coach questions and then shuffles their order.
  	 */
  	public List<Question> question_nba_coy() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_coy_1());
		ret.add(question_nba_coy_2());
		ret.add(question_nba_coy_3());

		Collections.shuffle(ret);
		return ret;
	}

    /**
     * Asks the MVP of a season. Rows with the same player are skipped, so a repeat winner appears
     * only once, as the correct answer.
     */
    private Question question_nba_mvp_1() {
		Collections.shuffle(listNhl_mvp);
		Nhl_awarded_player correct = getSingle_Nba_mvp();

		String q1 = String.format("Who was MVP in %s?",
				correct.getYear());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getPlayer(), true);
		list.add(a);

		Collections.shuffle(listNhl_mvp);
		for (Nhl_awarded_player t : listNhl_mvp) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getPlayer(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getPlayer(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(29);
		return q;
	}

	/**
	 * Picks one of three wordings with two coin flips: the first wording has a 1/2 chance and each
	 * of the others 1/4. All three share the correct team, and teams equal to it are skipped.
	 */
	private Question question_nba_mvp_2() {
		Collections.shuffle(listNhl_mvp);
		Nhl_awarded_player correct = getSingle_Nba_mvp();
		
		String q1;
		
		if (new Random().nextBoolean()) {

		q1 = String.format("For what team was %s MVP in %s season?",
				correct.getPlayer(),correct.getYear());
		
		} else if (new Random().nextBoolean())  {
			
			q1 = String.format("From wich team was MVP in %s season?",
					correct.getYear());
			
		} else {
						
			q1 = String.format("For what team did %s win MVP in %s season?",
					correct.getPlayer(),correct.getYear());
			
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_mvp);
		for (Nhl_awarded_player t : listNhl_mvp) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getTeam(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(30);
		return q;
	}
	
	/**
	 * Asks the year a player was MVP. Rows of the same player are skipped, so his other MVP years
	 * are not offered as wrong.
	 */
	private Question question_nba_mvp_3() {
		Collections.shuffle(listNhl_mvp);
		Nhl_awarded_player correct = getSingle_Nba_mvp();
			
		String q1 = String.format("When was %s MVP?",
				correct.getPlayer());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getYear(), true);
		list.add(a);

		Collections.shuffle(listNhl_mvp);
		for (Nhl_awarded_player t : listNhl_mvp) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getYear(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getYear(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(31);
		return q;
	}
	
  	/**
  	 * Builds the three MVP questions and then shuffles their order.
  	 */
  	public List<Question> question_nba_mvp() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_mvp_1());
		ret.add(question_nba_mvp_2());
		ret.add(question_nba_mvp_3());

		Collections.shuffle(ret);
		return ret;
	}

  	/**
  	 * Asks the Defensive Player of the Year for a season. The correct record and the wrong names
  	 * both come from listNhl_doy, and the type code 29 is the same one the MVP player question
  	 * uses.
  	 */
  	private Question question_nba_doy_1() {
		Collections.shuffle(listNhl_roy);
		Nhl_awarded_player correct = getSingle_Nba_doy();

		String q1 = String.format("Who was Defensive Player of the year in %s?",
				correct.getYear());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getPlayer(), true);
		list.add(a);

		Collections.shuffle(listNhl_doy);
		for (Nhl_awarded_player t : listNhl_doy) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getPlayer(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getPlayer(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(29);
		return q;
	}

	/**
	 * Three wordings with the same 1/2, 1/4, 1/4 split as the MVP team question. Wrong answers are
	 * teams from other defensive award rows that differ from the correct team.
	 */
	private Question question_nba_doy_2() {
		Collections.shuffle(listNhl_doy);
		Nhl_awarded_player correct = getSingle_Nba_doy();
		
		String q1;
		
		if (new Random().nextBoolean()) {

		q1 = String.format("For what team was %s Defensive Player of the Year in %s season?",
				correct.getPlayer(),correct.getYear());
		
		} else if (new Random().nextBoolean())  {
			
			q1 = String.format("From wich team was Defensive Player of the Year in %s season?",
					correct.getYear());
			
		} else {
						
			q1 = String.format("For what team did %s win Defensive Player of Year in %s season?",
					correct.getPlayer(),correct.getYear());
			
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_doy);
		for (Nhl_awarded_player t : listNhl_doy) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getTeam(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(30);
		return q;
	}
	
	/**
	 * Asks the year of a player's defensive award. Rows of the same player are skipped so his
	 * other years are not offered as wrong.
	 */
	private Question question_nba_doy_3() {
		Collections.shuffle(listNhl_doy);
		Nhl_awarded_player correct = getSingle_Nba_doy();
			
		String q1 = String.format("When was %s Defensive Player of the Year?",
				correct.getPlayer());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getYear(), true);
		list.add(a);

		Collections.shuffle(listNhl_roy);
		for (Nhl_awarded_player t : listNhl_doy) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getYear(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getYear(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(31);
		return q;
	}
	
  	/**
  	 * Builds the three defensive award questions and then shuffles their order.
  	 */
  	public List<Question> question_nba_doy() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_doy_1());
		ret.add(question_nba_doy_2());
		ret.add(question_nba_doy_3());

		Collections.shuffle(ret);
		return ret;
	}

      /**
       * Goalkeeper award question, drawn from listNhl_goally through getSingle_Nba_goally.
       */
      private Question question_nba_goally_1() {
		Collections.shuffle(listNhl_goally);
		Nhl_awarded_player correct = getSingle_Nba_goally();

		String q1 = String.format("Who was Goalkeeper of the year in %s?",
				correct.getYear());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getPlayer(), true);
		list.add(a);

		// Reshuffling after the pick varies which other goalkeepers fill the wrong-answer slots;
		// rows with the same name are skipped.
		Collections.shuffle(listNhl_goally);
		for (Nhl_awarded_player t : listNhl_goally) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getPlayer(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getPlayer(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(29);
		return q;
	}

	/**
	 * Asks the goalkeeper's team in one of three wordings (1/2, 1/4, 1/4 chance). Wrong answers
	 * are teams that differ from the correct one.
	 */
	private Question question_nba_goally_2() {
		Collections.shuffle(listNhl_goally);
		Nhl_awarded_player correct = getSingle_Nba_goally();
		
		String q1;
		
		if (new Random().nextBoolean()) {

		q1 = String.format("For what team was %s Goalkeeper of the Year in %s season?",
				correct.getPlayer(),correct.getYear());
		
		} else if (new Random().nextBoolean())  {
			
			q1 = String.format("From wich team was Goalkeeper of the Year in %s season?",
					correct.getYear());
			
		} else {
						
			q1 = String.format("For what team did %s win Goalkeeper of Year in %s season?",
					correct.getPlayer(),correct.getYear());
			
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_goally);
		for (Nhl_awarded_player t : listNhl_goally) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getTeam(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(30);
		return q;
	}
	
	/**
	 * Asks the year of a goalkeeper's award. Rows of the same player are skipped so his other
	 * award years are not offered as wrong.
	 */
	private Question question_nba_goally_3() {
		Collections.shuffle(listNhl_goally);
		Nhl_awarded_player correct = getSingle_Nba_goally();
			
		String q1 = String.format("When was %s Goalkeeper of the Year?",
				correct.getPlayer());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getYear(), true);
		list.add(a);

		Collections.shuffle(listNhl_goally);
		for (Nhl_awarded_player t : listNhl_goally) {

			if (t.getPlayer().equalsIgnoreCase(correct.getPlayer())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getYear(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getYear(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(31);
		return q;
	}
	
  	/**
  	 * Builds the three goalkeeper questions and then shuffles their order.
  	 */
  	public List<Question> question_nba_goally() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_goally_1());
		ret.add(question_nba_goally_2());
		ret.add(question_nba_goally_3());

		Collections.shuffle(ret);
		return ret;
	}
	
    /**
     * Asks the rookie of the year for a season. Rows with the same rookie name are skipped, and
     * contains removes names already present.
     */
    private Question question_nba_roy_1() {
		Collections.shuffle(listNhl_roy);
		Nhl_roy correct = getSingle_Nba_roy();

		String q1 = String.format("Who was rookie of the year in %s?",
				correct.getYear());

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getRookie(), true);
		list.add(a);

		Collections.shuffle(listNhl_roy);
		for (Nhl_roy t : listNhl_roy) {

			if (t.getRookie().equalsIgnoreCase(correct.getRookie())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getRookie(),
					false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getRookie(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(29);
		return q;
	}

	/**
	 * Asks the rookie's team in one of three wordings chosen by two coin flips. Wrong answers are
	 * other teams from the rookie list.
	 */
	private Question question_nba_roy_2() {
		Collections.shuffle(listNhl_roy);
		Nhl_roy correct = getSingle_Nba_roy();
		
		String q1;
		
		if (new Random().nextBoolean()) {

		q1 = String.format("For what team was %s rookie in %s season?",
				correct.getRookie(),correct.getYear());
		
		} else if (new Random().nextBoolean())  {
			
			q1 = String.format("From wich team was Rookie of the Year in %s season?",
					correct.getYear());
			
		} else {
						
			q1 = String.format("For what team did %s win Rookie of Year in %s season?",
					correct.getRookie(),correct.getYear());
			
		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_roy);
		for (Nhl_roy t : listNhl_roy) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getTeam(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(30);
		return q;
	}
	
	/**
	 * Asks the year a player was rookie of the year. Rows with the same rookie name are skipped
	 * before their years are used.
	 */
	private Question question_nba_roy_3() {
		Collections.shuffle(listNhl_roy);
		Nhl_roy correct = getSingle_Nba_roy();
			
		String q1 = String.format("When was %s rookie of the year?",
				correct.getRookie());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getYear(), true);
		list.add(a);

		Collections.shuffle(listNhl_roy);
		for (Nhl_roy t : listNhl_roy) {

			if (t.getRookie().equalsIgnoreCase(correct.getRookie())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getYear(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getYear(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(31);
		return q;
	}
	
  	/**
  	 * Builds the three rookie questions and then shuffles their order.
  	 */
  	public List<Question> question_nba_roy() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_roy_1());
		ret.add(question_nba_roy_2());
		ret.add(question_nba_roy_3());

		Collections.shuffle(ret);
		return ret;
	}
  	
    /**
     * Asks a current player's team in one of two wordings. Rows on the same team are skipped, so
     * every wrong team differs from the correct one.
     */
    private Question question_nba_player_1() {
		Collections.shuffle(listNhl_Player);
		NHL_Player correct = getSingle_NBA_Player();
		
        String q1;
		
		if (new Random().nextBoolean()) {

		q1 = String.format("Where does %s play?",correct.getName());
		
		} else {
			
			q1 = String.format("%s plays for ?",correct.getName());

		}

		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getTeam(), true);
		list.add(a);

		Collections.shuffle(listNhl_Player);
		for (NHL_Player t : listNhl_Player) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getTeam(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getTeam(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(32);
		return q;
	}
    
    /**
     * Asks which player plays for a team. Teammates are skipped, so no wrong answer also plays for
     * the named team.
     */
    private Question question_nba_player_2() {
		Collections.shuffle(listNhl_Player);
		NHL_Player correct = getSingle_NBA_Player();
		
        String q1 = String.format("Who plays for %s?",correct.getTeam());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getName(), true);
		list.add(a);

		Collections.shuffle(listNhl_Player);
		for (NHL_Player t : listNhl_Player) {

			if (t.getTeam().equalsIgnoreCase(correct.getTeam())) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getName(), false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getName(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(33);
		return q;
	}
    
    /**
     * Asks who wears a number. Players with that same number are skipped, because any of them
     * would also be a right answer.
     */
    private Question question_nba_player_4() {
		Collections.shuffle(listNhl_Player);
		NHL_Player correct = getSingle_NBA_Player();
		
        String q1 = String.format("Who wears number %s?",correct.getNumber());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getName(), true);
		list.add(a);

		Collections.shuffle(listNhl_Player);
		for (NHL_Player t : listNhl_Player) {

			if (t.getNumber()==correct.getNumber()) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getName(),false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getName(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(34);

		return q;
	}
    
    /**
     * Asks a player's number. Equal numbers are skipped, and contains removes repeats by their
     * string form.
     */
    private Question question_nba_player_5() {
		Collections.shuffle(listNhl_Player);
		NHL_Player correct = getSingle_NBA_Player();
		
        String q1 = String.format("What number wears %s?",correct.getName());
		
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();

		AnswerPossibility a = new AnswerPossibility(correct.getNumber()+"", true);
		list.add(a);

		Collections.shuffle(listNhl_Player);
		for (NHL_Player t : listNhl_Player) {

			if (t.getNumber()==correct.getNumber()) {
				continue;
			}

			AnswerPossibility a2 = new AnswerPossibility(t.getNumber()+"",false);
			if (!list.contains(a2))
				list.add(a2);

			if (list.size() >= 4) {
				break;
			}

		}

		Question q = new Question(q1, correct.getNumber()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(35);

		return q;
	}
    
	/**
	 * Builds the four player questions and then shuffles their order.
	 */
	public List<Question> question_nba_player() {

		List<Question> ret = new ArrayList<Question>();

		ret.add(question_nba_player_1());
		ret.add(question_nba_player_2());
		ret.add(question_nba_player_4());
		ret.add(question_nba_player_5());

		Collections.shuffle(ret);
		return ret;
	}
  	
	
	/**
	 * Random.nextInt(size) returns an index from 0 to size minus 1 and throws
	 * IllegalArgumentException when size is 0, so the list must not be empty. Example: 32 teams
	 * gives an index from 0 to 31.
	 */
	private Nhl_team getSingle_Nba_team() {
		Random r = new Random();
		int index = r.nextInt(listNhl_team.size());
		return listNhl_team.get(index);
	}
	
	/**
	 * Same random pick over the coach list; it throws if that list is empty.
	 */
	private NHL_coy getSingle_Nba_coy() {
		Random r = new Random();
		int index = r.nextInt(listNhl_coy.size());
		return listNhl_coy.get(index);
	}
	
	/**
	 * Same random pick over the finals list; every finals MVP question depends on it.
	 */
	private Nhl_finals_mvp getSingle_Nba_finals_mvp() {
		Random r = new Random();
		int index = r.nextInt(listNhl_finals_mvp.size());
		return listNhl_finals_mvp.get(index);
	}
	
	/**
	 * Same random pick over the legends list.
	 */
	private Nhl_legends getSingle_Nba_legends() {
		Random r = new Random();
		int index = r.nextInt(listNhl_legends.size());
		return listNhl_legends.get(index);
	}
	
	/**
	 * Same random pick over the player list, which was loaded with "limit 80".
	 */
	private NHL_Player getSingle_NBA_Player() {
		Random r = new Random();
		int index = r.nextInt(listNhl_Player.size());
		return listNhl_Player.get(index);
	}
	
	/**
	 * Same random pick over the rookie list.
	 */
	private Nhl_roy getSingle_Nba_roy() {
		Random r = new Random();
		int index = r.nextInt(listNhl_roy.size());
		return listNhl_roy.get(index);
	}
	
	/**
	 * Same random pick over the finals-team list, used by the count and appearance questions.
	 */
	private Nhl_teams_finals getSingle_Nba_teams_finals() {
		Random r = new Random();
		int index = r.nextInt(listNhl_teams_finals.size());
		return listNhl_teams_finals.get(index);
	}
		
	/**
	 * Same random pick over the defensive award list.
	 */
	private Nhl_awarded_player getSingle_Nba_doy() {
		Random r = new Random();
		int index = r.nextInt(listNhl_doy.size());
		return listNhl_doy.get(index);
	}
	
	/**
	 * Same random pick over the goalkeeper list.
	 */
	private Nhl_awarded_player getSingle_Nba_goally() {
		Random r = new Random();
		int index = r.nextInt(listNhl_goally.size());
		return listNhl_goally.get(index);
	}
	
	/**
	 * Same random pick over the MVP list.
	 */
	private Nhl_awarded_player getSingle_Nba_mvp() {
		Random r = new Random();
		int index = r.nextInt(listNhl_mvp.size());
		return listNhl_mvp.get(index);
	}

	
	public AssetDatabaseHelper getDb() {
		return db;
	}

	/**
	 * Setting a new helper does not reload anything; the lists stay as the constructor loaded
	 * them.
	 */
	public void setDb(AssetDatabaseHelper db) {
		this.db = db;
	}

	/**
	 * Empties every list in place. After this, each builder's getSingle call throws on the empty
	 * list, so this instance can produce no more questions and a new one must be constructed.
	 */
	public void clearAll(){
		
	
		listNhl_coy.clear();
		listNhl_finals_mvp.clear();
		listNhl_legends.clear();
		listNhl_Player.clear();
		listNhl_roy.clear();
		listNhl_team.clear();
		listNhl_teams_finals.clear();
		listNhl_doy.clear();
		listNhl_mvp.clear();
		listNhl_goally.clear();
	}


	
}
