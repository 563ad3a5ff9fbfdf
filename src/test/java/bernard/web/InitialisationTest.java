/*
 * Exercises the initialisation dialogs against files in the working directory. Each test writes
 * MakeNewAppli.ini and InstanceAppli.ini through the base class helpers. It opens a dialog either
 * on the event thread with ouvre, or on its own thread with lance when the dialog blocks for
 * input, then fills and clicks it. It compares the rewritten ini lines and the values read back by
 * Outils, OuvrirConnexionSql or LanceIe. Launched programs are observed through the journal file,
 * and every thread started with lance is closed with attend so a still-blocked dialog fails the
 * test.
 */
package bernard.web;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

import bernard.sql.OuvrirConnexionSql;

/** Menus "Initialisation de l'appli" et "Visualisation dans les navigateurs" */
public class InitialisationTest extends Utilisateur {

	/**
	 * Read once when the class loads and shared with FenetreTest, which also clears and reads this
	 * journal.
	 */
	static final String JOURNAL = System.getenv("STUB_LOG");

	/** Lignes écrites par les programmes lancés (les stand-ins de stubs/) */
	static String journal(int lignes) throws Exception {
		// Polls every 100 ms up to 100 times, about ten seconds, until the file exists with at
		// least the requested number of lines, then reads the whole file regardless, so a short
		// result surfaces as a failed comparison in the caller.
		for (int i = 0; i < 100 && (!new File(JOURNAL).exists() || Files.readAllLines(Paths.get(JOURNAL)).size() < lignes); i++) Thread.sleep(100);
		return lit(JOURNAL);
	}

	/**
	 * Opens the server search, checks the detected document root in the second text field of the
	 * window, types the port into the first field and saves.
	 */
	private void serveur(String port) throws Exception {
		ChercheServeur serveur = new ChercheServeur();
		ouvre(serveur::ChercheServeur);
		// The window is found from its Enregistrer button rather than by title; passing null makes
		// bouton search every window.
		Window f = SwingUtilities.getWindowAncestor(bouton(null, "Enregistrer"));
		assertEquals("stubs/wamp64/www", composants(f, JTextField.class).get(1).getText());
		saisit(f, port);
		clique(f, "Enregistrer");
	}

	@Test
	public void initialiserWamp() throws Exception {
		// With no ini yet, the first save creates the file with only the port and root lines.
		serveur("8080");
		assertEquals(Arrays.asList("<Port 8080 />", "<DocumentRoot stubs/wamp64/www// />"), Files.readAllLines(Paths.get("MakeNewAppli.ini")));
		// An extra line is appended so the second save can be shown to keep lines it does not
		// rewrite while the port changes in place to 8081.
		Files.write(Paths.get("MakeNewAppli.ini"), Arrays.asList("<Administrateur : Dupont,Jean,admin,secret,j@x.fr/>"), java.nio.file.StandardOpenOption.APPEND);
		serveur("8081");
		assertEquals("Opération réalisée avec succès", message());
		assertEquals(Arrays.asList("<Port 8081 />", "<DocumentRoot stubs/wamp64/www// />", "<Administrateur : Dupont,Jean,admin,secret,j@x.fr/>"),
				Files.readAllLines(Paths.get("MakeNewAppli.ini")));
		// Both lookups read the saved ini, so they see port 8081 and the root under which
		// existante is found.
		assertEquals("8081", Outils.CherchePort1());
		assertTrue(Outils.ChercheRep(Outils.ChercheRoot(), "existante"));
	}

	/**
	 * InitBrowser1 waits for the user, so it runs on its own thread; one browser is picked,
	 * confirmed and the found list saved before the thread is awaited.
	 */
	private void navigateur(String nom) throws Exception {
		Thread t = lance(InitBrowser1::new);
		Window d = fenetre("Initialisation des navigateurs");
		clique(d, nom);
		clique(d, "OK");
		clique(fenetre("Navigateurs trouvés"), "Enregistrer");
		assertEquals("Navigateurs bien initialisés", message());
		attend(t);
	}

