/*
 * Drives the connection screens against a local MySQL server. It saves a connection named
 * essai_test through a blank OuvrirSql and expects the FenSql list to show it. It checks that
 * Ajouter un critère adds exactly one grid row, and that reopening the connection restores its
 * database choice. It then reads the row back from table connexion and deletes it.
 */
package bernard.sql;

import static org.junit.Assert.*;

import java.awt.Window;
import java.sql.Connection;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Test;

import bernard.web.Utilisateur;

/** Menu "Bases de données" : une connexion enregistrée par OuvrirSql est listée par FenSql et rouverte avec sa base */
public class ConnexionsTest extends Utilisateur {

	@Test
	public void enregistrerPuisListerUneConnexion() throws Exception {
		ini("<MySQL mysql_connect : 'localhost','root',''/>");
		Thread t = lance(() -> new OuvrirSql("", "", "", "", "", ""));
		Window d = fenetre("Connexion");
		saisit(d, "essai_test", "localhost", "root", "", "");
		choisit(d, "shs");
		clique(d, "Connexion");
		attend(t);
		// The prefix matches FenSql's title; the frame is expected to appear once the save is
		// done.
		Window f = fenetre("Connexions aux bases ");
		JList<?> liste = composants(f, JList.class).get(0);
		boolean trouve = false;
		// The test passes if any entry equals the name, wherever it sits in the list.
		for (int i = 0; i < liste.getModel().getSize(); i++) trouve |= "essai_test".equals(liste.getModel().getElementAt(i));
		assertTrue(trouve);
		JTable criteres = composants(f, JTable.class).get(0);
		int lignes = criteres.getRowCount();
		clique(f, "Ajouter un critère");
		assertEquals(lignes + 1, criteres.getRowCount());
		// The selection is made on the event thread and waited for, so it is in place before
		// Modifier la connexion reads getSelectedIndex.
		java.awt.EventQueue.invokeAndWait(() -> liste.setSelectedValue("essai_test", false));
		clique(f, "Modifier la connexion");
		Window m = fenetre("Connexion");
		// The first combo box must show the database chosen when saving.
		assertEquals("shs", composants(m, JComboBox.class).get(0).getSelectedItem());
		clique(m, "Annuler");
		Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1("localhost", "", "root", "", "MakeNewAppli");
		java.sql.ResultSet rs = cn.createStatement().executeQuery("SELECT database1 FROM connexion WHERE nom_connexion='essai_test'");
		assertTrue(rs.next());
		assertEquals("shs", rs.getString(1));
		// This cleanup runs only if every assertion passed, so a failed run leaves the essai_test
		// row behind.
		cn.createStatement().executeUpdate("DELETE FROM connexion WHERE nom_connexion='essai_test'");
		cn.close();
	}
}
