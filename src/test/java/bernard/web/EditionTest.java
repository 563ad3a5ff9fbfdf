/*
 * Exercises the Edition windows and RechercherCouleurTitre on a copy of AppliGenerique that the
 * @Before method makes the current application. Cases cover the title editor driven through its
 * buttons and colour chooser, and setter and getter round trips on style.css. They include sheets
 * where the title rule shares the file or straddles the first 1024 bytes. Further cases cover
 * theme creation and use, the index.php title in a Cp1252 page, the small input windows, and the
 * font and folder lists of Outils.
 */
package bernard.web;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.colorchooser.AbstractColorChooserPanel;

import org.junit.Before;
import org.junit.Test;

/** Menu "Edition" : titre, couleurs et thèmes de l'application en cours */
public class EditionTest extends Utilisateur {

	@Before
	public void applicationEnCours() throws Exception {
		assertTrue(Copier.CopierGenerique1("AppliGenerique", "demo", www.toString()));
		// These lines follow the format CreerInstanceApplication writes: the application folder,
		// then the name.
		Files.write(Paths.get("InstanceAppli.ini"), Arrays.asList("<Appli root : " + www.resolve("demo") + "/>", "<Appli nom : demo/>"));
	}

	@Test
	public void modifierLesCouleursDuTitre() throws Exception {
		ouvre(() -> new ModifierCouleursTitre(""));
		// chaque rangée est ouverte deux fois : un clic n'agit qu'une fois
		clique(null, "Modifier la largeur du titre");
		clique(null, "Modifier la largeur du titre");
		clique(null, " - ");
		clique(null, " - ");
		clique(null, "Modifier les angles arrondis");
		clique(null, "Modifier les angles arrondis");
		clique(null, " + ");
		clique(null, "Modifier l'ombrage");
		clique(null, "Modifier l'ombrage");
		clique(null, " + ");
		clique(null, "Modifier la couleur du fond");
		javax.swing.JOptionPane couleur = boite("Choisissez une couleur");
		// The colour is set through the chooser's selection model rather than by clicking in the
		// palette.
		composants(couleur, AbstractColorChooserPanel.class).get(0).getColorSelectionModel().setSelectedColor(new Color(0x12, 0x34, 0x56));
		valide(couleur);
		clique(null, "Modifier l'intitule du titre");
		// The text goes to the window that holds the Enregistre button.
		saisit(SwingUtilities.getWindowAncestor(bouton(null, "Enregistre")), "Mon site");
		clique(null, "Enregistre");
		clique(null, "Sauvegarder");
		assertEquals("Sauvegarde bien effectuée", message());
		assertEquals("590px", RechercherCouleurTitre.getLongueurTitre(""));
		assertEquals(9, RechercherCouleurTitre.getRadiusTitre(""));
		assertEquals("#123456", RechercherCouleurTitre.getCouleurTitre(""));
		assertEquals("Mon site", RechercherCouleurTitre.getIntituleTitre());
		assertArrayEquals(new int[] { 4, 4 }, RechercherCouleurTitre.getOmbreTitre(""));
	}

