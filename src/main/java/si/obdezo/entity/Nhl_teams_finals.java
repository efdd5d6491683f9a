/*
 * Mutable holder for one team's finals record: finals, wins and losses counts, the team name, an
 * integer procentage, and an appereances string that can only be set.
 */
package si.obdezo.entity;

public class Nhl_teams_finals {
	private int finals;
	private String teamName;
	private int wins;
	private int losses;
	private int procentage;
	private String appereances;

	public int getFinals() {
		return finals;
	}

	public void setFinals(int finals) {
		this.finals = finals;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public int getWins() {
		return wins;
	}

	public void setWins(int wins) {
		this.wins = wins;
	}

	public int getLosses() {
		return losses;
	}

	public void setLosses(int losses) {
		this.losses = losses;
	}

	public int getProcentage() {
		return procentage;
	}

	public void setProcentage(int procentage) {
		this.procentage = procentage;
	}

	public void setAppereances(String appereances) {
		this.appereances = appereances;
	}
}
