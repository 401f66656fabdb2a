/*
 * Stores the states of one owner as level, value and comparison triples, rejecting an exact
 * repeat. add creates MyState objects, and is tests one of them against an Existence by reading
 * that item's level unit. getAll returns a fresh list, which Type extends with inherited states.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;
import seltebex.number.TinyNumbersComparison;

public class StateSet {

	List list = new ArrayList();

	public int size() {
		return list.size();
	}

	public State get(int index) {
		return (State) list.get(index);
	}

	public int getIndex(State state) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == state) {
				return i;
			}
		}
		return -1;
	}

	public boolean has(State state) {
		if (getIndex(state) != -1) {
			return true;
		}
		return false;
	}

	public boolean has(
			LevelName level,
			int value,
			TinyNumbersComparison comparison) {
		for (int i = 0; i < list.size(); i++) {
			State state = (State) list.get(i);
			if (state.getValue() == value &&
					state.getLevelName() == level &&
					state.getComparison() == comparison) {
				return true;
			}

		}
		return false;
	}

	/**
	 * 追加する
	 * すでに存在している場合は例外を発生させる
	 */
	public State add(
			LevelName level,
			int value,
			TinyNumbersComparison comparison) {
		if (has(level, value, comparison)) {
			// The leading "" turns the chain into string concatenation, e.g. "level.hp", the
			// comparison's text and "10".
			throw new IllegalArgumentException(
					"" + level + comparison + value + " is exist already.");
		}
		State state =
				new MyState(level, value, comparison);
		list.add(state);
		return state;
	}

	/**
	 * クリア
	 */
	public void clear() {
		list.clear();
	}

	public StateList getAll() {
		MyStateList lpList = new MyStateList();
		for (int i = 0; i < list.size(); i++) {
			lpList.add(get(i));
		}
		return lpList;
	}

	/**
	 * A non-static inner class, so each MyState holds a reference to the StateSet that created it.
	 */
	public class MyState implements State {

		private final LevelName level;
		private final int value;
		private final TinyNumbersComparison comparison;

		public MyState(
				LevelName level,
				int value,
				TinyNumbersComparison comparison) {
			this.level = level;
			this.value = value;
			this.comparison = comparison;

		}

		public LevelName getLevelName() {
			return level;
		}

		public int getValue() {
			return value;
		}

		public TinyNumbersComparison getComparison() {
			return comparison;
		}

		public boolean is(Existence item) {
			// An item without the level unit never satisfies the state; the check also avoids the
			// exception thrown by a missing level unit.
			if (item.hasLevelUnit(level) == false) {
				return false;
			}
			LevelUnit lvUnit = item.getLevelUnit(level);
			// The item's current value is the first argument and the stored threshold the second,
			// e.g. judge(12, 10) for an item at 12 against a threshold of 10.
			return comparison.judge(lvUnit.getValue(), value);
		}

		public void getShowData(Strings strings) {
			strings.add(toString());
		}

		public void getShowData(String owner, Strings strings) {
			strings.add(owner + " " + toString());
		}

		public String toString() {
			// The output is the prefix "state:", then the level name, the comparison's text and
			// the value.
			return "state:" + level + comparison + value;
		}

	}

	private static class MyStateList implements StateList {

		List list = new ArrayList();

		/**
		 * Filled only through add in StateSet.getAll; addAll appends another list's states in
		 * their order.
		 */
		public MyStateList() {

		}

		public void add(State state) {
			list.add(state);
		}

		public void addAll(StateList another) {
			for (int i = 0; i < another.size(); i++) {
				list.add(another.get(i));

			}
		}

		public int size() {
			return list.size();
		}

		public State get(int index) {
			return (State) list.get(index);
		}

	}

}