	/** Feuille où le titre n'est pas seul : les autres règles restent telles quelles */
	@Test
	public void seuleLaRegleDuTitreEstModifiee() throws Exception {
		String regles = "div h1 {\n\tbackground-color: #808080;\n\tcolor : #FFFFFF;\n\theight: 40px;\n}\n";
		String autre = "p {\n\twidth: 300px;\n\tfont-family: Courier;\n\tborder-radius: 4px;\n\tbox-shadow: #000 1px 1px 1px;\n}\n";
		// la couleur du texte du titre est à cheval sur les 1024 premiers octets
		String css = "/*" + blancs(1015 - regles.indexOf("#FFFFFF")) + "*/\n" + regles + autre;
		Files.write(www.resolve("demo/include/style.css"), css.getBytes(StandardCharsets.ISO_8859_1));
		assertEquals("#FFFFFF", RechercherCouleurTitre.getCouleurFontTitre(""));
		RechercherCouleurTitre.setCouleurFontTitre("#00FF00");
		// Each setter is followed by Copier.Copier on the sheet before the next change or read.
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setFontTitre("Verdana");
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setLargeurTitre("500px");
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setRadiusTitre(5);
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setOmbreTitre(new int[] { 2, 3 });
		Copier.Copier("include/style.css");
		String resultat = lit(www.resolve("demo/include/style.css"));
		// The title rule must still start on its own line.
		assertTrue(resultat.contains("\ndiv h1 {\n"));
		// The following rule must come through unchanged at the end.
		assertTrue(resultat.endsWith(autre));
		assertEquals("#808080", RechercherCouleurTitre.getCouleurTitre(""));
		assertEquals("#00FF00", RechercherCouleurTitre.getCouleurFontTitre(""));
		assertEquals(5, RechercherCouleurTitre.getRadiusTitre(""));
		assertArrayEquals(new int[] { 2, 3 }, RechercherCouleurTitre.getOmbreTitre(""));
		// une page sans couleur de fond laisse celle du titre
		Files.write(www.resolve("demo/include/style.css"), "body { margin: 0; }\nh1 {\n\tbackground-color: #808080;\n}\n".getBytes());
		RechercherCouleurTitre.setCouleurPage("#EEEEEE");
		Copier.Copier("include/style.css");
		assertEquals("#808080", RechercherCouleurTitre.getCouleurTitre(""));
	}

	@Test
	public void creerEtAppliquerUnThemeEtUnePolice() throws Exception {
		// The finally removes the theme file from the working directory's include folder even when
		// an assertion fails, so RechercherTheme does not list vert afterwards.
		try {
			ouvre(() -> new ModifierCouleursTitre(""));
			clique(null, "Créer un thème");
			// This first opening is cancelled and must not create a theme.
			clique(fenetre("Theme"), "Annuler");
			clique(null, "Créer un thème");
			Window d = fenetre("Theme");
			saisit(d, "vert");
			clique(d, "Sauvegarder");
			assertEquals("Thème créé avec succès", message());
			assertEquals(lit(www.resolve("demo/include/style.css")), lit("include/style.css.vert"));
			clique(null, "Appliquer un thème");
			d = fenetre("Appliquer un thème");
			// This relies on an existing theme named bleu whose title colour is #3366CC.
			choisit(d, "bleu");
			clique(d, "OK");
			clique(null, "Modifier la police de caractères");
			d = fenetre("Modifier la police de caractères");
			choisit(d, "Serif");
			clique(d, "OK");
			clique(null, "Sauvegarder");
			assertEquals("Sauvegarde bien effectuée", message());
			assertEquals(RechercherCouleurTitre.getCouleurTitre("bleu"), RechercherCouleurTitre.getCouleurTitre(""));
			assertEquals("#3366CC", RechercherCouleurTitre.getCouleurTitre(""));
			// The chosen family is put before the existing fallback list.
			assertEquals("Serif,Arial, Helvetica, sans-serif", RechercherCouleurTitre.getFontTitre(""));
		} finally {
			Files.deleteIfExists(Paths.get("include/style.css.vert"));
		}
	}

	@Test
	public void lesSettersEcriventCeQueLesGettersRelisent() throws Exception {
		// This covers two colours joined by a bar and a negative shadow offset.
		RechercherCouleurTitre.setCouleurTitre("#FF0000|#0000FF");
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setCouleurPage("#EEEEEE");
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setOmbreTitre(new int[] { 5, -2 });
		Copier.Copier("include/style.css");
		RechercherCouleurTitre.setCouleurFontTitre("#00FF00");
		Copier.Copier("include/style.css");
		assertEquals("#FF0000|#0000FF", RechercherCouleurTitre.getCouleurTitre(""));
		assertEquals("#EEEEEE", RechercherCouleurTitre.getCouleurPage(""));
		assertArrayEquals(new int[] { 5, -2 }, RechercherCouleurTitre.getOmbreTitre(""));
		assertEquals("#00FF00", RechercherCouleurTitre.getCouleurFontTitre(""));
		// A single colour must replace the pair entirely.
		RechercherCouleurTitre.setCouleurTitre("#123456");
		Copier.Copier("include/style.css");
		assertEquals("#123456", RechercherCouleurTitre.getCouleurTitre(""));
	}

