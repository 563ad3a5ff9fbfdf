/*
 * Table model with fixed rows of text held in the model.
 */
package org.weldevex.wichtounet.jtable;

import javax.swing.table.AbstractTableModel;

public class ModeleStatique extends AbstractTableModel {
    /**
     * Every row must hold as many entries as entetes, since the column count comes from the
     * headers alone.
     */
    private final String[][] donnees = {
        {"Johnathan", "Sykes", "Tennis"},
        {"Nicolas", "Van de Kampf", "Football"},
        {"Damien", "Cuthbert", "Natation"}};

    private final String[] entetes = {"Prénom", "Nom", "Sport"};

    public int getRowCount() {
        return donnees.length;
    }

    public int getColumnCount() {
        return entetes.length;
    }

    public String getColumnName(int columnIndex) {
        return entetes[columnIndex];
    }

    /**
     * Indexes straight into the array. With no isCellEditable override, AbstractTableModel keeps
     * every cell read-only.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        return donnees[rowIndex][columnIndex];
    }
}
