/*
 * Static helpers shared by the windows: file searches, reading and writing MakeNewAppli.ini and
 * InstanceAppli.ini, and MySQL steps of the creation of an application.
 */
package bernard.web;

import bernard.sql.OuvrirConnexionSql;

import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Every member is static. MakeNewAppli.ini, InstanceAppli.ini and the include folder are resolved
 * against the working directory.
 */
public class Outils {

	// Enlève tous les blancs ; renvoie le littéral "" pour une chaîne nulle ou vide
	public static String Trim(String s) {
		if (s == null) return "";
		// The pattern \s removes every whitespace character, inner ones included, so " 80 80 "
		// gives "8080".
		String t = s.replaceAll("\\s", "");
		// Handing back the literal makes every blank result the same interned object, and
		// CreerTables compares against it by reference.
		if (t.length() == 0) return "";
		return t;
	}

	// Recherche récursive d'un fichier, null si non trouvé
	public static String ChercheFichier(String dir, String nom) {
		// listFiles gives null when dir is missing, is not a directory or cannot be read, and that
		// branch then counts as not found.
		File[] files = new File(dir).listFiles();
		if (files == null) return null;
		// The files of a directory are checked before any subdirectory is entered, so a match here
		// wins over deeper ones. Among subdirectories, the first in listFiles order that holds a
		// match wins.
		for (File f : files) {
			if (f.isFile() && f.getName().equals(nom)) return f.getPath();
		}
		for (File f : files) {
			if (f.isDirectory()) {
				String r = ChercheFichier(f.getPath(), nom);
				if (r != null) return r;
			}
		}
		return null;
	}

