/*
 * Loads a script file named by the first argument and feeds each line to set. set parses a small
 * word-based language that declares types, existences, labels, levels, flags, relations and
 * actions, then links them together or fires actions. Declarations go into the master registries
 * held in the fields, and later lines look up names from earlier ones, so a name must be declared
 * before it is used. Processing stops at the first RuntimeException, which is printed with the
 * 1-based record number. showData then prints every registry, including whatever was added before
 * the failure.
 */
package seltebex.tworld;

import java.io.IOException;
import java.util.StringTokenizer;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.number.TinyFourBasicOperations;
import seltebex.number.TinyNumberOperation;
import seltebex.number.TinyNumbersComparison;
import seltebex.number.TinyNumbersComparisonFactory;

public class WMain2 {

	
	/**
	 * Kinds accepted as the third word of an "X is kind" line. TYPE, LEVEL, RELATION and ACTION
	 * are also matched as fixed words inside the relation and action statements.
	 */
	public static final String TYPE = "type";
	public static final String EXISTENCE = "existence";
	public static final String LABEL = "label";
	public static final String LEVEL = "level";
	public static final String FLAG = "flag";
	public static final String STATE = "state";
	public static final String RELATION = "relation";
	public static final String ACTION = "action";
	
	/**
	 * Verbs matched against the second word; SET is also tested as the third word, and EXTENDS as
	 * the fourth word of "is type".
	 */
	public static final String IS = "is";
	public static final String EXTENDS = "extends";
	public static final String AS = "as";
	public static final String LABELED = "labeled";
	public static final String RANKED = "ranked";
	public static final String FLAGGED = "flagged";
	public static final String ACQUIRE = "acquire";
	public static final String SET = "set";
	public static final String NEEDFLAG = "needflag";
	public static final String NEEDLEVEL = "needlevel";
	
	/**
	 * Last word of needflag and needlevel lines, choosing whether the requirement goes to the user
	 * side or the target side.
	 */
	public static final String FROMUSER = "fromuser";
	public static final String TOTARET = "totarget";
	
	/**
	 * EFFECT is matched both as the second word (user/target effect) and as the third word after
	 * "action name". USER and TARGET pick the side in the first form, and INCLUDE is required in
	 * relation lines.
	 */
	public static final String EFFECT = "effect";
	public static final String USER = "user";
	public static final String OWNER = "owner";
	public static final String TARGET = "target";
	public static final String INCLUDE = "include";
	
	/**
	 * HAS and NEED are third words after "action name"; USE is a second word.
	 */
	public static final String HAS = "has";
	
	public static final String USE = "use";
	
