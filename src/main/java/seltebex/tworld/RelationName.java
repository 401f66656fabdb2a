/*
 * Names a relation and records the set of Types it may apply to. getShowData prints the name and
 * then one "include" line per target type.
 */
package seltebex.tworld;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import seltebex.Strings;

/**
 * 関係の名前。
 * 関係の対象となるTypeを保持する。
 *
 */
public class RelationName implements UnitName {
	private final String name;

	public RelationName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Type does not override equals or hashCode, so this HashSet ignores only a repeat of the same
	 * Type object. Its iteration order, and therefore the order of the output lines, is not fixed.
	 */
	private final Set targetList = new HashSet();

	public void addTargetType(Type type) {
		targetList.add(type);
	}

	public void getShowData(Strings strings) {

		String s = toString();
		strings.add(s);
		Iterator itr = targetList.iterator();
		while (itr.hasNext()) {
			Type type = (Type) itr.next();
			// For example, relation likes with target type human yields "relation.likes include
			// type.human".
			strings.add(s + " include " + type);
		}
	}

	public String toString() {
		return Type.editName("relation", name);
	}

}
