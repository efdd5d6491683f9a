/*
 * Three difficulty levels; their name() strings double as game-type keys.
 */
package si.obdezo.quiz.logic;

public enum Difficulty {
	EASY, MEDIUM, HARD;
}