	// Valeur de la première ligne non commentée commençant par la directive
	private static String ChercheDirective(String fichier, String directive) {
		try {
			// Lines are trimmed, and the directive must be followed by a space. So for Listen,
			// "Listen 8080" gives "8080", while "#Listen 80" and "ListenBacklog 5" are skipped. An
			// IOException prints a trace and yields null.
			for (String ligne : Files.readAllLines(Paths.get(fichier), StandardCharsets.ISO_8859_1)) {
				String l = ligne.trim();
				if (l.startsWith(directive + " ")) return l.substring(directive.length()).trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This does the same lookup as ChercheRoot(String, String); the two differ only by name.
	 */
	public static String CherchePort(String fichier, String directive) {
		return ChercheDirective(fichier, directive);
	}

	public static String ChercheRoot(String fichier, String directive) {
		return ChercheDirective(fichier, directive);
	}

	// Valeur de la première ligne du fichier ini contenant la balise, jusqu'à "/>"
	private static String LitIni(String balise) {
		try {
			// Only the first line holding the tag counts, and the value runs up to the first "/>"
			// of that line. A missing or unreadable file yields null without a trace.
			for (String ligne : Files.readAllLines(Paths.get("MakeNewAppli.ini"), StandardCharsets.ISO_8859_1)) {
				if (ligne.indexOf(balise) >= 0)
					return ligne.substring(ligne.indexOf(balise) + balise.length(), ligne.indexOf("/>"));
			}
		} catch (IOException e) {
		}
		return null;
	}

	public static String ChercheRoot() {
		// trim cuts the space before "/>", so "<DocumentRoot www />" gives "www".
		String root = LitIni("<DocumentRoot ");
		return root == null ? null : root.trim();
	}

	public static String CherchePort1() {
		// Trim removes all blanks, so "<Port 8080 />" gives "8080". With no Port line, Trim turns
		// the null into "".
		return Trim(LitIni("<Port "));
	}

	public static boolean ChercheRep(String root, String rep) {
		// Returns true only when the path exists and is a directory.
		return new File(root, rep).isDirectory();
	}

	// Dossier "wamp..." à la racine du disque système
	public static String cherche_wamp() {
		// If SystemDrive is unset, "C:" is used. Only entries directly at the drive root are
		// looked at, and the first directory starting with "wamp" in listFiles order is returned.
		String disque = System.getenv("SystemDrive");
		if (disque == null) disque = "C:";
		File[] files = new File(disque + File.separator).listFiles();
		if (files == null) return null;
		for (File f : files) {
			if (f.isDirectory() && f.getName().startsWith("wamp")) return f.getPath();
		}
		return null;
	}

	public static String cherche_program() {
		// Returns null when ProgramFiles is not set.
		return System.getenv("ProgramFiles");
	}

	public static String[] RechercherAppli() {
		List<String> appli = new ArrayList<String>();
		try {
			for (String ligne : Files.readAllLines(Paths.get("MakeNewAppli.ini"), StandardCharsets.ISO_8859_1)) {
				// 13 is the length of "<Appli nom : ", and the value ends at the last "/>". So
				// "<Appli nom : demo,R,rep_demo,8080/>" yields "demo,R,rep_demo,8080": name, root,
				// folder and port, the order CreerAppliIni writes and callers split. Results keep
				// the file's line order.
				if (ligne.indexOf("<Appli nom : ") >= 0)
					appli.add(ligne.substring(ligne.indexOf("<Appli nom : ") + 13, ligne.lastIndexOf("/>")));
			}
		} catch (IOException e) {
		}
		return appli.toArray(new String[0]);
	}

	private static boolean AjouteLignes(String fichier, boolean ajout, String... lignes) {
		try {
			// ajout true appends; false empties the file first. Text uses the platform default
			// charset. Only a failure to open the file reaches the catch, because PrintWriter
			// signals write errors through checkError, not by exception.
			PrintWriter fs = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fichier, ajout))));
			for (String ligne : lignes) fs.println(ligne);
			fs.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean CreerAppliIni(String nom, String root, String rep, String port) {
		// Each call appends one line. A repeated name gets a second line, and callers that scan in
		// order match the first.
		return AjouteLignes("MakeNewAppli.ini", true, "<Appli nom : " + nom + "," + root + "," + rep + "," + port + "/>");
	}

	// L'application devient l'application en cours
	public static void CreerInstanceApplication(String nom) {
		// The first entry with this name wins. If no entry matches, InstanceAppli.ini is left as
		// it was.
		for (String appli : RechercherAppli()) {
			String[] champs = appli.split(",");
			if (champs[0].equals(nom)) {
				String root = champs[1];
				// A separator is added when missing, so root "www" and folder "demo" join as "www"
				// + separator + "demo".
				if (!root.endsWith(File.separator)) root = root + File.separator;
				// With ajout false, the file ends up holding only these two lines, which replace
				// any previous current application.
				AjouteLignes("InstanceAppli.ini", false, "<Appli root : " + root + champs[2] + "/>", "<Appli nom : " + nom + "/>");
				return;
			}
		}
	}

	public static String RechercherUrl() {
		String nom = "";
		try {
			// If the read fails, nom stays empty, matches no entry, and the default URL is
			// returned.
			nom = LitDirAppli.LitNomAppli();
		} catch (IOException e) {
		}
		for (String appli : RechercherAppli()) {
			String[] champs = appli.split(",");
			if (champs[0].equals(nom)) return "http://localhost:" + Trim(champs[3]) + "/" + champs[2] + "/";
		}
		return "http://localhost/";
	}

	// { ident, password, mail, nom, prenom }
	public static String[] RechercherAdmin() {
		String[] admin = new String[5];
		String ligne = LitIni("<Administrateur : ");
		if (ligne != null) {
			// The limit -1 keeps trailing empty fields, so a line ending in an empty field still
			// counts five fields.
			String[] c = ligne.split(",", -1);
			if (c.length >= 5) {
				// The ini order is nom, prenom, ident, password, mail, and it is rearranged into
				// the order given above. With fewer than five fields, every slot stays null.
				admin[0] = c[2]; admin[1] = c[3]; admin[2] = c[4]; admin[3] = c[0]; admin[4] = c[1];
			}
		}
		return admin;
	}

	public static String[] RechercherTheme() {
		List<String> themes = new ArrayList<String>();
		File[] files = new File("include").listFiles();
		if (files != null) {
			for (File f : files) {
				// "style.css." is 10 characters, so "style.css.bleu" gives theme "bleu".
				// "style.css" itself lacks the final dot and is skipped. A missing include folder
				// gives an empty array.
				if (f.getName().startsWith("style.css.")) themes.add(f.getName().substring(10));
			}
		}
		return themes.toArray(new String[0]);
	}

	public static String[] RechercherPolice() {
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}

	private static void Liste(String titre, String[] liste) {
		JFrame f = new JFrame(titre);
		f.setSize(400, 500);
		f.setLocationRelativeTo(null);
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		f.add(new JScrollPane(new JList<String>(liste)));
		f.setVisible(true);
	}

	public static void liste_fontes() {
		Liste("Polices", RechercherPolice());
	}

	public static void liste_repertoires() {
		List<String> reps = new ArrayList<String>();
		String root = ChercheRoot();
		// No DocumentRoot line, or a root that cannot be listed, gives an empty window rather than
		// an error.
		File[] files = root == null ? null : new File(root).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) reps.add(f.getName());
			}
		}
		Liste("Répertoires", reps.toArray(new String[0]));
	}

	public static boolean TesteSiBaseExiste(String base, String hote, String ident, String password) {
		try {
			// The empty last argument connects without selecting a database, since the schema
			// query needs none.
			Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1(hote, "", ident, password, "");
			if (cn == null) return false;
			PreparedStatement ps = cn.prepareStatement("SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = ?");
			ps.setString(1, base);
			ResultSet rs = ps.executeQuery();
			boolean existe = rs.next();
			cn.close();
			return existe;
		} catch (ClassNotFoundException | SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean CreerBase(String base, String hote, String ident, String password) {
		try {
			Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1(hote, "", ident, password, "");
			if (cn == null) return false;
			// MySQL rejects a name that already exists with an SQLException, which ends in false.
			cn.createStatement().executeUpdate("CREATE DATABASE `" + base + "`");
			cn.close();
			return true;
		} catch (ClassNotFoundException | SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	// Exécute le script SQL de l'application copiée dans la base
	public static boolean CreerTables(String base, String hote, String ident, String password, String root, String rep) {
		try {
			// The script is the copy inside the application folder. InitialiserSql rewrites this
			// same file, so its markers carry values only if it ran first.
			String script = new String(Files.readAllBytes(Paths.get(root, rep, "include", "tables.sql")), StandardCharsets.UTF_8);
			Connection cn = OuvrirConnexionSql.OuvrirConnexionSql1(hote, "", ident, password, base);
			if (cn == null) return false;
			Statement st = cn.createStatement();
			// Statements are cut at every semicolon, so no statement or string in the script may
			// contain one. The reference test drops blank pieces, such as the text after the last
			// semicolon. A failing statement ends the loop with false, and the statements already
			// run stay applied.
			for (String requete : script.split(";")) {
				if (Trim(requete) != "") st.executeUpdate(requete);
			}
			cn.close();
			return true;
		} catch (ClassNotFoundException | SQLException | IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	// Remplace dans un fichier de l'application chaque marque par sa valeur
	private static boolean Remplace(String fichier, String[] marques, String[] valeurs) {
		try {
			String texte = new String(Files.readAllBytes(Paths.get(fichier)), StandardCharsets.UTF_8);
			// Replacements are literal, not regex, hit every occurrence and run in array order, so
			// a value containing a later marker gets replaced too. valeurs needs at least as many
			// entries as marques. A null value throws NullPointerException, which is not caught
			// here.
			for (int i = 0; i < marques.length; i++) texte = texte.replace(marques[i], valeurs[i]);
			// The whole file is rewritten in UTF-8.
			Files.write(Paths.get(fichier), texte.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean InitialiserConnexionPhp(String root, String rep, String base, String hote, String ident, String password) {
		// Markers and values are paired by position: %HOTE% takes hote, %BASE% takes base and
		// %REP% takes rep.
		return Remplace(Paths.get(root, rep, "include", "connexion.php").toString(),
				new String[] { "%HOTE%", "%IDENT%", "%PASSWORD%", "%BASE%", "%REP%" },
				new String[] { hote, ident, password, base, rep });
	}

	public static boolean InitialiserSql(String root, String rep, String port, String ident, String password, String nom, String prenom, String mail) {
		return Remplace(Paths.get(root, rep, "include", "tables.sql").toString(),
				new String[] { "%IDENT%", "%PASSWORD%", "%NOM%", "%PRENOM%", "%MAIL%" },
				new String[] { ident, password, "" + nom, "" + prenom, mail });
	}
}
