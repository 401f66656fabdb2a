/*
 * Checks that LabelNameMaster hands back, by name, the same label objects that add created, and
 * rejects names it never received.
 */
package seltebex.tworld.test;

import junit.framework.TestCase;

import seltebex.tworld.LabelName;
import seltebex.tworld.LabelNameMaster;

/**
 * LabelNameMaster のテストケースです。
 */
public class LabelMasterTest extends TestCase {

    // ////////////////////////////////////////////////////////
    // パブリックメソッド

    public void testEtc() {
	LabelNameMaster master = LabelNameMaster.get();
	master.clear();
	LabelName label1 = master.add("name");
	LabelName label2 = master.add("type");
	
	assertEquals("name", label1.getName());
	assertEquals("type", label2.getName());
	
	assertEquals(true, master.has("name"));
	assertEquals(true, master.has("type"));
	assertEquals(false, master.has("not"));
	
	// get must return a label equal to the one add returned for that name.
	assertEquals(label1, master.get("name"));
	assertEquals(label2, master.get("type"));
	try {
	    // An unknown name must throw IllegalArgumentException; reaching fail means get returned a
	    // value instead.
	    assertEquals(label2, master.get("not"));
	    fail("IllegalArgumentException()!?");
	}catch(java.lang.IllegalArgumentException e) {
	} 
    }
}
