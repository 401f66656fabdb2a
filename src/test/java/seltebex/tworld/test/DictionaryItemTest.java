/*
 * Checks that a type created with a parent type reports its parent's label units together with its
 * own.
 */
package seltebex.tworld.test;

import junit.framework.TestCase;

import seltebex.tworld.LabelNameMaster;
import seltebex.tworld.Type;
import seltebex.tworld.TypeDictionary;
import seltebex.tworld.UnitList;

/**
 * TypeDictionary のテストケースです。
 */
public class DictionaryItemTest extends TestCase {

    // ////////////////////////////////////////////////////////
    // パブリックメソッド

    public void testEtc() {
        TypeDictionary dMasetr = TypeDictionary.get();
        LabelNameMaster labelMaster = LabelNameMaster.get();
        // Labels are registered before use because LabelMasterTest shows that get throws
        // IllegalArgumentException for a name never added.
        labelMaster.add("name");
        labelMaster.add("type");
        labelMaster.add("color");

        Type dItem1 = dMasetr.add("dItem1");
        // The second argument makes dItem1 the parent of dItem2.
        Type dItem2 = dMasetr.add("dItem2", dItem1);

        dItem1.addLabelUnit(labelMaster.get("name"), "non named");
        dItem1.addLabelUnit(labelMaster.get("type"), "no type");
        dItem2.addLabelUnit(labelMaster.get("color"), "no color");

        UnitList lpList1 = dItem1.getAllLabelParameterWithParent();
        assertEquals(2, lpList1.size());

        UnitList lpList2 = dItem2.getAllLabelParameterWithParent();
        // The expected 3 is dItem2's own color unit plus dItem1's name and type units, so the
        // parent's units must be included.
        assertEquals(3, lpList2.size());
    }
}
