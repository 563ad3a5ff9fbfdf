/*
 * Checks the start-up version check and the demonstration programs. Version pages come from a
 * local process or a one-shot socket thread, reached by setting the JVM http proxy properties, so
 * any plain http URL the code opens goes to them; the @After method clears those properties. The
 * other tests open each demo on the event thread, find its window by title, and inspect tables,
 * pixels painted into an offscreen image, or buttons. The JDBC test needs a reachable MySQL
 * database named shs.
 */
package bernard.web;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JWindow;

import org.junit.After;
import org.junit.Test;
import org.weldevex.wichtounet.jtable.JTableBasiqueAvecModeleStatique;
import org.weldevex.wichtounet.jtable.JTableBasiqueAvecModeleStatiqueObjet;
import org.weldevex.wichtounet.jtable.Sport;

import bernard.sql.OuvrirConnexionSql;

/** Vérification de version au lancement, et les programmes de démonstration */
public class ProgrammesTest extends Utilisateur {

	/** Page de version de l'auteur, servie en proxy HTTP du JVM */
	private static Process pageDeVersion(String version) throws Exception {
		int port;
		// A free port is found by binding to port 0 and closing the socket, then handed to the
		// Python server.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		Process p = new ProcessBuilder("python3", "stubs/version_server.py", "" + port, version).start();
		// Retries a connection every 100 ms, up to about ten seconds, until the server accepts;
		// the loop ends silently if it never does.
		for (int i = 0; i < 100; i++) try (Socket s = new Socket("localhost", port)) { break; } catch (Exception e) { Thread.sleep(100); }
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + port);
		return p;
	}

	/** Page servie une fois en HTTP/1.0 sans longueur annoncée : sa fin est celle du flux */
	private static ServerSocket pageSansLongueur(String page) throws Exception {
		ServerSocket s = new ServerSocket(0);
		new Thread(() -> {
			try (Socket c = s.accept()) {
				BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream()));
				// Skips the request headers up to the blank line that ends them before replying.
				while (!r.readLine().isEmpty()) {}
				// With HTTP/1.0 and no Content-Length the client reads until the socket closes,
				// which happens when try-with-resources closes the connection.
				c.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\n" + page).getBytes());
			} catch (Exception e) {}
		}).start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + s.getLocalPort());
		return s;
	}

	@After
	public void sansProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Looks for an exact label text in any showing window, to tell whether the new-version prompt
	 * appeared.
	 */
	private static boolean affiche(String texte) {
		for (java.awt.Window w : java.awt.Window.getWindows())
			for (JLabel l : composants(w, JLabel.class)) if (w.isShowing() && texte.equals(l.getText())) return true;
		return false;
	}

	@Test
	public void nouvelleVersionProposeeSeulementSiElleDiffere() throws Exception {
		Process p = pageDeVersion("9.9");
		try {
			Thread t = lance(NouvelleVersion::new);
			// Waiting for Annuler ensures the prompt is up before its text is checked.
			bouton(null, "Annuler");
			assertTrue(affiche("La version 9.9 est disponible"));
			clique(null, "Annuler");
			attend(t);
		} finally { p.destroy(); }
		// When the page announces the running version no prompt must appear, so attend alone must
		// see the thread end.
		p = pageDeVersion(Version.getVersion());
		try {
			attend(lance(NouvelleVersion::new));
			assertFalse(affiche("La version " + Version.getVersion() + " est disponible"));
		} finally { p.destroy(); }
		// The same prompt must appear when the version comes from a meta tag on a page whose end
		// is marked only by the closed connection.
		try (ServerSocket s = pageSansLongueur("<html><meta name=\"version\" content=\"9.8\">")) {
			Thread t = lance(NouvelleVersion::new);
			bouton(null, "Annuler");
			assertTrue(affiche("La version 9.8 est disponible"));
			clique(null, "Annuler");
			attend(t);
		}
		try (ServerSocket s = pageSansLongueur("<html>pas de version</html>")) {
			// A page with no version must let the constructor simply return.
			new NouvelleVersion();
		}
	}

	@Test
	public void demoJdbcAfficheLesPersonnesDeLaBase() throws Exception {
		// Its own connection, used only to delete the test row afterwards.
		Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1("localhost", "", "root", "", "shs");
		// nanoTime makes the name unique, so the row can be found in the output and deleted
		// without touching others.
		String nom = "Essai" + System.nanoTime();
		DemoJdbc.sauverEnBase(nom);
		PrintStream sortie = System.out;
		ByteArrayOutputStream lu = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so the rows main prints can be searched, and it is
		// restored in finally even if main throws.
		System.setOut(new PrintStream(lu, true));
		try { DemoJdbc.main(null); } finally { System.setOut(sortie); }
		// The row is deleted before the asserts so a failing assert does not leave it in the base.
		PreparedStatement efface = cn.prepareStatement("DELETE FROM personne WHERE nom = ?");
		efface.setString(1, nom);
		efface.executeUpdate();
		assertTrue(lu.toString().contains("Dupont"));
		assertTrue(lu.toString().contains(nom));
	}

	@Test
	public void tableauxStatiques() throws Exception {
		ouvre(() -> JTableBasiqueAvecModeleStatique.main(null));
		JTable t = composants(fenetre("JTable avec mod\u00e8le statique"), JTable.class).get(0);
		assertEquals(3, t.getRowCount());
		assertEquals("Van de Kampf", t.getValueAt(1, 1));
		assertEquals("Sport", t.getColumnName(2));
		ouvre(() -> JTableBasiqueAvecModeleStatiqueObjet.main(null));
		JTable o = composants(fenetre("JTable avec mod\u00e8le statique et des objets"), JTable.class).get(0);
		// Column 1 must render as a checkbox, and column 2 must hold a Sport value rather than
		// text.
		assertTrue(o.prepareRenderer(o.getCellRenderer(0, 1), 0, 1) instanceof JCheckBox);
		assertEquals(Sport.FOOTBALL, o.getValueAt(1, 2));
	}

	@Test
	public void autresProgrammes() throws Exception {
		ouvre(() -> Ombrage.main(null));
		// Ombrage's frame has an empty title, so fenetre("") finds it.
		Ombrage om = composants(fenetre(""), Ombrage.class).get(0);
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		// Painting into a 200x200 image lets pixels be checked without a screen: (163, 70) must be
		// plain gray and (80, 30) bluer than red.
		om.paintComponent(img.createGraphics());
		assertEquals(Color.GRAY.getRGB(), img.getRGB(163, 70));
		Color haut = new Color(img.getRGB(80, 30));
		assertTrue(haut.getBlue() > haut.getRed());
		File ballon = new File("ballon039.jpg");
		// WindowLancement loads ballon039.jpg from the working directory, so a 40x30 image is
		// written there first and removed once the window is open.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", ballon);
		try { ouvre(() -> WindowLancement.main(null)); } finally { ballon.delete(); }
		boolean lancement = false;
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w instanceof JWindow && w.isShowing() && w.getWidth() > 40)
				lancement |= ((ImageIcon) composants(w, JLabel.class).get(0).getIcon()).getIconWidth() == 40;
		assertTrue(lancement);
		ouvre(() -> bernard.sql.Test.main(null));
		java.awt.Window essai = fenetre("essai");
		assertTrue(bouton(essai, "essai 2").isSelected());
		assertFalse(bouton(essai, "essai 3").isSelected());
		ouvre(() -> bernard.poubelle.Fenetre.main(null));
		fenetre("G\u00e9rer vos conteneur");
		ouvre(() -> bernard.poubelle.Test1.main(null));
		fenetre("Test de Drag'n Drop");
		ouvre(() -> bernard.poubelle.Dessin.main(null));
		assertTrue(fenetre("") instanceof bernard.poubelle.Dessin);
		assertTrue(new FiltreFichierJava().accept(null, "connexion.php"));
		assertFalse(new FiltreFichierJava().accept(null, "index.php"));
		// TestURLConnection reaches the same version page through the proxy and must show the same
		// prompt as NouvelleVersion.
		Process p = pageDeVersion("9.9");
		try {
			Thread t = lance(() -> bernard.poubelle.TestURLConnection.main(null));
			bouton(null, "Annuler");
			assertTrue(affiche("La version 9.9 est disponible"));
			clique(null, "Annuler");
			attend(t);
		} finally { p.destroy(); }
	}

	/** L'exemple du README */
	static class Carre extends drawing.FormDrawable {
		/**
		 * FormDrawable centres the rectangle on the given point: position (50, 40) with size 5x4
		 * gives a top-left corner of (48, 38).
		 */
		Carre(Color c, Point p, Dimension d) { super(c, p, d); }
		public void draw(java.awt.Graphics g) { g.setColor(color); g.fillRect(rect.x, rect.y, rect.width, rect.height); }
	}

	@Test
	public void carreCentreSurSaPosition() {
		Carre carre = new Carre(Color.RED, new Point(50, 40), new Dimension(5, 4));
		assertEquals(new Point(48, 38), carre.getRectangle().getLocation());
		assertEquals(new Point(50, 40), carre.getPosition());
		BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		// On a black image the fill spans x 48 to 52, so (48, 38) is red and (53, 38), just past
		// the right edge, stays black.
		carre.draw(img.getGraphics());
		assertEquals(Color.RED.getRGB(), img.getRGB(48, 38));
		assertEquals(Color.BLACK.getRGB(), img.getRGB(53, 38));
	}
}
