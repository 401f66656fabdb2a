/*
 * Checks that ExistenceMaster, after clear(), holds only the names added to it and answers has()
 * false for any other name.
 */
package seltebex.tworld.test;

import junit.framework.TestCase;

import seltebex.tworld.ExistenceMaster;

/**
 * ExistenceMaster のテストケースです。
 */
public class ItemMasterTest extends TestCase {

    // ////////////////////////////////////////////////////////
    // パブリックメソッド

    public void testEtc() {
	ExistenceMaster master = ExistenceMaster.get();
	master.clear();
	master.add("name");
	master.add("type");
	
	assertEquals(true, master.has("name"));
	assertEquals(true, master.has("type"));
	assertEquals(false, master.has("not"));
	assertEquals(2, master.size());
    }
}
