/*
 * "Connexions aux bases" window: lists the connections saved in table connexion of database
 * MakeNewAppli, opens one for editing or a new one through OuvrirSql, and shows the
 * query-criteria grid.
 */
package bernard.sql;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * Reads the saved connections once, when the frame is built; the list is not refreshed while the
 * frame stays open.
 */
public class FenSql extends JFrame {

	/**
	 * Holds one six-string row per saved connection, in the column order of the query below. It is
	 * filled in the same loop as the list names, so a row's index here equals its index in liste.
	 */
	private final List<String[]> connexions = new ArrayList<String[]>();
	private final JList<String> liste;
	private final ModeleModifiable modele = new ModeleModifiable();
	private final JTable tableau = new JTable(modele);

	public FenSql(String titre) {
		super("Connexions aux bases " + titre);
		String[] base = OuvrirConnexionSql.RechercheBaseDonnees();
		List<String> noms = new ArrayList<String>();
		try {
			// base supplies the host, the user and the password, in the positions
			// OuvrirConnexionSql1 takes them, and the database opened is MakeNewAppli. A null
			// connection leaves the list empty without any message.
			Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1(base[0], "", base[1], base[2], "MakeNewAppli");
			if (cn != null) {
				// The column order matches the argument order of OuvrirSql, so the Modifier action
				// passes c[0] to c[5] straight through.
				ResultSet rs = cn.createStatement().executeQuery("SELECT nom_connexion, hote, port, password, ident, database1 FROM connexion ORDER BY nom_connexion");
				while (rs.next()) {
					String[] c = new String[6];
					for (int i = 0; i < 6; i++) c[i] = rs.getString(i + 1);
					connexions.add(c);
					noms.add(c[0]);
				}
				cn.close();
			}
		} catch (ClassNotFoundException | SQLException e) {
			System.out.println("Pas de connexion enregistrée");
		}
		liste = new JList<String>(noms.toArray(new String[0]));
		// JTable uses this editor for every column whose getColumnClass is TriAZ.
		tableau.setDefaultEditor(TriAZ.class, new TriAZCellEditor());

		JButton ouvrir = new JButton("Modifier la connexion");
		JButton nouvelle = new JButton("Nouvelle connexion");
		JButton ajouter = new JButton("Ajouter un critère");
		JButton supprimer = new JButton("Supprimer le critère");
		// One listener serves all four buttons and tells them apart by event source.
		ActionListener ecouteur = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == ajouter)
					modele.addCrit(new Crit(true, "", "", "", TriAZ.Sans, 0, "", "", "", "", ""));
				// getSelectedRow is -1 when no row is selected, so the click then does nothing.
				if (e.getSource() == supprimer && tableau.getSelectedRow() >= 0)
					modele.removeCrit(tableau.getSelectedRow());
				if (e.getSource() == nouvelle) {
					// This frame is closed before the editor opens, and a later FenSql reads the
					// table again.
					dispose();
					new OuvrirSql("", "", "", "", "", "");
				}
				if (e.getSource() == ouvrir && liste.getSelectedIndex() >= 0) {
					// This relies on connexions and liste sharing indexes.
					String[] c = connexions.get(liste.getSelectedIndex());
					dispose();
					new OuvrirSql(c[0], c[1], c[2], c[3], c[4], c[5]);
				}
			}
		};
		JPanel boutons = new JPanel();
		for (JButton b : new JButton[] { ouvrir, nouvelle, ajouter, supprimer }) {
			b.addActionListener(ecouteur);
			boutons.add(b);
		}
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(liste), new JScrollPane(tableau)), BorderLayout.CENTER);
		add(boutons, BorderLayout.SOUTH);
		setSize(900, 400);
		setLocationRelativeTo(null);
		// Closing disposes only this frame and does not end the program.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setVisible(true);
	}
}
