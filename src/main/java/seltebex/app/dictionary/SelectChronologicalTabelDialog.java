/*
 * Declares an empty class with no fields or methods.
 */
package seltebex.app.dictionary;

public class SelectChronologicalTabelDialog
{
}
