/*
 * Mutable holder for one row of three strings: year, coach and team. The year is kept as text.
 */
package si.obdezo.entity;

public class NHL_coy {
	private String year;
	private String coach;
	private String team;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getCoach() {
		return coach;
	}

	public void setCoach(String coach) {
		this.coach = coach;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}
}
