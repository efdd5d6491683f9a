package si.obdezo.quiz.logic;

public class Settings {
	Difficulty dif;
	private int time; // milliseconds for one answer
	private int season_from; // season is valid from
	int rounds; // number of rounds in all games
	int playerFactor; // number of Player questions for iteration of queries
	int playerFactorMax; // number of Player questions total

	public Settings(Difficulty dif) {
		this.dif = dif;

		// Answer time is 20, 15 or 10 seconds. Every value other than EASY or MEDIUM, including
		// null, gets the HARD settings.
		if (dif == Difficulty.EASY) {
			this.time = 20000;
			this.season_from = 25;
			this.rounds = 20;
			this.playerFactor = 12;
			this.playerFactorMax = 100;
		} else if (dif == Difficulty.MEDIUM) {
			this.time = 15000;
			this.season_from = 30;
			this.rounds = 20;
			this.playerFactor = 8;
			this.playerFactorMax = 18;
		} else { // HARD
			this.time = 10000;
			this.season_from = 50;
			this.rounds = 20;
			this.playerFactor = 5;
			this.playerFactorMax = 12;
		}
	}

	public int getRounds() {
		return rounds;
	}

	public Difficulty getDif() {
		return dif;
	}

	public int getTime() {
		return time;
	}

	public int getSeason_from() {
		return season_from;
	}

	public int getPlayerFactor() {
		return playerFactor;
	}

	public int getPlayerFactorMax() {
		return playerFactorMax;
	}
}
