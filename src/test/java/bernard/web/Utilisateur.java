package bernard.web;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;

/**
 * Base des tests : met de côté les fichiers de travail du répertoire courant et les rend à la fin,
 * et joue l'utilisateur devant les fenêtres (attendre une fenêtre, remplir ses champs, cliquer).
 */
public abstract class Utilisateur {

	private static final String[] FICHIERS = { "MakeNewAppli.ini", "MakeNewAppli.bak", "InstanceAppli.ini",
			"include/style.css", "include/entete.php", "include/index.php" };
	private static final Set<java.awt.Window> VUES = Collections.newSetFromMap(new WeakHashMap<java.awt.Window, Boolean>());
	/** Racine des documents du serveur propre au test */
	protected Path www;

	@Before
	public void garde() throws IOException {
		for (String f : FICHIERS)
			if (Files.exists(Paths.get(f))) Files.move(Paths.get(f), Paths.get(f + ".garde"), StandardCopyOption.REPLACE_EXISTING);
		www = Files.createTempDirectory("www");
	}

	@After
	public void rend() throws Exception {
		EventQueue.invokeAndWait(() -> { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); });
		for (String f : FICHIERS) {
			Files.deleteIfExists(Paths.get(f));
			if (Files.exists(Paths.get(f + ".garde"))) Files.move(Paths.get(f + ".garde"), Paths.get(f));
		}
	}

	public static void ini(String... lignes) throws IOException {
		Files.write(Paths.get("MakeNewAppli.ini"), Arrays.asList(lignes), StandardCharsets.ISO_8859_1);
	}

	public static String lit(Object fichier) throws IOException {
		return new String(Files.readAllBytes(Paths.get(fichier.toString())), StandardCharsets.ISO_8859_1);
	}

	public interface Action {
		void fait() throws Exception;
	}

	/** Lance l'action comme un clic qui ouvre une boîte modale : elle attend l'utilisateur sur son propre fil */
	public static Thread lance(Action action) {
		Thread t = new Thread(() -> { try { action.fait(); } catch (Exception e) { throw new RuntimeException(e); } });
		t.start();
		return t;
	}

	/** Ouvre une fenêtre non modale comme le fait un écouteur de menu */
	public static void ouvre(Action action) throws Exception {
		EventQueue.invokeAndWait(() -> { try { action.fait(); } catch (Exception e) { throw new RuntimeException(e); } });
	}

	public static void attend(Thread t) throws InterruptedException {
		t.join(20000);
		if (t.isAlive()) fail("l'action attend encore l'utilisateur, fenêtres : " + titres());
	}

	/** Fenêtre visible portant ce titre, qui n'a pas encore été rendue */
	public static java.awt.Window fenetre(String titre) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w.isShowing() && titre.equals(titre(w)) && VUES.add(w)) {
					Thread.sleep(100);
					return w;
				}
			}
			Thread.sleep(100);
		}
		fail("pas de fenêtre " + titre + " parmi " + titres());
		return null;
	}

	private static String titre(java.awt.Window w) {
		return w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
	}

	private static List<String> titres() {
		List<String> t = new ArrayList<String>();
		for (java.awt.Window w : java.awt.Window.getWindows()) if (w.isShowing()) t.add(titre(w));
		return t;
	}

	/** Composants de ce type dans l'ordre de la fenêtre */
	public static <T> List<T> composants(Component c, Class<T> type) {
		List<T> liste = new ArrayList<T>();
		if (type.isInstance(c)) liste.add(type.cast(c));
		if (c instanceof Container)
			for (Component e : ((Container) c).getComponents()) liste.addAll(composants(e, type));
		return liste;
	}

	/** Tape les textes dans les champs, dans leur ordre ; null laisse un champ tel quel */
	public static void saisit(Container c, String... textes) throws Exception {
		List<JTextComponent> champs = composants(c, JTextComponent.class);
		EventQueue.invokeAndWait(() -> {
			for (int i = 0; i < textes.length; i++) if (textes[i] != null) champs.get(i).setText(textes[i]);
		});
	}

	public static void choisit(Container c, Object element) throws Exception {
		EventQueue.invokeAndWait(() -> composants(c, JComboBox.class).get(0).setSelectedItem(element));
	}

	/** Bouton visible portant ce texte, dans la fenêtre donnée ou dans n'importe laquelle */
	public static AbstractButton bouton(Container c, String texte) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Component l : c == null ? Arrays.asList(java.awt.Window.getWindows()) : Collections.singletonList(c))
				for (AbstractButton b : composants(l, AbstractButton.class)) if (b.isShowing() && texte.equals(b.getText())) return b;
			Thread.sleep(100);
		}
		fail("pas de bouton " + texte + " parmi " + titres());
		return null;
	}

	public static void clique(Container c, String texte) throws InterruptedException {
		AbstractButton b = bouton(c, texte);
		EventQueue.invokeLater(() -> b.doClick());
		Thread.sleep(200);
	}

	/** Boîte JOptionPane portant ce titre */
	public static JOptionPane boite(String titre) throws InterruptedException {
		return composants(fenetre(titre), JOptionPane.class).get(0);
	}

	/** Clique le bouton de la boîte (son dernier) */
	public static void valide(JOptionPane p) {
		List<AbstractButton> b = composants(p, AbstractButton.class);
		EventQueue.invokeLater(() -> b.get(b.size() - 1).doClick());
	}

	/** Lit le message affiché par Message et le ferme */
	public static String message() throws InterruptedException {
		JOptionPane p = boite("Information");
		valide(p);
		return String.valueOf(p.getMessage());
	}
}
