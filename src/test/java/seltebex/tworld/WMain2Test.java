/*
 * Feeds world script lines one at a time to WMain2.set and checks the text printed by showData.
 * The name, existence, label, level, flag, relation and action masters are shared singletons, so
 * they are cleared around every test. Lines that set cannot read are expected to throw
 * IllegalArgumentException with a given message.
 */
package seltebex.tworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A world script read line by line through WMain2.set and printed by showData. The masters are
 * shared singletons, so each test starts and ends with them cleared.
 */
public class WMain2Test {

    /**
     * Running both before and after each test means every test starts with empty masters and
     * leaves them empty for other test classes in the same JVM.
     */
    @Before
    @After
    public void clearMasters() {
        NameMaster.get().clear();
        ExistenceMaster.get().clear();
        LabelNameMaster.get().clear();
        LevelNameMaster.get().clear();
        FlagMaster.get().clear();
        RelationNameMaster.get().clear();
        ActionMaster.get().clear();
    }

    /**
     * Captures System.out only while showData runs and restores it in finally, even if showData
     * throws.
     */
    private static String show(WMain2 world) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            world.showData();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    public void aScriptBuildsTheWorldAndAnActionChangesLevels() {
        WMain2 world = new WMain2();
        // Comment and blank lines are given to set like any other line and must not throw.
        String[] script = {
            "# comment", "", "wlabel is label", "whp is level", "wmp is level", "wpoison is flag",
            "wattack is action", "wbeast is type", "wbeast labeled wlabel:none", "wbeast ranked whp:10",
            "whero is type extends wbeast", "whero ranked wmp:5", "whero state whp >= 9",
            "whero flagged wpoison", "whero acquire wattack",
            "wattack needlevel wmp >= 1 fromuser", "wattack effect target whp - 3",
            "wattack effect user wmp - 1",
            "walice is existence", "walice as whero", "walice wlabel set Alice",
            "wslime is existence", "wslime as wbeast", "walice use wattack wslime",
        };
        for (int i = 0; i < script.length; i++) world.set(script[i]);

        String shown = show(world);
        // Nine lines declare a name with "is": wlabel, whp, wmp, wpoison, wattack, wbeast, whero,
        // walice and wslime.
        assertTrue(shown, shown.contains("#Name count=9"));
        assertTrue(shown, shown.contains("type.whero has state:level.whp>=9"));
        assertTrue(shown, shown.contains("action.wattack user need level.wmp>=1"));
        assertTrue(shown, shown.contains("existence.walice has label.wlabel(=Alice)"));
        // the state sets alice's hp to 9; the attack costs her 1 mp and takes 3 hp from the slime
        assertTrue(shown, shown.contains("existence.walice has level.whp(=9)"));
        // whero ranks wmp at 5, so one attack leaves 5 - 1 = 4. The slime starts with wbeast's whp
        // of 10, so it ends at 10 - 3 = 7.
        assertTrue(shown, shown.contains("existence.walice has level.wmp(=4)"));
        assertTrue(shown, shown.contains("existence.wslime has level.whp(=7)"));
    }

    @Test
    public void actionShowDataListsItsRelationGroups() {
        WMain2 world = new WMain2();
        String[] script = {
            "whp is level", "wparty is relation", "wheal is action", "action wheal has relation wparty",
            "action wheal need relation wparty level whp >= 1",
            "action wheal effect relation wparty level whp + 5",
        };
        for (int i = 0; i < script.length; i++) world.set(script[i]);

        String shown = show(world);
        assertTrue(shown, shown.contains("action.wheal has relation.wparty"));
        assertTrue(shown, shown.contains("action.wheal need relation.wparty level.whp>=1"));
        assertTrue(shown, shown.contains("action.wheal effect relation.wparty level.whp+5"));
    }

    @Test
    public void badLinesThrowWithTheirReason() {
        WMain2 world = new WMain2();
        // wbad is declared as a level, so lines that use it as a type or as a name with a value
        // must fail.
        world.set("wbad is level");
        String[][] cases = {
            {"wx as wnotype", "wnotype is not type."},
            {"wbad", "wbad"},
            {"wt is type wrong wbad", "wrong is bad param."},
            {"wbad set 3", "[name] [lavel or level] set [value]"},
            {"wt is type extends wmissing", "wmissing is not type."},
        };
        for (int i = 0; i < cases.length; i++) {
            try {
                world.set(cases[i][0]);
                // If set accepts the line, fail throws an AssertionError, which the catch below
                // does not take, so the test fails and names the line.
                fail(cases[i][0]);
            } catch (IllegalArgumentException e) {
                // The message is part of the expected behaviour. For a lone name, the message is
                // the line itself.
                assertEquals(cases[i][1], e.getMessage());
            }
        }
    }
}