	@Test
	public void modifierLeTitreDeIndex() throws Exception {
		Thread t = lance(ModifierTitreIndex::new);
		Window d = fenetre("Titre de la page index.php");
		assertEquals("Application", composants(d, javax.swing.JTextField.class).get(0).getText());
		saisit(d, "Accueil");
		clique(d, "Sauvegarder");
		assertEquals("Le titre de la page index.php a été modifié avec succès", message());
		attend(t);
		assertTrue(lit(www.resolve("demo/index.php")).contains("<title>Accueil</title>"));
		// page en Cp1252 dont le titre est à cheval sur les 1024 premiers octets
		String debut = "<html>\n<head>\n<!-- \u00e9t\u00e9";
		// debut is 22 characters, and Cp1252 writes é as one byte, so the padding fills bytes up
		// to 1010. "-->\n" takes bytes 1011 to 1014, "<title>" takes 1015 to 1021 and
		// "Application" takes 1022 to 1032, across 1024.
		Files.write(www.resolve("demo/index.php"), (debut + blancs(1011 - debut.length()) + "-->\n<title>Application</title>\n</head>\n</html>\n").getBytes("Cp1252"));
		t = lance(ModifierTitreIndex::new);
		d = fenetre("Titre de la page index.php");
		assertEquals("Application", composants(d, javax.swing.JTextField.class).get(0).getText());
		saisit(d, "Accueil");
		clique(d, "Sauvegarder");
		assertEquals("Le titre de la page index.php a été modifié avec succès", message());
		attend(t);
		// The accented header must come back with the same bytes after the rewrite.
		assertTrue(lit(www.resolve("demo/index.php")).startsWith(debut + " "));
		assertTrue(lit(www.resolve("demo/index.php")).contains("<title>Accueil</title>"));
	}

	@Test
	public void saisiesDuTitreEtDuTheme() throws Exception {
		ouvre(SaisieTitre::new);
		// The text goes to the window that holds the static field SaisieTitre.titre.
		saisit(SwingUtilities.getWindowAncestor(SaisieTitre.titre), "Mon titre");
		clique(null, "Enregistre");
		assertEquals("Mon titre", SaisieTitre.intitule);
		assertFalse(SaisieTitre.titre.isShowing());
		// sans application en cours, la création du thème échoue : la fenêtre reste ouverte
		Files.delete(Paths.get("InstanceAppli.ini"));
		ouvre(SaisieTheme::new);
		saisit(SwingUtilities.getWindowAncestor(SaisieTheme.titre), "manque");
		clique(null, "Enregistre");
		// No visible dialog titled Information may appear.
		for (Window w : Window.getWindows()) assertFalse(w instanceof java.awt.Dialog && w.isShowing() && "Information".equals(((java.awt.Dialog) w).getTitle()));
		assertTrue(SaisieTheme.titre.isShowing());
	}

	@Test
	public void listesDesPolicesEtDesRepertoires() throws Exception {
		ini("<DocumentRoot " + www + " />");
		ouvre(Outils::liste_fontes);
		assertTrue(elements(fenetre("Polices")).contains("Serif"));
		ouvre(Outils::liste_repertoires);
		assertEquals(Arrays.asList("demo"), elements(fenetre("Répertoires")));
	}

	private static String blancs(int n) {
		// Builds n spaces from a zero-filled array; a negative n throws
		// NegativeArraySizeException.
		return new String(new char[n]).replace('\0', ' ');
	}

	private static java.util.List<Object> elements(Window w) {
		// Reads every item of the first list in the window, in model order.
		JList<?> l = composants(w, JList.class).get(0);
		java.util.List<Object> e = new java.util.ArrayList<Object>();
		for (int i = 0; i < l.getModel().getSize(); i++) e.add(l.getModel().getElementAt(i));
		return e;
	}
}