	@Test
	public void initialiserLesNavigateursPuisLesLancer() throws Exception {
		ini("<Appli nom : demo," + www + ",demo,8080/>");
		Files.write(Paths.get("InstanceAppli.ini"), Arrays.asList("<Appli nom : demo/>"));
		// Each call adds one line, so the file ends with the Appli line, then Firefox, then
		// Chrome, then an empty line.
		navigateur("Firefox");
		navigateur("Chrome");
		String programmes = System.getenv("ProgramFiles");
		assertEquals(Arrays.asList("<Appli nom : demo," + www + ",demo,8080/>", "<Firefox : " + programmes + "/Mozilla Firefox/firefox.exe/>",
				"<Chrome : " + programmes + "/Google/Chrome/chrome.exe/>", ""), Files.readAllLines(Paths.get("MakeNewAppli.ini")));
		Files.deleteIfExists(Paths.get(JOURNAL));
		// The journal is cleared, and the Firefox launch is awaited alone so its line comes before
		// the Chrome one.
		LanceIe.LanceFirefox();
		journal(1);
		LanceIe.LanceChrome();
		LanceIe.LanceNotePad();
		assertEquals(programmes + "/Mozilla Firefox/firefox.exe http://localhost:8080/demo/\n"
				+ programmes + "/Google/Chrome/chrome.exe http://localhost:8080/demo/\n", journal(2).replaceAll(".*notepad.*\n", ""));
		assertTrue(journal(3).contains("notepad.exe MakeNewAppli.ini"));
		new LanceIe();
		assertEquals("http://localhost:8080/demo/", LanceIe.url.toString());
	}

	@Test
	public void navigateursSansFichierIni() throws Exception {
		// Same steps as navigateur but with no MakeNewAppli.ini, so saving must report the missing
		// file and not create one.
		Thread t = lance(InitBrowser1::new);
		Window d = fenetre("Initialisation des navigateurs");
		clique(d, "Firefox");
		clique(d, "OK");
		clique(fenetre("Navigateurs trouvés"), "Enregistrer");
		assertEquals("Il n'existe pas de fichier MakeNewAppli.ini !!!", message());
		attend(t);
		assertFalse(new File("MakeNewAppli.ini").exists());
	}

	/** Second écran de l'autre fenêtre des navigateurs : ses seules cellules */
	@Test
	public void rechercheDesNavigateursDeuxiemeEcran() throws Exception {
		InitBrowser[] f = new InitBrowser[1];
		ouvre(() -> f[0] = new InitBrowser());
		// The checkbox text starts with a space, and bouton matches text exactly.
		clique(f[0].guiFrame, " Firefox");
		clique(f[0].guiFrame, "Lancer l'initialisation");
		// After the search the first screen's checkbox is no longer inside content, which then
		// holds only the result cells.
		assertFalse(SwingUtilities.isDescendingFrom(f[0].check1, f[0].content));
		assertEquals("Firefox trouvé", composants(f[0].content, JLabel.class).get(0).getText());
		assertTrue(composants(f[0].content, JTextField.class).get(0).getText().endsWith("firefox.exe"));
	}

	@Test
	public void initialiserLesParametresSql() throws Exception {
		// The old MySQL line sits between two others so the test can show it is replaced in place
		// while its neighbours stay.
		ini("<DocumentRoot stubs/wamp64/www// />", "<MySQL mysql_connect : 'ancien','x','y'/>", "<Port 8080 />");
		Thread t = lance(InitSql::new);
		Window d = fenetre("Initialisation accès MySQL");
		// The fields open on defaults rather than the old ini values: host and user filled,
		// password empty, giving "localhost root " once joined.
		assertEquals("localhost root ", composants(d, JTextField.class).get(0).getText() + " "
				+ composants(d, JTextField.class).get(1).getText() + " " + composants(d, JTextField.class).get(2).getText());
		// Null leaves the first two fields as they are; only the password is typed.
		saisit(d, null, null, "secret");
		clique(d, "Sauvegarder");
		assertEquals("Accès MySQL OK", message());
		attend(t);
		assertEquals(Arrays.asList("<DocumentRoot stubs/wamp64/www// />", "<MySQL mysql_connect : 'localhost','root','secret'/>", "<Port 8080 />"),
				Files.readAllLines(Paths.get("MakeNewAppli.ini")));
		// RechercheBaseDonnees reads back the three quoted values of the rewritten line.
		assertArrayEquals(new String[] { "localhost", "root", "secret" }, OuvrirConnexionSql.RechercheBaseDonnees());
		// Without the MySQL and DocumentRoot lines no dialog is looked for; the run goes straight
		// to the error message.
		ini("<Port 8080 />");
		t = lance(InitSql::new);
		assertEquals("Problème dans l'initialistaion. Opération arrêtée", message());
		attend(t);
	}

