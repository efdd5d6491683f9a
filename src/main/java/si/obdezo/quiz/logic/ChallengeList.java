/*
 * Maps one finished game's statistics to the challenge ids it satisfies. Thresholds are
 * cumulative, so a high score adds every lower id as well. Example: points 600, best streak 11, 80
 * percent on EASY and 150 games gives [0, 1, 2, 4, 5, 7, 13].
 */
package si.obdezo.quiz.logic;

import java.util.ArrayList;
import java.util.List;

public class ChallengeList {
	// points
	private static final int POINTS_100 = 100;
	private static final int POINTS_500 = 500;
	private static final int POINTS_1000 = 1000;
	// in row
	private static final int IN_A_ROW_5 = 5;
	private static final int IN_A_ROW_10 = 10;
	private static final int IN_A_ROW_15 = 15;
	// percentage
	private static final int POINT_PERCENTAGE = 100;
	private static final int POINT_PERCENTAGE_80 = 80;
	private static final int POINT_PERCENTAGE_75 = 75;
	private static final int POINT_PERCENTAGE_70 = 70;

	/**
	 * Each tier is tested on its own rather than in an else chain, so the list holds every reached
	 * id in ascending order. The percentage tiers also need gametype to equal the enum name
	 * exactly, case included.
	 */
	public List<Integer> isNewChallange(int inarowmax, int points,
			float percentage, String gametype, int num_of_games) {
		List<Integer> ret = new ArrayList<Integer>();
		// challenge 0 is always reached
		ret.add(0);
		if (points >= POINTS_100) {
			ret.add(1);
		}

		if (points >= POINTS_500) {
			ret.add(2);
		}

		if (points >= POINTS_1000) {
			ret.add(3);
		}

		if (inarowmax >= IN_A_ROW_5) {
			ret.add(4);
		}

		if (inarowmax >= IN_A_ROW_10) {
			ret.add(5);
		}
		if (inarowmax >= IN_A_ROW_15) {
			ret.add(6);
		}

		if (percentage >= POINT_PERCENTAGE_80
				&& gametype.equals(Difficulty.EASY.name())) {
			ret.add(7);
		}
		if (percentage >= POINT_PERCENTAGE_75 && gametype.equals(Difficulty.MEDIUM.name())) {
			ret.add(8);
		}
		if (percentage >= POINT_PERCENTAGE_70 && gametype.equals(Difficulty.HARD.name())) {
			ret.add(9);
		}

		// At 100 percent on one difficulty, both that difficulty's high tier (7, 8 or 9) and this
		// perfect tier are added.
		if (percentage >= POINT_PERCENTAGE
				&& gametype.equals(Difficulty.EASY.name())) {
			ret.add(10);
		}
		if (percentage >= POINT_PERCENTAGE
				&& gametype.equals(Difficulty.MEDIUM.name())) {
			ret.add(11);
		}
		if (percentage >= POINT_PERCENTAGE
				&& gametype.equals(Difficulty.HARD.name())) {
			ret.add(12);
		}

		if (num_of_games >= 100) {
			ret.add(13);
		}
		if (num_of_games >= 200) {
			ret.add(14);
		}
		if (num_of_games >= 300) {
			ret.add(15);
		}

		return ret;
	}
}
