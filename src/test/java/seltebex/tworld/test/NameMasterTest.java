/*
 * Checks NameMaster both on its own and as a combined view: testAllMasters adds names only through
 * ExistenceMaster, LabelNameMaster and LevelNameMaster, then expects NameMaster to report every
 * one of them.
 */
package seltebex.tworld.test;

import junit.framework.TestCase;

import seltebex.tworld.ExistenceMaster;
import seltebex.tworld.LabelNameMaster;
import seltebex.tworld.LevelNameMaster;
import seltebex.tworld.NameMaster;

/**
 * NameMaster のテストケースです。
 */
public class NameMasterTest extends TestCase {

    // ////////////////////////////////////////////////////////
    // パブリックメソッド

    public void testEtc() {
	NameMaster master = NameMaster.get();
	master.clear();
	master.add("name");
	master.add("type");
	
	assertEquals(true, master.has("name"));
	assertEquals(true, master.has("type"));
	assertEquals(false, master.has("not"));
	assertEquals(2, master.size());
    }

    // ////////////////////////////////////////////////////////
    // パブリックメソッド

    public void testAllMasters() {
	NameMaster master = NameMaster.get();
	// All four masters are cleared first so that the expected size of 4 counts only the names
	// added in this test.
	master.clear();
	
	ExistenceMaster iMaster = ExistenceMaster.get();
	iMaster.clear();
	LabelNameMaster lMaster = LabelNameMaster.get();
	lMaster.clear();
	LevelNameMaster lvMaster = LevelNameMaster.get();
	lvMaster.clear();
	
	iMaster.add("a");
	lMaster.add("b");
	lvMaster.add("c");
	lvMaster.add("d");
	
	assertEquals(true, master.has("a"));
	assertEquals(true, master.has("b"));
	assertEquals(true, master.has("c"));
	assertEquals(true, master.has("d"));
	assertEquals(false, master.has("not"));
	// 4 = a, b, c and d: one name each from the existence and label masters and two from the level
	// master, with no add call on NameMaster itself.
	assertEquals(4, master.size());
    }
}
