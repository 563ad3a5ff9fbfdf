/*
 * Sports a table cell can hold, with RIEN as a further choice.
 */
package org.weldevex.wichtounet.jtable;

public enum Sport {
    TENNIS, FOOTBALL, NATATION, RIEN;
}
