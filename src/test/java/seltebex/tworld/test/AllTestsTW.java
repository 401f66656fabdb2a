/*
 * Builds one JUnit 3 suite from four test classes, each looked up by its fully qualified name
 * through reflection. Each class object is kept in a static field after its first lookup, so later
 * calls to suite() reuse it and skip the lookup. A class that cannot be found turns the checked
 * ClassNotFoundException into a NoClassDefFoundError, so building the suite fails instead of
 * silently dropping that test class. Classes are added in a fixed order: label, name, dictionary,
 * then item master tests.
 */
package seltebex.tworld.test;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * すべてのテストを実行するためのスイートクラスです。
 */
public class AllTestsTW {
    // ////////////////////////////////////////////////////////
    // モデル

    //テストに関わるクラス達
    static Class labelMasterTestClass;
    static Class nameMasterTestClass;
    static Class dictionaryItemTestClass;
    static Class itemMasterTestClass;

    // ////////////////////////////////////////////////////////
    // パブリックメソッド

    /**
     * すべてのテストクラスを一つにして返します。
     */
    public static Test suite() {
        // The string only names the suite in test reports; it does not choose which tests run.
        TestSuite suite = new TestSuite("Test for w2.test");

        //########################
        if (labelMasterTestClass == null) {
            try {
                labelMasterTestClass = Class.forName("seltebex.tworld.test.LabelMasterTest");
            } catch (ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
        // addTestSuite turns every public test method of the class into a test case, and the order
        // of these calls sets the run order.
        suite.addTestSuite(labelMasterTestClass);

        //########################
        if (nameMasterTestClass == null) {
            try {
                nameMasterTestClass = Class.forName("seltebex.tworld.test.NameMasterTest");
            } catch (ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
        suite.addTestSuite(nameMasterTestClass);

        //########################
        if (dictionaryItemTestClass == null) {
            try {
                dictionaryItemTestClass = Class.forName("seltebex.tworld.test.DictionaryItemTest");
            } catch (ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
        suite.addTestSuite(dictionaryItemTestClass);

        //########################
        if (itemMasterTestClass == null) {
            try {
                itemMasterTestClass = Class.forName("seltebex.tworld.test.ItemMasterTest");
            } catch (ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
        suite.addTestSuite(itemMasterTestClass);

        return suite;
    }
}
