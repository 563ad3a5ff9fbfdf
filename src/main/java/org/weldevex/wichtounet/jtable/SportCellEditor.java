/*
 * Edits table cells with a combo box listing every Sport in declaration order.
 */
package org.weldevex.wichtounet.jtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class SportCellEditor extends DefaultCellEditor {
    public SportCellEditor() {
        super(new JComboBox(Sport.values()));
    }
}
