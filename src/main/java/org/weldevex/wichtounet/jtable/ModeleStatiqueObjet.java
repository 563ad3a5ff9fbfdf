/*
 * Table model with fixed rows of typed objects: text, a Boolean and a Sport.
 */
package org.weldevex.wichtounet.jtable;

import javax.swing.table.AbstractTableModel;

public class ModeleStatiqueObjet extends AbstractTableModel {
    /**
     * Each column must keep one type in every row, because the column class is taken from row 0.
     */
    private final Object[][] donnees = {
        {"Johnathan", Boolean.TRUE, Sport.TENNIS},
        {"Nicolas", Boolean.FALSE, Sport.FOOTBALL},
        {"Damien", Boolean.TRUE, Sport.NATATION}};

    private final String[] entetes = {"Prénom", "Majeur", "Sport"};

    public int getRowCount() {
        return donnees.length;
    }

    public int getColumnCount() {
        return entetes.length;
    }

    public String getColumnName(int columnIndex) {
        return entetes[columnIndex];
    }

    public Class<?> getColumnClass(int columnIndex) {
        // The class of row 0's value gives String, Boolean and Sport, and JTable then shows the
        // Boolean column as check boxes. This needs at least one row and no null in row 0.
        return donnees[0][columnIndex].getClass();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return donnees[rowIndex][columnIndex];
    }
}
