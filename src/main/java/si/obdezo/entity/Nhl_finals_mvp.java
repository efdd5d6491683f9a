/*
 * Mutable holder for one finals row, all strings: year, winning team, losing team and the mvp
 * name. The tests parse the year as an integer.
 */
package si.obdezo.entity;

public class Nhl_finals_mvp {
	private String year;
	private String team_win;
	private String team_lost;
	private String mvp;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getTeam_win() {
		return team_win;
	}

	public void setTeam_win(String team_win) {
		this.team_win = team_win;
	}

	public String getTeam_lost() {
		return team_lost;
	}

	public void setTeam_lost(String team_lost) {
		this.team_lost = team_lost;
	}

	public String getMvp() {
		return mvp;
	}

	public void setMvp(String mvp) {
		this.mvp = mvp;
	}
}
