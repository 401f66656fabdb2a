/*
 * Models a named type that may have a parent. Each Type holds its own sets of label units, level
 * units, flags, states and actions. The WithParent getters walk the parent chain and return the
 * ancestors' entries first and the type's own entries last. extendType copies everything a given
 * type inherits into this type, and getShowData prints the combined view. The type's own sets are
 * changed only through the add methods here.
 */
package seltebex.tworld;

import seltebex.Strings;
import seltebex.number.TinyNumbersComparison;

public class Type {

	/**
	 * Stays null for types built with the one-argument constructor; hasParent tests this field.
	 */
	private Type parent;

	private String name;

	public Type(String name) {
		this.name = name;
	}

	public Type(String name, Type parent) {
		this(name);
		this.parent = parent;
	}

	public final String getName() {
		return name;
	}

	public boolean hasParent() {
		if (parent != null) {
			return true;
		}
		return false;
	}

	/**
	 * These are this type's own entries; inherited ones are reached through parent unless
	 * extendType has copied them in.
	 */
	LabelUnitSet labelParameterSet = new LabelUnitSet();
	LevelUnitSet levelParameterSet = new LevelUnitSet();

	FlagSet flagSet = new FlagSet();
	StateSet stateSet = new StateSet();

	ActionSet actionSet = new ActionSet();

	public void extendType(Type parent) {

		UnitList parentList = parent.getAllLabelParameterWithParent();
		for (int i = 0; i < parentList.size(); i++) {
			LabelUnit unit = (LabelUnit) parentList.get(i);
			addOrSetLabelUnit(unit);
		}

		UnitList parentList1 = parent.getAllLevelParameterWithParent();
		for (int i = 0; i < parentList1.size(); i++) {
			LevelUnit unit = (LevelUnit) parentList1.get(i);
			addOrSetLevelUnit(unit);
		}

		FlagList parentList2 = parent.getAllFlagWithParent();
		for (int i = 0; i < parentList2.size(); i++) {
			Flag unit = parentList2.get(i);
			addFlag(unit);
		}

		FlagList parentList3 = parent.getAllFlagWithParent();
		for (int i = 0; i < parentList3.size(); i++) {
			Flag unit = parentList3.get(i);
			addFlag(unit);
		}

		StateList parentList4 = parent.getAllStateWithParent();
		for (int i = 0; i < parentList4.size(); i++) {
			State state = parentList4.get(i);
			// Unlike flags and actions, addState throws IllegalArgumentException if this type
			// already has the same level, value and comparison triple.
			addState(
					state.getLevelName(),
					state.getValue(),
					state.getComparison());
		}

		ActionList parentList5 = parent.getAllActionrWithParent();
		for (int i = 0; i < parentList5.size(); i++) {
			Action action = parentList5.get(i);
			addAction(action);
		}

	}

	/**
	 * このタイプに登録された、すべてのユニットが
	 * ないことを確認する。
	 */
	public boolean emptyUnit() {
		if (getAllLabelParameter().size() > 0) {
			return false;
		}
		if (getAllLevelParameter().size() > 0) {
			return false;
		}
		if (getAllFlag().size() > 0) {
			return false;
		}
		if (getAllState().size() > 0) {
			return false;
		}
		if (getAllAction().size() > 0) {
			return false;
		}
		return true;
	}

	public boolean hasLabelUnit(LabelName label) {
		return labelParameterSet.has(label);
	}

	public LabelUnit getLabelUnit(LabelName label) {
		return labelParameterSet.get(label);
	}

	public void addLabelUnit(LabelName label, String value) {
		labelParameterSet.add(label, value);
	}

	public void addOrSetLabelUnit(LabelUnit unit) {
		if (hasLabelUnit(unit.getLabel())) {
			// Copies the value into this type's existing unit, or into a new one, so later changes
			// here never alter the source unit.
			getLabelUnit(unit.getLabel()).setValue(unit.getValue());
		} else {
			labelParameterSet.add(unit.getLabel(), unit.getValue());
		}
	}

	public UnitList getAllLabelParameter() {

		return labelParameterSet.getAll();

	}

