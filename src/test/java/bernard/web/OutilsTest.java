/*
 * Calls Outils directly, with no window. It reads port and document root from the httpd.conf found
 * under stubs and writes a MakeNewAppli.ini by hand. It then checks that the application,
 * instance, URL, administrator and port lookups read back what was written. The @After method
 * deletes both ini files, since this class does not extend Utilisateur, which would set them
 * aside.
 */
package bernard.web;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

public class OutilsTest {

	@After
	public void nettoie() {
		new File("MakeNewAppli.ini").delete();
		new File("InstanceAppli.ini").delete();
	}

	@Test
	public void httpdConfEtIni() throws Exception {
		String conf = Outils.ChercheFichier("stubs", "httpd.conf");
		assertEquals("8080", Outils.CherchePort(conf, "Listen"));
		assertEquals("\"stubs/wamp64/www\"", Outils.ChercheRoot(conf, "DocumentRoot"));
		Files.write(Paths.get("MakeNewAppli.ini"), "<Port 8080 />\n<DocumentRoot stubs/wamp64/www// />\n<Administrateur : Dupont,Jean,admin,secret,j@x.fr/>\n".getBytes());
		assertTrue(Outils.CreerAppliIni("demo", "stubs/wamp64/www//", "existante", "8080"));
		assertArrayEquals(new String[] { "demo,stubs/wamp64/www//,existante,8080" }, Outils.RechercherAppli());
		Outils.CreerInstanceApplication("demo");
		assertEquals("demo", LitDirAppli.LitNomAppli());
		// The URL takes the folder field existante and the port 8080 of the Appli line named by
		// the instance file.
		assertEquals("http://localhost:8080/existante/", Outils.RechercherUrl());
		assertArrayEquals(new String[] { "admin", "secret", "j@x.fr", "Dupont", "Jean" }, Outils.RechercherAdmin());
		assertTrue(Outils.ChercheRep(Outils.ChercheRoot(), "existante"));
		assertEquals("8080", Outils.CherchePort1());
	}

	@Test
	public void trimEnleveLesBlancs() {
		assertSame("", Outils.Trim("  "));
		assertEquals("#6663px4px", Outils.Trim(" #666 3px 4px"));
	}
}
