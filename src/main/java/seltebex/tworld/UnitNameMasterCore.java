/*
 * Keeps an insertion-ordered list of UnitName entries and finds them by exact name with a linear
 * scan. add sends the name to NameMaster and then refuses a duplicate. clear empties the list.
 * getShowData writes a header and then each entry's lines.
 */
package seltebex.tworld;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;

class UnitNameMasterCore {
	
	List list = new ArrayList();
	
	public int size() {
		return list.size();
	}
	
	/**
	 * Throws IllegalArgumentException when nothing matches; getIndex returns -1 instead, and has
	 * is built on that.
	 */
	public UnitName get(String name) {
		for(int i = 0; i < list.size(); i++) {
			UnitName uitName = (UnitName)list.get(i);
			if(uitName.getName().equals(name)) {
				return uitName;
			}
		}
		throw new IllegalArgumentException(name + " is not exist.");
	}
	
	public UnitName get(int index) {
		return (UnitName)list.get(index);
	}
	
	public int getIndex(String name) {
		for(int i = 0; i < list.size(); i++) {
			if( ((UnitName)list.get(i)).getName().equals(name) ) {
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
	
	public void add(UnitName uName) {
		NameMaster.get().add(uName.getName());
		if( has(uName.getName()) ) {
			throw new IllegalArgumentException(uName.getName() + " is exist already.");
		}
		list.add(uName);
	}
	
	public void clear() {
		list.clear();
	}
	
	/**
	 * The caller supplies the header label: masterName "Label" with two entries writes "#Label
	 * count=2" before the two entries' lines.
	 */
	public void getShowData(String masterName, Strings strings) {
		strings.add("#" + masterName + " count=" + size());
		for(int i = 0; i < size(); i++) {
			UnitName unitName = get(i);
			unitName.getShowData(strings);
		}
	}
	
}
