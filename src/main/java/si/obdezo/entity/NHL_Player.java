/*
 * Mutable holder for a player row: number, name, team and a numeric factor, all filled through
 * setters.
 */
package si.obdezo.entity;

public class NHL_Player {
	private int number;
	private String name;
	private String team;
	private double factor;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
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

	public void setFactor(double factor) {
		this.factor = factor;
	}
}