	public UnitList getAllLabelParameterWithParent() {

		if (hasParent()) {
			UnitList parentList = parent.getAllLabelParameterWithParent();
			parentList.addAll(getAllLabelParameter());
			return parentList;
		} else {
			return getAllLabelParameter();
		}

	}

	public boolean hasLevelUnit(LevelName level) {
		return levelParameterSet.has(level);
	}

	public LevelUnit getLevelUnit(LevelName level) {
		return levelParameterSet.get(level);
	}

	public void addLevelUnit(LevelName level, int value) {
		levelParameterSet.add(level, value);
	}

	public void addOrSetLevelUnit(LevelUnit unit) {
		if (hasLevelUnit(unit.getLevel())) {
			getLevelUnit(unit.getLevel()).setValue(unit.getValue());
		} else {
			levelParameterSet.add(unit.getLevel(), unit.getValue());
		}
	}

	public UnitList getAllLevelParameter() {
		return levelParameterSet.getAll();
	}

	public UnitList getAllLevelParameterWithParent() {

		if (hasParent()) {
			UnitList parentList = parent.getAllLevelParameterWithParent();
			parentList.addAll(getAllLevelParameter());
			return parentList;
		} else {
			return getAllLevelParameter();
		}

	}

	public boolean hasFlag(Flag flag) {
		return flagSet.has(flag);
	}

	public void addFlag(Flag flag) {
		// Existing flags are ignored silently, unlike FlagSet.add, which throws on a repeat.
		if (hasFlag(flag) == false) {
			flagSet.add(flag);
		}
	}

	public FlagList getAllFlag() {
		return flagSet.getAll();
	}

	public FlagList getAllFlagWithParent() {

		if (hasParent()) {
			FlagList parentList = parent.getAllFlagWithParent();
			parentList.addAll(getAllFlag());
			return parentList;
		} else {
			return getAllFlag();
		}

	}

	public boolean hasState(State state) {
		return stateSet.has(state);
	}

	public void addState(
			LevelName level,
			int value,
			TinyNumbersComparison comparison) {

		// Duplicates throw here, because StateSet.add rejects a triple it already holds.
		stateSet.add(level, value, comparison);

	}

	public StateList getAllState() {
		return stateSet.getAll();
	}

	public StateList getAllStateWithParent() {

		if (hasParent()) {
			StateList stateList = parent.getAllStateWithParent();
			stateList.addAll(getAllState());
			return stateList;
		} else {
			return getAllState();
		}

	}

	public boolean hasAction(Action action) {
		return actionSet.has(action);
	}

	public void addAction(Action action) {
		if (hasAction(action) == false) {
			actionSet.add(action);
		}
	}

	public ActionList getAllAction() {
		return actionSet.getAll();
	}

	public ActionList getAllActionrWithParent() {

		if (hasParent()) {
			ActionList parentList = parent.getAllActionrWithParent();
			parentList.addAll(getAllAction());
			return parentList;
		} else {
			return getAllAction();
		}

	}

	public void getShowData(Strings strings) {

		String s = toString();
		strings.add(s);

		UnitList lbList = getAllLabelParameterWithParent();
		for (int i = 0; i < lbList.size(); i++) {
			Unit unit = lbList.get(i);
			unit.getShowData(s + " has", strings);
		}

		UnitList lvList = getAllLevelParameterWithParent();
		for (int i = 0; i < lvList.size(); i++) {
			Unit unit = lvList.get(i);
			unit.getShowData(s + " has", strings);
		}

		FlagList flgList = getAllFlagWithParent();
		for (int i = 0; i < flgList.size(); i++) {
			Flag flag = flgList.get(i);
			flag.getShowData(s + " has", strings);
		}

		StateList stateList = getAllStateWithParent();
		for (int i = 0; i < stateList.size(); i++) {
			State state = stateList.get(i);
			state.getShowData(s + " has", strings);
		}

		ActionList actList = getAllActionrWithParent();
		for (int i = 0; i < actList.size(); i++) {
			Action action = actList.get(i);
			strings.add(s + " has " + action);
		}

	}

	public String toString() {
		return editName("type", name);
	}

	public static String editName(String type, String name) {
		// Joins a category and a name with a dot, e.g. ("type", "hero") gives "type.hero".
		return type + "." + name;
	}

}
