/*
 * Holds one shared, insertion-ordered list of Type objects, created eagerly and reached through
 * get(). Types are looked up by a linear scan on exact name. add registers each new name with
 * NameMaster, then rejects a name already in this list. getShowData writes a count header and then
 * each type's own lines.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

public class TypeDictionary {
	
	private static TypeDictionary dictionary = new TypeDictionary();
	
	public static TypeDictionary get() {
		return dictionary;
	}
	
	List list = new ArrayList();
	
	private TypeDictionary() {
		
	}
	
	public int size() {
		return list.size();
	}
	
	/**
	 * Throws IllegalArgumentException when no type matches, so callers that may miss should test
	 * has first.
	 */
	public Type get(String name) {
		for(int i = 0; i < list.size(); i++) {
			Type type = (Type)list.get(i);
			if(type.getName().equals(name)) {
				return type;
			}
		}
		throw new IllegalArgumentException(name + " is not exist.");
	}
	
	public Type get(int index) {
		return (Type)list.get(index);
	}
	
	/**
	 * Returns the position in insertion order, or -1 when absent; has relies on that -1.
	 */
	public int getIndex(String name) {
		for(int i = 0; i < list.size(); i++) {
			if(((Type)list.get(i)).getName().equals(name)) {
				return i;
			}
		}
		return -1;
	}
	
	public boolean has(String name) {
		if(getIndex(name) != -1) {
			return true;
		} else {
			return false;
		}
	}
	
	public Type add(String name) {
		return add(name, null);
	}
	
	/**
	 * A null parent (the one-argument form) gives a root type. NameMaster.add runs before the
	 * duplicate check.
	 */
	public Type add(String name, Type parent) {
		NameMaster.get().add(name);
		if(has(name)) {
			throw new IllegalArgumentException(name + " is exist already.");
		}
		Type type = new Type(name, parent);
		list.add(type);
		return type;
	}
	
	public void getShowData(Strings strings) {
		strings.add("#Type count="+list.size());
		for(int i = 0; i < list.size(); i++) {
			Type type = (Type)list.get(i);
			type.getShowData(strings);
		}
	}
	
}
