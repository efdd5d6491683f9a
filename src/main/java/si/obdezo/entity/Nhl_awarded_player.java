/*
 * Mutable holder pairing a year, a player and a team as strings. QuizEngineTest parses the year as
 * an integer.
 */
package si.obdezo.entity;

public class Nhl_awarded_player {
	private String year;
	private String player;
	private String team;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}
}
