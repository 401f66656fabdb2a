/*
 * Checks the dictionary's listing of its knowledge and its renaming of items. The first test reads
 * every knowledge line of the demo dictionary and checks facts, both directions of a relation,
 * dates, periods and the headings of its tables. The other two tests rename an item and check that
 * each place that held the old name now holds the new one, table names included.
 */
package seltebex.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import seltebex.Strings;
import seltebex.date.TinyDate;

public class TinyDictionaryKnowledgeTest {

  @Test
  public void allKnowledgeListsTreesRelationsAndTables(){
    Strings strings = TinyDictionaryDemo.getDemo().getAllKnowledge();
    assertTrue(strings.contains("C言語は、コンピュータ言語です"));
    assertTrue(strings.contains("Kent Beckは、JUnit開発者"));
    assertTrue(strings.contains("JUnitは、Kent Beck開発物"));
    assertTrue(strings.contains("1954年:FORTRANの開発日"));
    assertTrue(strings.contains("1868年から1912年:明治"));
    // Each table is listed once, as a date table or as a period table.
    assertEquals(strings.indexOf("年表:日本近代史"), strings.lastIndexOf("年表:日本近代史"));
    // A table's heading is followed directly by its first entry, so the date line comes right
    // below the heading of its table.
    assertEquals(strings.indexOf("年表:コンピュータ言語の開発小史") + 1, strings.indexOf("1954年:FORTRANの開発日"));
  }

  @Test
  public void renameItemReachesEveryList(){
    TinyDictionary d = new TinyDictionary();
    d.setField("A", "f", "v");
    d.setNote("A", "note");
    d.addTree("P", "A");
    // There are two relations with the same name and A on opposite sides, so after the rename Z is
    // found once on the left and once on the right.
    d.addRelation("A", "x..y", "B");
    d.addRelation("B", "x..y", "A");
    d.setDate("Aの日", TinyDate.load("1990年"));
    d.addDateMetaData("Aの日", "A", "日");
    d.addPeriod("Aの頃", TinyDate.load("1990年"), TinyDate.load("1995年"));
    d.addPeriodMetaData("Aの頃", "A", "頃");

    d.renameItem("A", "Z");

    assertFalse(d.getItemNameSet().contains("A"));
    assertEquals("note", d.getNote("Z"));
    assertEquals("Z", d.getField(0).getItemName());
    assertTrue(d.searchAllChildItemName("P").contains("Z"));
    assertEquals(1, d.getAllRelationItemIsLeft("Z").size());
    assertEquals(1, d.getAllRelationItemIsRight("Z").size());
    // The one date found for Z is "Aの日", whose metadata named A before the rename.
    assertEquals(1, d.getContainDate("Z").length);
    assertEquals("Z", d.getPeriodMetaData("Aの頃", 0).getItemName());
  }

  @Test
  public void renamedTableKeepsItsEntries(){
    TinyDictionary d = TinyDictionaryDemo.getDemo();
    d.renameItem("日本近代史", "近代");
    assertTrue(d.getAllChronologicalTableName().contains("近代"));
    // The demo's 日本近代史 table holds three periods, and all three stay listed under the new table
    // name.
    assertEquals(3, d.getChronologicalTableForPeriod("近代").size());
  }
}
