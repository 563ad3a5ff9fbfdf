/*
 * Three sort choices for a column: none, ascending or descending.
 */
package bernard.sql;

public enum TriAZ {
	  Sans , Ascendant , Descendant;
}
