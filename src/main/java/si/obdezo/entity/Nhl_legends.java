/*
 * Mutable holder for a row with a jersey-style int number and the player, nickname and team
 * strings, all set and read through plain accessors.
 */
package si.obdezo.entity;

public class Nhl_legends {
	private int number;
	private String player;
	private String nickname;
	private String team;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}
}
