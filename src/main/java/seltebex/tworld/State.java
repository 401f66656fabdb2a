/*
 * Describes a condition on one level, made of a threshold value and a comparison, tested against
 * an Existence through is.
 */
package seltebex.tworld;

import seltebex.Strings;
import seltebex.number.TinyNumbersComparison;

public interface State {

	LevelName getLevelName();

	int getValue();

	TinyNumbersComparison getComparison();

	boolean is(Existence item);

	void getShowData(Strings strings);

	void getShowData(String owner, Strings strings);

}
