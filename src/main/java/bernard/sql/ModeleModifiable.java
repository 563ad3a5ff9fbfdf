/*
 * Swing table model backed by a list of Crit rows, with each row's eleven fields shown as eleven
 * columns in the order of the header array. Tables read cells through getValueAt and write edits
 * back through setValueAt. addCrit and removeCrit change the list and fire the matching row event
 * so that attached tables refresh.
 */
package bernard.sql;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ModeleModifiable extends AbstractTableModel {

	private final List<Crit> crits = new ArrayList<Crit>();
	
	/**
	 * Header i must match case i in both getValueAt and setValueAt.
	 */
	private final String[] entetes = { "Sortie", "Champs", "Agregat", "Alias", "Tri type", "Tri ordre", "Groupe", "Critere", "Or", "Or", "Or"};
	
	public ModeleModifiable(){
		// The model starts with one row, so a table shows that row before any addCrit call.
		crits.add(new Crit(true, "agent", "", "", TriAZ.Ascendant, 0, "", "", "", "", ""));
		}
	@Override
	public int getRowCount() {

		return crits.size();
	}

	@Override
	public int getColumnCount() {

		return entetes.length;
	}
	
	@Override
	public String getColumnName(int columnIndex) {

		return entetes[columnIndex];
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0: return crits.get(rowIndex).isSortie();
		case 1: return crits.get(rowIndex).getChamps();
		case 2: return crits.get(rowIndex).getAgregat();
		case 3: return crits.get(rowIndex).getAlias();
		case 4: return crits.get(rowIndex).getTri();
		case 5: return crits.get(rowIndex).getOrdre();
		case 6: return crits.get(rowIndex).getGroupe();
		case 7: return crits.get(rowIndex).getCritere1();
		case 8: return crits.get(rowIndex).getCritere2();
		case 9: return crits.get(rowIndex).getCritere3();
		case 10: return crits.get(rowIndex).getCritere4();
		default: return null;
		}
	}
	
	@Override
	public Class getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case 0: return Boolean.class;
		case 4: return TriAZ.class;
		default: return Object.class;
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}
	
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// A null edit is ignored and leaves the row unchanged.
		if(aValue == null)
		{	
			return;
		}
		Crit crit = crits.get(rowIndex);
		
		switch (columnIndex) {
		case 0: crit.setSortie((Boolean)aValue);
			break;
		case 1: crit.setChamps((String) aValue);
			break;
		case 2: crit.setAgregat((String) aValue);
			break;
		case 3: crit.setAlias((String) aValue);
			break;
		case 4: crit.setTri((TriAZ)aValue);
			break;
		case 5: crit.setOrdre((Integer)aValue);
			break;
		case 6: crit.setGroupe((String) aValue);
			break;
		case 7: crit.setCritere1((String) aValue);
			break;
		case 8: crit.setCritere2((String) aValue);
			break;
		case 9: crit.setCritere3((String) aValue);
			break;
		case 10: crit.setCritere4((String) aValue);
			break;
		default: break;
		}
	}
	
	public void addCrit(Crit crit)
	{
		crits.add(crit);
		// The new row is always last, so both bounds are size-1. For example, adding to a one-row
		// model announces row 1.
		fireTableRowsInserted(crits.size()-1, crits.size()-1);
	}
	
	public void removeCrit(int rowIndex)
	{
		crits.remove(rowIndex);
		fireTableRowsDeleted(rowIndex, rowIndex);
	}
}
