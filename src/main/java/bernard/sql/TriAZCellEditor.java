/*
 * Table cell editor offering the TriAZ sort choices in a combo.
 */
package bernard.sql;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class TriAZCellEditor extends DefaultCellEditor {
	public TriAZCellEditor() {
		super(new JComboBox(TriAZ.values()));
	}

}