	public static final String NEED = "need";
	
	
	/**
	 * args[0] is the script path; if loading fails, the trace is printed and nothing is shown.
	 */
	public static void main(String[] args) {
		String fname = args[0];
		
		Strings list = null;
		try {
			list = TinyStrings.loadFile(fname);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		WMain2 inp = new WMain2();
		
		// Holds the zero-based index of the line being parsed so the failure message can report it
		// 1-based. For example, a failure on the third line prints "current record is 3".
		int count = -1;
		try {
			for(int i = 0; i < list.size(); i++) {
				count = i;
				inp.set(list.getString(i));
			}
		} catch(RuntimeException e) {
			e.printStackTrace();
			System.out.println("current record is "+(count+1));
		}
		
		// Runs whether or not parsing stopped early, so the dump reflects the state up to the
		// failing line.
		inp.showData();
	}
	
	/**
	 * These fields cache each master's static get() result. TypeDictionary.get() returns one
	 * instance, so separate WMain2 objects add to the same type list.
	 */
	TypeDictionary typeDictionary = TypeDictionary.get();
	ExistenceMaster exMaster = ExistenceMaster.get();
	LabelNameMaster lbMaster = LabelNameMaster.get();
	LevelNameMaster lvMaster = LevelNameMaster.get();
	FlagMaster flgMaster = FlagMaster.get();
	RelationNameMaster rMaster = RelationNameMaster.get();
	ActionMaster actMaster = ActionMaster.get();
	
	/**
	 * Empty lines and lines starting with '#' are ignored. Any other line needs at least three
	 * words or it throws IllegalArgumentException.
	 */
	public void set (String s) {
		if(s.length() == 0) {
			return;
		}
		if(s.charAt(0) == '#') {
			return;
		}
		// Spaces and dots both separate words, so "sword is type." yields sword, is, type. A
		// number such as 1.5 would become two words, and tabs are not separators.
		StringTokenizer st = new StringTokenizer(s, " .");
		if(st.hasMoreTokens()) {
			String first = st.nextToken();
			if(st.hasMoreTokens()) {
				String second = st.nextToken();
				if(st.hasMoreTokens()) {
					String third = st.nextToken();
					
					//1. A is B ..
					if(IS.equals(second)) {
						// "A is type" creates a root type. "A is type extends B" needs B to be
						// declared already and creates A under it. Any other fourth word is
						// rejected, and words after the parent name are ignored.
						if(TYPE.equals(third)) {
							//type
							if( ! st.hasMoreTokens() ) {
								//type no extends
								typeDictionary.add(first);
							} else 	{
								String fourth = st.nextToken();
								if(EXTENDS.equals(fourth)) {
									//has parent
									if( st.hasMoreTokens() ) {
										String fifth = st.nextToken();
										if( ! typeDictionary.has(fifth) ) {
											throw new IllegalArgumentException(fifth+" is not type.");
										}
										Type parent = typeDictionary.get(fifth);
										typeDictionary.add(first, parent);
										
										
									} else {
										throw new IllegalArgumentException(s);
									}
								} else {
									throw new IllegalArgumentException(fourth+" is bad param.");
								}
								
							}
						} else 
						if(EXISTENCE.equals(third)) {
							//existence
							exMaster.add(first);
							
						} else 
						if(LABEL.equals(third)) {
							//label
							lbMaster.add(first);
							
						} else 
						if(LEVEL.equals(third)) {
							//level
							lvMaster.add(first);
						} else
						if(FLAG.equals(third)) {
							//flag
							flgMaster.add(first);
						} else
						if(RELATION.equals(third)) {
							//relation
							rMaster.add(first);
						} else
						if(ACTION.equals(third)) {
							//action
							actMaster.add(first);
						} else 
						{
							throw new IllegalArgumentException(s);
						}
					} else
					if(EXTENDS.equals(second)) {
						//2. Child extends Parent
						Type type = getType(first);
						// Both names must already be types. extendType links an existing child to
						// the parent, whereas "is type extends" fixes the parent when the child is
						// created.
						Type parent = getType(third);
						type.extendType(parent);
					} else		
					if(AS.equals(second)) {
						//3. item as type
						if(!typeDictionary.has(third)) {
							throw new IllegalArgumentException(third+" is not type.");
						}
						if(!exMaster.has(first)) {
							throw new IllegalArgumentException(first+" is not item.");
						}
						// The two checks above run first, so the error names the missing word.
						// gain then attaches the type to the existence.
						Existence existence = exMaster.get(first);
						Type type = typeDictionary.get(third);
						existence.gain(type);
						
					} else
					if(LABELED.equals(second)) {
						//4. type labeled label:default
						if(!typeDictionary.has(first)) {
							throw new IllegalArgumentException(first+" is not type.");
						}
						String labelName;
						String defaultValue;
						// Only the first colon splits: "color:red" gives label color with default
						// "red", and "a:b:c" gives label a with default "b:c". With no colon, the
						// default is empty.
						int index = third.indexOf(":");
						if(index == -1) {
							labelName = third;
							defaultValue = "";
						} else {
							labelName = third.substring(0, index);
							defaultValue = third.substring(index+1);
						}
						if(!lbMaster.has(labelName)) {
							throw new IllegalArgumentException(third+" is not lavel.");
						}
						Type type = typeDictionary.get(first);
						LabelName label = lbMaster.get(labelName);
						type.addLabelUnit(label, defaultValue);
					} else
					if(RANKED.equals(second)) {
						//5. type ranked rank:default
						if(!typeDictionary.has(first)) {
							throw new IllegalArgumentException(first+" is not type.");
						}
						String levelName;
						int defaultValue;
						// Same split as labels, but the default is parsed as an int. "hp:10" gives
						// level hp with default 10, and no colon gives 0. A non-numeric default
						// throws NumberFormatException, which main also catches.
						int index = third.indexOf(":");
						if(index == -1) {
							levelName = third;
							defaultValue = 0;
						} else {
							levelName = third.substring(0, index);
							defaultValue = Integer.parseInt(third.substring(index+1));
						}
						if(!lvMaster.has(levelName)) {
							throw new IllegalArgumentException(third+" is not level.");
						}
						Type type = typeDictionary.get(first);
						LevelName level = lvMaster.get(levelName);
						type.addLevelUnit(level, defaultValue);
					} else
					if(STATE.equals(second)) {
						//6. type state rank = 9
						if( ! st.hasMoreTokens() ) {
							throw new IllegalArgumentException(s);
						}
						// Form "type state level op value", e.g. "hero state hp >= 1". The fourth
						// word goes to TinyNumbersComparisonFactory. The value is parsed before
						// the type and level are checked, so a bad number is reported first.
						String fourth = st.nextToken();
						if( ! st.hasMoreTokens() ) {
							throw new IllegalArgumentException(s);
						}
						int value = Integer.parseInt(st.nextToken());
						if(!typeDictionary.has(first)) {
							throw new IllegalArgumentException(first+" is not type.");
						}
						if(!lvMaster.has(third)) {
							throw new IllegalArgumentException(third+" is not level.");
						}
						Type type = typeDictionary.get(first);
						LevelName lvName = lvMaster.get(third);
						TinyNumbersComparison comparison = TinyNumbersComparisonFactory.get(fourth);
						type.addState(lvName, value, comparison);
					} else		
					if(FLAGGED.equals(second)) {
						//7. type flagged flag
						if(!typeDictionary.has(first)) {
							throw new IllegalArgumentException(first+" is not type.");
						}
						if(!flgMaster.has(third)) {
							throw new IllegalArgumentException(third+" is not flag.");
						}
						// Both the type and the flag must already be declared before addFlag
						// attaches the flag.
						Type type = typeDictionary.get(first);
						Flag flag = flgMaster.get(third);
						type.addFlag(flag);

					} else 
					if(ACQUIRE.equals(second)) {
						//8. type acquire action
						if(!typeDictionary.has(first)) {
							throw new IllegalArgumentException(first+" is not type.");
						}
						if(!actMaster.has(third)) {
							throw new IllegalArgumentException(third+" is not action.");
						}
						// The action must be declared with "is action" before a type can acquire
						// it.
						Type type = typeDictionary.get(first);
						Action action = actMaster.get(third);
						type.addAction(action);
					} else
					if(NEEDFLAG.equals(second)) {
						//9. action needflag flag fromuser/totarget
						if( ! st.hasMoreTokens() ) {
							throw new IllegalArgumentException(s);
						}
						// The side word is validated before the action and flag names, so a bad
						// side word is reported first even when the names are also wrong.
						String fourth = st.nextToken();
						boolean fromUser;
						if(FROMUSER.equals(fourth)) {
							fromUser = true;
						} else
						if(TOTARET.equals(fourth)) {
							fromUser = false;
						} else 
						{
							throw new IllegalArgumentException(s);
						}
						if(!actMaster.has(first)) {
							throw new IllegalArgumentException(first+" is not action.");
						}
						if(!flgMaster.has(third)) {
							throw new IllegalArgumentException(third+" is not flag.");
						}
						Action action = actMaster.get(first);
						Flag flag = flgMaster.get(third);
						if(fromUser) {
							action.addUserNeed(flag);
						} else {
							action.addTargetNeed(flag);
						}
					} else
					if(NEEDLEVEL.equals(second)) {
						//10. action needlevel level == 9 fromuser/totarget
						if(!st.hasMoreTokens()) {
							throw new IllegalArgumentException(s);
						}
						// Words four to six are operator, integer and side. "attack needlevel hp >
						// 0 fromuser" passes hp, the comparison for ">" and 0 to addUserNeed.
						TinyNumbersComparison comparison = TinyNumbersComparisonFactory.get(st.nextToken());
						if(!st.hasMoreTokens()) {
							throw new IllegalArgumentException(s);
						}
						int value = Integer.parseInt(st.nextToken());
						
						if(!st.hasMoreTokens()) {
							throw new IllegalArgumentException(s);
						}
						String sixth = st.nextToken();
						boolean fromUser;
						if(FROMUSER.equals(sixth)) {
							fromUser = true;
						} else
						if(TOTARET.equals(sixth)) {
							fromUser = false;
						} else {
							throw new IllegalArgumentException(s);
						}
						if(!lvMaster.has(third)) {
							throw new IllegalArgumentException(third+" is not level.");
						}
						LevelName lvName = lvMaster.get(third);
						if(!actMaster.has(first)) {
							throw new IllegalArgumentException(first+" is not action.");
						}
						Action action = actMaster.get(first);
						
						if(fromUser) {
							action.addUserNeed(lvName, comparison, value);
						} else {
							action.addTargetNeed(lvName, comparison, value);
						}
					} else
					if(EFFECT.equals(second)) {
						//11. action effect user/target level operator value
						boolean user;
						// Form "action effect user|target level op value". "heal effect user hp +
						// 5" builds an ActionOperataion from hp, the operation
						// TinyFourBasicOperations returns for "+", and 5, and adds it to the user
						// side. The action is looked up last.
						if(USER.equals(third)) {
							user = true;
						} else
						if(TARGET.equals(third)) {
							user = false;
						} else {
							throw new IllegalArgumentException(s);
						}
						
						if(!st.hasMoreTokens()) {
							throw new IllegalArgumentException(s);
						}
						String strLevelName = st.nextToken();
						if(!lvMaster.has(strLevelName) ) {
							throw new IllegalArgumentException(strLevelName+" is not level.");
						}
						LevelName lvName = lvMaster.get(strLevelName);
						
						if(!st.hasMoreTokens()) {
							throw new IllegalArgumentException(s);
						}
						TinyNumberOperation operation = TinyFourBasicOperations.get(st.nextToken());
						if(!st.hasMoreTokens()) {
							throw new IllegalArgumentException(s);
						}
						int value = Integer.parseInt(st.nextToken());
			
						if(!actMaster.has(first)) {
							throw new IllegalArgumentException(first+" is not action.");
						}
						Action action = actMaster.get(first);
						if(user) {
							action.addEffectToUser(new ActionOperataion(lvName, operation, value));
						} else {
							action.addEffectToTarget(new ActionOperataion(lvName, operation, value));
						}
					} else 
					if(SET.equals(second)) {
						// With set as the second word, the line is rejected with a usage message;
						// the accepted form puts the label or level name second.
						throw new IllegalArgumentException("[name] [lavel or level] set [value]");
					} else
					if(SET.equals(third)) {
						// existence label set value
						// existence level set number
						if( ! st.hasMoreTokens() ) {
							throw new IllegalArgumentException(s);
						}
						String fourth = st.nextToken();
						
						// Form "existence name set value". The name is tried as a label first and
						// then as a level, so a name declared as both is treated as a label. A
						// level value must parse as an int.
						Existence item = exMaster.get(first);
						if(lbMaster.has(second)) {
							LabelName label = lbMaster.get(second);
							LabelUnit lp = item.getLabelUnit(label);
							lp.setValue(fourth);
						} else if(lvMaster.has(second)) {
							LevelName level = lvMaster.get(second);
							LevelUnit lv = item.getLevelUnit(level);
							lv.setValue(Integer.parseInt(fourth));
						} else {
							throw new IllegalArgumentException(s);
						}
					} else 
					if(USE.equals(second)) {
						// existence use action target
						if( ! st.hasMoreTokens() ) {
							throw new IllegalArgumentException(s);
						}
						String targetName = st.nextToken();
						
						// The action fires during loading, when this line is reached, with the
						// first word as the acting existence and the fourth word as the target.
						Existence existence = getExistence(first);
						Action action = getAction(third);
						Existence target = getExistence(targetName);
						action.fire(existence, target);
					} else 
					if(RELATION.equals(first)) {
						// relation name include type target
						if(!INCLUDE.equals(third)) {
							// This branch is reached only when the second word matched none of the
							// verbs above, so a relation named like a verb (e.g. "is") is parsed
							// as that verb. The third word must be include.
							throw new IllegalArgumentException(s);
						}
						String fourth = next(s, st);
						if(!TYPE.equals(fourth)) {
							throw new IllegalArgumentException(s);
						}
						String fifth = next(s, st);
						
						RelationName relation = getRelation(second);
						// Form "relation R include type T": the relation named by the second word
						// gets type T as a target type.
						Type type = getType(fifth);
						relation.addTargetType(type);
					} else 
					if(ACTION.equals(first)) {
						// The action named by the second word must exist before the third word
						// (has, need or effect) is examined.
						Action action = getAction(second);
						if(HAS.equals(third)) {
							// action name has relation relationName
							if( ! st.hasMoreTokens() ) {
								throw new IllegalArgumentException(s);
							}
							// Form "action A has relation R"; the literal word relation must come
							// before R.
							if(!RELATION.equals(st.nextToken()) ) {
								throw new IllegalArgumentException(s);
							}
							if( ! st.hasMoreTokens() ) {
								throw new IllegalArgumentException(s);
							}
							RelationName relation = getRelation(st.nextToken());
							
							action.addRelation(relation);
						} else if (NEED.equals(third)) {
							// action name need relation relationName level levelName >= 0
							String fourth = next(s, st);
							// All six remaining words are read before any is checked. "action
							// attack need relation near level hp >= 0" gives relation near, level
							// hp, comparison ">=" and value 0.
							String fifth = next(s, st);
							String sixth = next(s, st);
							String seventh = next(s, st);
							String eighth = next(s, st);
							String ninth = next(s, st);
							
							if(!RELATION.equals(fourth)) {
								throw new IllegalArgumentException(s);
							}
							if(!LEVEL.equals(sixth)) {
								throw new IllegalArgumentException(s);
							}
							RelationName relation = getRelation(fifth);
							LevelName level = getLevelName(seventh);
							TinyNumbersComparison comparison = TinyNumbersComparisonFactory.get(eighth);
							int value = Integer.parseInt(ninth);
							
							action.addConditions(relation, level, comparison, value);
						} else if (EFFECT.equals(third)) {
							// action name effect relation relationName level levelName operator value

							String fourth = next(s, st);
							// Same layout as need, but the eighth word is an arithmetic operator
							// for TinyFourBasicOperations, e.g. "action attack effect relation
							// near level hp - 3".
							String fifth = next(s, st);
							String sixth = next(s, st);
							String seventh = next(s, st);
							String eighth = next(s, st);
							String ninth = next(s, st);
							
							if(!RELATION.equals(fourth)) {
								throw new IllegalArgumentException(s);
							}
							if(!LEVEL.equals(sixth)) {
								throw new IllegalArgumentException(s);
							}
							RelationName relation = getRelation(fifth);
							LevelName level = getLevelName(seventh);
							TinyNumberOperation operation = TinyFourBasicOperations.get(eighth);
							int value = Integer.parseInt(ninth);
							
							action.addOperation(relation, level, operation, value);
						} else {
							throw new IllegalArgumentException(s);
						}
					} else {
						// Three or more words that match none of the statement forms.
						throw new IllegalArgumentException(s);
					}
					
				} else {
					// Fewer than three words.
					throw new IllegalArgumentException(s);
				}
			} else {
				throw new IllegalArgumentException(s);
			}
		} else {
			// Reached only for a line with no words, such as one made only of spaces or dots.
			return;
		}
		
	}

	/**
	 * Returns the next word, or throws IllegalArgumentException carrying the whole line so the
	 * longer statements report errors uniformly.
	 */
	private String next(String line, StringTokenizer st) {
		if(st.hasMoreTokens()) {
			return st.nextToken();
		} else {
			throw new IllegalArgumentException(line);
		}
	}

	/**
	 * These helpers turn a missing name into a message naming the word and the expected kind.
	 * TypeDictionary.get would also throw, but without saying which kind was wanted.
	 */
	private Type getType(String name) {
		if( ! typeDictionary.has(name) ) {
			throw new IllegalArgumentException(name+" is not type.");
		}
		return typeDictionary.get(name);
	}
	
	private Existence getExistence(String name) {
		if( ! exMaster.has(name) ) {
			throw new IllegalArgumentException(name+" is not existence.");
		}
		return exMaster.get(name);
	}
	
	private LevelName getLevelName(String name) {
		if( ! lvMaster.has(name) ) {
			throw new IllegalArgumentException(name+" is not level.");
		}
		return lvMaster.get(name);
	}
	
	private RelationName getRelation(String name) {
		if( ! rMaster.has(name) ) {
			throw new IllegalArgumentException(name+" is not relation.");
		}
		return rMaster.get(name);
	}
	
	private Action getAction(String name) {
		if( ! actMaster.has(name) ) {
			throw new IllegalArgumentException(name+" is not action.");
		}
		return actMaster.get(name);
	}

	
	/**
	 * Collects every registry's lines into one TinyStrings and prints it flattened. The order is
	 * names, labels, levels, flags, relations and actions, then a blank line, types, another blank
	 * line, and existences.
	 */
	public void showData() {
		Strings strings = new TinyStrings();
		NameMaster.get().getShowData(strings);
		lbMaster.getShowData(strings);
		lvMaster.getShowData(strings);
		flgMaster.getShowData(strings);
		rMaster.getShowData(strings);
		actMaster.getShowData(strings);
		strings.add("");
		typeDictionary.getShowData(strings);
		strings.add("");
		exMaster.getShowData(strings);
		System.out.println(strings.flat());
	}
	
}
