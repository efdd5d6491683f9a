/*
 * Mutable holder for a team row with name, team, city, stadium and division strings, plus a static
 * list of the division values.
 */
package si.obdezo.entity;

public class Nhl_team {
	private String name;
	private String team;
	private String city;
	private String stadium;
	private String division;

	/**
	 * The four NHL divisions, the values of the division column.
	 */
	public static String[] allConferences() {
		// A new array is built on each call, so a caller that shuffles or edits it does not change
		// what other callers get.
		return new String[] { "Atlantic", "Metropolitan", "Central", "Pacific" };
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStadium() {
		return stadium;
	}

	public void setStadium(String stadium) {
		this.stadium = stadium;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}
}
