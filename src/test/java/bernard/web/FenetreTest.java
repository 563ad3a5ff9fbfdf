/*
 * Drives the main window from an ini that declares one application and a Chrome path. It checks
 * the title taken from the instance file and that the menus offer a Chrome preview but no Firefox
 * one. It then clicks the Chrome preview, A propos and Aide items. Finally it checks the launched
 * command in the journal and the version shown in the About box before closing it.
 */
package bernard.web;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.Test;

/** Fenêtre principale : titre, menus selon l'ini, aperçu dans Chrome, A propos */
public class FenetreTest extends Utilisateur {

	@Test
	public void fenetrePrincipale() throws Exception {
		String programmes = System.getenv("ProgramFiles");
		// The Chrome path is built from ProgramFiles so the expected journal line at the end uses
		// the same prefix; no Firefox line is written, which is why that menu item must be absent.
		ini("<Appli nom : demo," + www + ",demo,8080/>", "<Chrome : " + programmes + "/Google/Chrome/chrome.exe/>");
		Files.write(Paths.get("InstanceAppli.ini"), Arrays.asList("<Appli nom : demo/>"));
		// A one-element array lets the lambda run on the event thread hand the window back here,
		// since a local captured by a lambda must be effectively final.
		ZFenetre[] f = new ZFenetre[1];
		ouvre(() -> f[0] = new ZFenetre());
		assertEquals("MakeNewAppliWeb : demo", f[0].getTitle());
		List<String> items = new ArrayList<String>();
		// menuBar is static on ZFenetre, so it is read straight from the class; getItem gives null
		// for entries that are not menu items, such as separators, hence the null check.
		for (int i = 0; i < ZFenetre.menuBar.getMenuCount(); i++) {
			JMenu m = ZFenetre.menuBar.getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++) if (m.getItem(j) != null) items.add(m.getItem(j).getText());
		}
		assertTrue(items.containsAll(Arrays.asList("Listes Polices", "Lister les r\u00e9pertoires", "Choisir le r\u00e9pertoire de l'application", "Apper\u00e7u dans Chrome")));
		assertFalse(items.contains("Apper\u00e7u dans FireFox"));
		// The journal is emptied first so that journal(1) waits for the line written by the Chrome
		// item alone.
		Files.deleteIfExists(Paths.get(InitialisationTest.JOURNAL));
		for (int i = 0; i < ZFenetre.menuBar.getMenuCount(); i++) {
			JMenu m = ZFenetre.menuBar.getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++)
				if (m.getItem(j) != null && (m.getItem(j).getText().equals("Apper\u00e7u dans Chrome") || m.getItem(j).getText().equals("A propos") || m.getItem(j).getText().equals("Aide"))) {
					javax.swing.JMenuItem it = m.getItem(j);
					// Each click runs on the event thread through ouvre, as a menu listener would.
					ouvre(it::doClick);
				}
		}
		assertEquals(programmes + "/Google/Chrome/chrome.exe http://localhost:8080/demo/\n", InitialisationTest.journal(1));
		java.awt.Window apropos = fenetre("A propos");
		boolean version = false;
		// The |= keeps the flag set once any label of the box shows the current version.
		for (JLabel l : composants(apropos, JLabel.class)) version |= l.getText().contains("Version : " + Version.getVersion());
		assertTrue(version);
		clique(apropos, "OK");
		// OK must dispose the box, which leaves it no longer displayable.
		assertFalse(apropos.isDisplayable());
	}
}
