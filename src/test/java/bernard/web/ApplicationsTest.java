package bernard.web;

import static org.junit.Assert.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import bernard.sql.OuvrirConnexionSql;

/** Menu "Applications" : créer, ouvrir et incorporer des applications */
public class ApplicationsTest extends Utilisateur {

	private void iniServeur(String... autres) throws Exception {
		// Every case starts from these four lines: port 8080, the web root, the MySQL access and
		// the administrator in the field order RechercherAdmin reads.
		String[] lignes = { "<Port 8080 />", "<DocumentRoot " + www + " />", "<MySQL mysql_connect : 'localhost','root',''/>",
				"<Administrateur : Dupont,Jean,admin,secret,j@x.fr/>" };
		// The extra lines are appended after the base lines, so an Appli entry comes last.
		String[] tout = java.util.Arrays.copyOf(lignes, lignes.length + autres.length);
		System.arraycopy(autres, 0, tout, lignes.length, autres.length);
		ini(tout);
	}

	/** Remplit la boîte de création (nom, répertoire, base) et rend le message qui conclut */
	private String creer(String bouton, String... champs) throws Exception {
		// The window is built on its own thread. The concluding message is read before the join,
		// since the thread waits on that message.
		Thread t = lance(CreerAppliDepuisGenerique::new);
		Window d = fenetre("Création d'une application depuis générique");
		saisit(d, champs);
		clique(d, bouton);
		String m = message();
		attend(t);
		return m;
	}

	@Test
	public void creerDepuisGenerique() throws Exception {
		Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1("localhost", "", "root", "", "");
		// The drop leaves the database free, so the creation does not stop on an existing one.
		cn.createStatement().executeUpdate("DROP DATABASE IF EXISTS test_demo");
		iniServeur();
		assertEquals("Application demo créée avec succès", creer("Sauvegarder", "demo", "rep_demo", "test_demo"));
		// The expected entry has the field order CreerAppliIni writes, with the port taken from
		// the Port line.
		assertTrue(lit("MakeNewAppli.ini").contains("<Appli nom : demo," + www + ",rep_demo,8080/>"));
		assertEquals("demo", LitDirAppli.LitNomAppli());
		assertEquals(www.resolve("rep_demo").toString(), LitDirAppli.LitDirAppli());
		assertTrue(lit(www.resolve("rep_demo/include/connexion.php")).contains("mysql_connect('localhost','root','')"));
		ResultSet rs = cn.createStatement().executeQuery("SELECT password, nom, mail FROM test_demo.administrateur WHERE ident='admin'");
		assertTrue(rs.next());
		// The three values come from the administrator line, which RechercherAdmin rearranges.
		assertEquals("secret Dupont j@x.fr", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
		cn.createStatement().executeUpdate("DROP DATABASE test_demo");
		cn.close();
	}

	@Test
	public void chaqueControleArreteLaCreation() throws Exception {
		iniServeur("<Appli nom : prise," + www + ",prise,8080/>");
		Files.createDirectory(www.resolve("occupe"));
		String avant = lit("MakeNewAppli.ini");
		// The cases run in order of the checks. Each one hits a single cause: Annuler, an empty
		// name, a name already in the ini, an existing folder, then an existing database, which
		// shs must be on the server.
		assertEquals("Opération abandonnée", creer("Annuler", "demo", "demo", "test_demo"));
		assertEquals("Veuillez saisir un nom d'application", creer("Sauvegarder", "", "demo", "test_demo"));
		assertEquals("Le nom de l'appli existe déjà. Veuillez recommencer", creer("Sauvegarder", "prise", "demo", "test_demo"));
		assertEquals("Le nom du répertoire existe déjà", creer("Sauvegarder", "demo", "occupe", "test_demo"));
		assertEquals("La base de données existe déjà", creer("Sauvegarder", "demo", "demo", "shs"));
		assertFalse(Files.exists(www.resolve("demo")));
		// None of the refusals adds an entry.
		assertEquals(avant, lit("MakeNewAppli.ini"));
	}

	@Test
	public void ouvrirUneApplication() throws Exception {
		// beta is listed first and alpha second. Choosing beta checks the match by name, and its
		// port 8081 shows up in the URL built by RechercherUrl.
		iniServeur("<Appli nom : beta," + www + ",rep_beta,8081/>", "<Appli nom : alpha," + www + ",rep_alpha,8080/>");
		Thread t = lance(OuvrirApplication::new);
		Window d = fenetre("Ouverture d'une application");
		choisit(d, "beta");
		clique(d, "OK");
		attend(t);
		assertEquals("beta", LitDirAppli.LitNomAppli());
		assertEquals(www.resolve("rep_beta").toString(), LitDirAppli.LitDirAppli());
		assertEquals("http://localhost:8081/rep_beta/", Outils.RechercherUrl());
	}

	@Test
	public void incorporerLesApplicationsExistantes() throws Exception {
		Thread t = lance(IncorporerApplications::new);
		// Before iniServeur runs, no server settings are found, and the search stops at once.
		assertEquals("Impossible de trouver le serveur", message());
		attend(t);
		iniServeur("<Appli nom : connue," + www + ",connue,8080/>");
		for (String rep : new String[] { "connue", "nouvelle", "ignoree", "vide" }) Files.createDirectory(www.resolve(rep));
		t = lance(IncorporerApplications::new);
		// Of the four folders, connue is already registered, so exactly three are offered, one
		// window each.
		for (int i = 0; i < 3; i++) {
			Window d = fenetre("Recherche des applications");
			String propose = composants(d, javax.swing.JTextField.class).get(0).getText();
			assertNotEquals("connue", propose);
			// le nom effacé n'est pas enregistré
			if (propose.equals("vide")) saisit(d, new String(""));
			clique(d, propose.equals("ignoree") ? "Annuler" : "Sauvegarder");
		}
		attend(t);
		String lignes = lit("MakeNewAppli.ini");
		assertTrue(lignes.contains("<Appli nom : nouvelle," + www + ",nouvelle,8080/>"));
		assertFalse(lignes.contains("ignoree"));
		// No entry may be written with an empty name.
		assertFalse(lignes.contains("<Appli nom : ,"));
	}

	@Test
	public void copieDuModeleAvecSesSousRepertoires() throws Exception {
		Path modele = www.resolve("modeles/AppliGenerique");
		Files.createDirectories(modele.resolve("include/js"));
		for (String f : new String[] { "index.php", "include/style.css", "include/js/menu.js" }) Files.write(modele.resolve(f), f.getBytes());
		// The model nests js two levels down, and each file's content is its own relative path, so
		// a misplaced copy shows in the comparison.
		assertTrue(Copier.CopierGenerique1(modele.toString(), "copie", www.toString()));
		for (String f : new String[] { "index.php", "include/style.css", "include/js/menu.js" }) assertEquals(f, lit(www.resolve("copie").resolve(f)));
		// A nested folder must not be flattened into the copy's top level.
		assertFalse(Files.exists(www.resolve("copie/js")));
	}
}