	@Test
	public void saisirLAdministrateur() throws Exception {
		// An earlier administrator line is there to show that saving replaces it rather than
		// adding a second one.
		ini("<Port 8080 />", "<Administrateur : Ancien,A,a,b,c/>");
		Thread t = lance(AdminSaisie::new);
		Window d = fenetre("Administrateur");
		saisit(d, "Dupont", "Jean", "admin", "secret", "j@x.fr");
		clique(d, "Sauvegarder");
		assertEquals("Données administrateur bien enregistrées", message());
		attend(t);
		assertEquals(Arrays.asList("<Port 8080 />", "<Administrateur : Dupont,Jean,admin,secret,j@x.fr/>"), Files.readAllLines(Paths.get("MakeNewAppli.ini")));
		// RechercherAdmin returns the fields in another order than they are typed: login,
		// password, mail, then the two names.
		assertArrayEquals(new String[] { "admin", "secret", "j@x.fr", "Dupont", "Jean" }, Outils.RechercherAdmin());
		t = lance(AdminSaisie::new);
		// A second run cancelled with Annuler must leave the file exactly as saved, line endings
		// included, which lit checks byte for byte.
		clique(fenetre("Administrateur"), "Annuler");
		assertEquals("Opération abandonnée", message());
		attend(t);
		assertEquals("<Port 8080 />\n<Administrateur : Dupont,Jean,admin,secret,j@x.fr/>\n", lit("MakeNewAppli.ini"));
	}

	@Test
	public void choisirLeRepertoireDeLApplication() throws Exception {
		// The chosen folder is created inside the temporary root that the instance file names as
		// the application root.
		File choisi = Files.createDirectory(www.resolve("demo")).toFile();
		Files.write(Paths.get("InstanceAppli.ini"), Arrays.asList("<Appli root : " + www + "/>"));
		try {
			Thread t = lance(InitDirAppli::new);
			// The chooser title comes from the look and feel, so it is read through UIManager
			// rather than written out.
			JFileChooser choix = composants(fenetre(UIManager.getString("FileChooser.openDialogTitleText")), JFileChooser.class).get(0);
			// Selection and approval run on the event thread, as they would on a user's click.
			EventQueue.invokeLater(() -> { choix.setSelectedFile(choisi); choix.approveSelection(); });
			attend(t);
			// The choice goes to ini/MakeNewAppli.ini, not the ini in the working directory, so
			// the finally block removes that file and then its folder.
			assertEquals("Dir Appli : " + choisi + "\n", lit("ini/MakeNewAppli.ini"));
			t = lance(InitDirAppli::new);
			JFileChooser annule = composants(fenetre(UIManager.getString("FileChooser.openDialogTitleText")), JFileChooser.class).get(0);
			EventQueue.invokeLater(annule::cancelSelection);
			attend(t);
			// Cancelling must leave the earlier choice unchanged.
			assertEquals("Dir Appli : " + choisi + "\n", lit("ini/MakeNewAppli.ini"));
		} finally {
			Files.deleteIfExists(Paths.get("ini/MakeNewAppli.ini"));
			Files.deleteIfExists(Paths.get("ini"));
		}
	}
}
