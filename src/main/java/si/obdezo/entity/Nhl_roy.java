/*
 * Mutable holder for one row of three strings: year, rookie and team. The year is kept as text.
 */
package si.obdezo.entity;

public class Nhl_roy {
	private String year;
	private String rookie;
	private String team;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getRookie() {
		return rookie;
	}

	public void setRookie(String rookie) {
		this.rookie = rookie;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}
}
