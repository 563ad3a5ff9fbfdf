package bernard.web;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import bernard.sql.OuvrirConnexionSql;

public class CreationAppliTest {

	@Test
	public void copieInitialiseEtCreeLaBase() throws Exception {
		String root = Files.createTempDirectory("www").toString();
		String base = "test_creation_appli";
		Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1("localhost", "", "root", "", "");
		cn.createStatement().executeUpdate("DROP DATABASE IF EXISTS " + base);
		assertFalse(Outils.TesteSiBaseExiste(base, "localhost", "root", ""));
		assertTrue(Copier.CopierGenerique1("AppliGenerique", "demo", root));
		assertTrue(new File(root, "demo/index.php").isFile());
		assertTrue(Outils.InitialiserConnexionPhp(root, "demo", base, "localhost", "root", ""));
		assertTrue(new String(Files.readAllBytes(Paths.get(root, "demo", "include", "connexion.php"))).contains("mysql_connect('localhost','root','')"));
		assertTrue(Outils.InitialiserSql(root, "demo", "8080", "admin", "secret", "Dupont", "Jean", "j@x.fr"));
		assertTrue(Outils.CreerBase(base, "localhost", "root", ""));
		assertTrue(Outils.TesteSiBaseExiste(base, "localhost", "root", ""));
		assertTrue(Outils.CreerTables(base, "localhost", "root", "", root, "demo"));
		ResultSet rs = cn.createStatement().executeQuery("SELECT nom FROM " + base + ".administrateur WHERE ident='admin'");
		assertTrue(rs.next());
		assertEquals("Dupont", rs.getString(1));
		cn.createStatement().executeUpdate("DROP DATABASE " + base);
		cn.close();
	}
}
