/*
 * Lets the user restyle a website title and writes the result back. The constructor reads the
 * title's colours, size, corner radius, shadow, font and text for a theme through
 * RechercherCouleurTitre. It splits a "first|second" colour into a gradient and opens two windows:
 * a Panneau preview on top and a button window 600 px lower. actionPerformed works out which
 * button fired and edits the shared style fields, then either rebuilds the preview or updates it
 * in place. Saving pushes every field back through RechercherCouleurTitre setters, each followed
 * by a copy of include/style.css.
 */
package bernard.web;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;

/**
 * The style fields below are the single copy of the user's edits: every preview rebuild passes
 * them all to a new Panneau, and saving or creating a theme writes them out. wind holds the
 * preview, frame the main buttons, and frame1 the row of +/- controls for the setting being
 * edited.
 */
public class ModifierCouleursTitre extends JWindow implements ActionListener {
	public JPanel guiFrame; 
	public JPanel guiFrame1; 
	public JPanel guiFrame2;
	public JFrame guiFrame3;
	public JPanel pan2;
	public JLabel labelTitre;
	public Panneau pan;
	public Panneau pan1;
	public String couleur; // couleur du titre ou début de celle du dégradé si elle existe
	public String couleur1; // début du dégradé récupéré dans style.css
	public String width; // Largueur du titre
	public String couleur2 = ""; // fin de dégradé de couleur, si elle existe
	public JButton bouton1;
	public JButton bouton2;
	public JButton bouton3;
	public JButton bouton4;
	public JButton bouton5;
	public JButton bouton6;
	public JButton bouton7;
	public JButton boutonradius;
	public JButton boutonplus;
	public JButton boutonmoins;
	public JButton boutonlargeur;
	public JButton boutonradius1;
	public JButton boutonplus1;
	public JButton boutonmoins1;
	public JButton boutondegrade;
	public JButton boutonombre;
	public JButton boutonTitre1;
	public JButton boutonTitre2;
	public JButton boutonAppliquerTheme;
	public JButton boutonombre2;
	public JButton boutonplusX2;
	public JButton boutonmoinsX2;
	public JButton boutonplusY2;
	public JButton boutonmoinsY2;
	public JButton boutonombreX;
	public JButton boutonombreY;
	public JButton boutonPolice;
	public JButton boutonTheme;
	/**
	 * Used both as the pixel width of every window opened here and as the reference width handed
	 * to Panneau and to pan.setLargeur.
	 */
	public int largeur = 600;
	public int hauteur = 150; // Hauteur du JWindow du haut
	Window wind; // Ce wind sert à afficher la fenêtre du Titre
	Window frame1; // Ce wind sert à afficher la fenêtre des réglages (largeur, angles arrondis, ombrage)
	public Window frame3;
	Window frame;
	String couleur_font_titre;
	String couleur_page;
	public int x; // Position horizontale des fenêtres

	public int y; // Position verticale de la fenêtre du titre
	public int x1;
	public int y1;
	public int width1;
	public int radius;
	public  String intitule;
	public String font_titre;
	public  String height;
	public boolean degrade = false;
	/**
	 * Index 0 is the horizontal and index 1 the vertical shadow offset in pixels. x1 and y1 track
	 * the same two values while the +/- buttons run.
	 */
	public int[] ombre;
	/**
	 * Height of the preview and settings windows; the main button window gets 50 px more to fit
	 * its four rows.
	 */
	public int hauteur_fen_bou = 100;
	private JTextField titre;// Objet JTextField correspondant à l'intitulé du titre

	/**
	 * th names the theme whose values are read. Every button is built and most listeners are
	 * attached here, once, including those of the +/- buttons and of the title dialog, which are
	 * shown later, when their settings row or bouton6 opens them.
	 */
	public ModifierCouleursTitre(String th) throws IOException {
		
		// Modifie les couleurs et la longueur du titre.

		Dimension tailleEcran = Toolkit.getDefaultToolkit().getScreenSize(); // Récup. taille de l'écran 
		int hauteur_ecran = (int) tailleEcran.getHeight();
		int largeur_ecran = (int) tailleEcran.getWidth();
		
		guiFrame = new JPanel();
		bouton1 = new JButton("Sauvegarder");
		bouton2 = new JButton("Modifier la couleur du fond");
		bouton3 = new JButton("Annuler");
		bouton4 = new JButton("Modifier la largeur du titre");
		bouton5 = new JButton("Modifier la couleur du texte");
		bouton6 = new JButton("Modifier l'intitule du titre");
		bouton7 = new JButton("Modifier la couleur de la page");
		boutonplus = new JButton(" + ");
		boutonmoins = new JButton(" - ");
		boutonlargeur = new JButton("    ");
		boutonradius = new JButton("Modifier les angles arrondis");
		boutonplus1 = new JButton(" + ");
		boutonmoins1 = new JButton(" - ");
		boutonradius1 = new JButton("    ");
		boutondegrade = new JButton("Mettre un dégradé de couleur");
		boutonombre = new JButton("Modifier l'ombrage");
		boutonombreX = new JButton("   ");
		boutonombreY = new JButton("   ");
		boutonplusX2 = new JButton(" + ");
		boutonplusY2 = new JButton(" + ");
		boutonmoinsX2 = new JButton(" - ");
		boutonmoinsY2 = new JButton(" - ");
		bouton1.addActionListener(this);
		bouton2.addActionListener(this);
		bouton3.addActionListener(this);
		bouton4.addActionListener(this);
		bouton5.addActionListener(this);
		bouton6.addActionListener(this);
		bouton7.addActionListener(this);
		boutonradius.addActionListener(this);
		boutondegrade.addActionListener(this);
		boutonombre.addActionListener(this);
		boutonplus.addActionListener(this);
		boutonmoins.addActionListener(this);
		boutonplus1.addActionListener(this);
		boutonmoins1.addActionListener(this);
		boutonplusX2.addActionListener(this);
		boutonmoinsX2.addActionListener(this);
		boutonplusY2.addActionListener(this);
		boutonmoinsY2.addActionListener(this);

		titre = new JTextField();
		titre.setPreferredSize(new Dimension(150, 30));
		labelTitre = new JLabel("Modifiez le titre : ");
		pan2 = new JPanel();
		boutonTitre1 = new JButton("Enregistre");
		boutonTitre2 = new JButton("Annuler");
		boutonTitre1.addActionListener(this);
		boutonTitre2.addActionListener(this);
		boutonTheme = new JButton("Créer un thème");
		boutonTheme.addActionListener(this);
		boutonAppliquerTheme = new JButton("Appliquer un thème");
		boutonAppliquerTheme.addActionListener(this);
		boutonPolice = new JButton("Modifier la police de caractères");
		boutonPolice.addActionListener(this);
		pan2.add(labelTitre);
		pan2.add(titre);
		Box b7 = Box.createHorizontalBox();
		b7.add(boutonTitre1);
		b7.add(boutonTitre2);
		pan2.add(b7);
		Font police = new Font("Arial", Font.BOLD, 14); // Nom de la police, style, taille
		titre.setFont(police);
		titre.setForeground(Color.BLUE);

		// The title colour may hold two colours joined by "|", which marks a gradient; the page
		// colour is read separately.
		couleur = RechercherCouleurTitre.getCouleurTitre(th);
		couleur_page = RechercherCouleurTitre.getCouleurPage(th);

		if (couleur == "ABORT")
			return;

		// Example: "#ff0000|#0000ff" gives couleur "#ff0000" and couleur2 "#0000ff". degrade is
		// set so the toggle button shows the remove label from the start.
		if (couleur.indexOf("|") >= 0) {
			couleur1 = couleur.substring(0, couleur.indexOf("|"));
			couleur2 = couleur.substring(couleur.indexOf("|") + 1, couleur.length());
			couleur = couleur1;
			degrade = true;
			boutondegrade.setText("Enlever le dégradé de couleur");
		}
		width = RechercherCouleurTitre.getLongueurTitre(th); // On récupère la longueur du titre dans style.css.
		height = RechercherCouleurTitre.getHauteurTitre(th); // On récupère la hauteur du titre dans style.css.
		intitule = RechercherCouleurTitre.getIntituleTitre();
		font_titre = RechercherCouleurTitre.getFontTitre(th);
		radius = RechercherCouleurTitre.getRadiusTitre(th);
		ombre = RechercherCouleurTitre.getOmbreTitre(th);

		couleur_font_titre = RechercherCouleurTitre.getCouleurFontTitre(th);
		// x1 and y1 copy the shadow offsets so the +/- handlers can clamp them before writing them
		// back into ombre.
		x1 = ombre[0];
		y1 = ombre[1];
		// Returning here happens before any Panneau or Window exists, so for such a site no window
		// appears at all.
		if (height.indexOf("auto") > 0 || height.indexOf("normal") > 0) { // Le site n'est pas aux normes
			new Message("Le site n'est pas aux normes. Opération abandonnée");
			return;
		}

		// On dessine les couleurs du titre dans la fenêtre
		pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
				couleur_font_titre, couleur_page); // Création d'un objet "Panneau" qui colore le Title
		// Centres the windows horizontally and raises the preview 400 px above the vertical
		// centre. On a 1920x1080 screen x = (1920 - 600) / 2 = 660 and y = (1080 - 150) / 2 - 400
		// = 65.
		x = (largeur_ecran - largeur) / 2;
		y = (hauteur_ecran - hauteur) / 2 - 400;

		titre.setText(intitule);
		// The preview window shows pan; later handlers dispose wind and build a new one at the
		// same x and y whenever pan is recreated.
		wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
		wind.setVisible(true);

		Box b4 = Box.createHorizontalBox();
		b4.add(bouton5);
		b4.add(bouton2);
		b4.add(bouton6);
		guiFrame.add(b4);
		Box b5 = Box.createHorizontalBox();
		b5.add(boutonradius);
		b5.add(boutondegrade);
		b5.add(boutonombre);
		guiFrame.add(b5);
		Box b6 = Box.createHorizontalBox();
		b6.add(bouton1);
		b6.add(bouton4);
		b6.add(bouton3);
		b6.add(bouton7);
		Box b8 = Box.createHorizontalBox();
		b8.add(boutonTheme);
		b8.add(boutonAppliquerTheme);
		b8.add(boutonPolice);
		guiFrame.add(b6);
		guiFrame.add(b8);
		// The button window sits at y + 600. Settings rows open at y + 550, so they appear just
		// above it; with y = 65 that is 665 and 615.
		frame = new Window(guiFrame, largeur, x, y + 600, hauteur_fen_bou+50);
		frame.setVisible(true);
	} // fin du constructeur

	class ClavierListener implements KeyListener { // Écouteur clavier du champ de l'intitulé ; aucune action n'est effectuée

		public void keyPressed(KeyEvent event) {
		} // Méthode obligatoire lors de l'implémentation d'un Listener mais qu'on n'utilise pas ici

		public void keyReleased(KeyEvent event) {
		} // Méthode obligatoire lors de l'implémentation d'un Listener mais qu'on n'utilise pas ici

		public void keyTyped(KeyEvent event) {
		} // Méthode obligatoire lors de l'implémentation d'un Listener mais qu'on n'utilise pas ici

		/**
		 * Sleeps the calling thread 100 ms; an interruption is printed and the sleep ends early.
		 */
		private void pause() {

			try { // Requis lors de l'utilisation d'un Thread comme ici

			Thread.sleep(100); // Pause de 100 ms
			} catch (InterruptedException e) {
			e.printStackTrace();
			}
		}

	}

	/**
	 * One handler for every button: each if tests the event source, so exactly one branch runs per
	 * click. Handlers that change colour, font, text or gradient rebuild pan and wind. The width,
	 * radius and shadow handlers instead call a setter on the existing pan and repaint it.
	 */
	public void actionPerformed(ActionEvent event) {

		if (event.getSource() == bouton1) { // Le bouton sauvegarde
			try {
				// frame1 stays null until a settings row has been opened once, so the catch lets
				// this dispose pass on the first save.
				frame1.dispose();
			} catch (NullPointerException n) {
			}
			;
			try {

				// Rejoins a gradient into the "first|second" form the constructor splits, e.g.
				// "#ff0000|#0000ff".
				String couleurTitre = couleur;
				if (couleur2 != "")
					couleurTitre = couleur + "|" + couleur2;
				// Each setter is paired with a Copier.Copier on include/style.css before the next
				// setter runs. An IOException ends the chain: values already written stay written
				// and no success message is shown. Only the title text goes to entete.php instead.
				RechercherCouleurTitre.setCouleurTitre(couleurTitre); // On remplace la couleurTitre par la valeur
																	// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifié dans style.css.
				RechercherCouleurTitre.setCouleurPage(couleur_page); // On remplace la couleur de la page par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setLargeurTitre(width); // On remplace la largeur du titre par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setRadiusTitre(radius); // On remplace les angles arrondis par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setOmbreTitre(ombre); // On remplace ombre par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setCouleurFontTitre(couleur_font_titre);	// On remplace la Couleur du titre par la valeur
																				// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setFontTitre(font_titre);	// On remplace la police du titre par la valeur
																	// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setIntituleTitre(intitule);	// On remplace la Nom du titre par la valeur
																	// sélectionnée par l'utilisateur
				Copier.CopierEntete("include/entete.php"); // Sauvegarde le fichier modifie dans entete.php.
				new Message("Sauvegarde bien effectuée");

			} catch (IOException e) {
				e.printStackTrace();
			}
			;
		}
		
		// Writes the same style values as the save button, except the title text, so the theme is
		// built from the current settings; if one of them fails, no theme is created.
		if (event.getSource() == boutonTheme) { // création d'un thème
			// On sauvegarde d'abord la mise en place
			String couleurTitre = couleur;
			if (couleur2 != "")
				couleurTitre = couleur + "|" + couleur2;
			try {
				RechercherCouleurTitre.setCouleurTitre(couleurTitre); // On remplace la couleurTitre par la valeur
																	// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifié dans style.css.
				RechercherCouleurTitre.setCouleurPage(couleur_page); // On remplace la couleur de la page par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setLargeurTitre(width); // On remplace la largeur du titre par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setRadiusTitre(radius); // On remplace les angles arrondis par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setOmbreTitre(ombre); // On remplace ombre par la valeur
																		// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setCouleurFontTitre(couleur_font_titre);	// On remplace la Couleur du titre par la valeur
																				// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
				RechercherCouleurTitre.setFontTitre(font_titre);	// On remplace la police du titre par la valeur
																	// sélectionnée par l'utilisateur
				Copier.Copier("include/style.css"); // Sauvegarde le fichier modifie dans style.css.
			} catch (IOException e1) {
				e1.printStackTrace();
				return;
			}
			// The dialog is modal, so showZDialog1 returns only once the user closes it. A null
			// result is turned into an empty string by the catch below.
			ZDialogTheme zd = new ZDialogTheme(null, "Theme",true);
			ZDialogInfoTheme zInfo1 = zd.showZDialog1();
			String str;
			try {
				 str = zInfo1.toString();
			}
			catch(NullPointerException n) {str ="";}
			// Both windows are closed while the theme is created and shown again afterwards, also
			// when the dialog was cancelled.
			wind.dispose();
			frame.dispose();
			if (Outils.Trim(str) != ""){
				// The theme name is the text after "Theme : " up to the last newline, so "Theme :
				// bleu\n" gives "bleu".
				String nomtheme = str.substring(str.indexOf("Theme : ") + 8, str.lastIndexOf("\n"));
				try {
					Copier.CreerTheme(nomtheme);
					new Message("Thème créé avec succès");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			wind.setVisible(true);
			frame.setVisible(true);
		}
		
		
		// Picks a new background colour starting from the current one. Color.decode needs a form
		// such as "#rrggbb" and throws NumberFormatException otherwise.
		if (event.getSource() == bouton2) { // Le bouton couleur du fond
			
		try {
			frame1.dispose();
		} catch (NullPointerException n) {
		}
		this.couleur = SelectionCouleur.getCouleur(Color.decode(couleur)); // Programme de sélection d'une couleur
		wind.dispose();
		frame.dispose();	
		// A new Panneau is built because the colour is only passed through the constructor; the
		// old preview window is disposed first.
		pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
		couleur_font_titre, couleur_page); 	// Création d'un objet "Panneau" qui colore le Title
		wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
		wind.setVisible(true);
		frame.setVisible(true);				
		}

		// Closes every window without calling any setter, so nothing is written to style.css.
		if (event.getSource() == bouton3) { // Le bouton Annuler
			wind.dispose();
			frame.dispose();
			try {
				frame1.dispose();
			} catch (NullPointerException n) {
			}
		}

		// Opens the width row: +, a label showing the current width, and -. The button window is
		// closed and rebuilt from guiFrame at the same place after the row.
		if (event.getSource() == bouton4) { // Le bouton modifier la largeur du titre
			frame.dispose();
			try {
				frame1.dispose();
			} catch (NullPointerException n) {
			}

			guiFrame1 = new JPanel();
			Box b5 = Box.createHorizontalBox();
			b5.add(boutonplus);
			b5.add(boutonlargeur);
			b5.add(boutonmoins);
			boutonlargeur.setText(width);
			guiFrame1.add(b5);
			// frame1 is replaced on every settings button, so only one row of +/- controls is open
			// at a time.
			frame1 = new Window(guiFrame1, largeur, x, y + 550, hauteur_fen_bou);
			frame1.setVisible(true);

			frame = new Window(guiFrame, largeur, x, y + 600,hauteur_fen_bou+50);
			frame.setVisible(true);
		}

		// Same flow as the background colour, but for the text colour. The button window is only
		// shown again, not rebuilt.
		if (event.getSource() == bouton5) { // Le bouton modifier la couleur du texte du titre
			try {
				frame1.dispose();
			} catch (NullPointerException n) {
			}
			;
			couleur_font_titre = SelectionCouleur.getCouleur(Color.decode(couleur_font_titre));
			wind.dispose();

			pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
					couleur_font_titre, couleur_page); // Création d'un objet "Panneau" qui colore le Title
			wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
			wind.setVisible(true);
			frame.setVisible(true);

		}

		// Closes the preview and button windows and opens a small centred frame holding the title
		// field and its two buttons. DO_NOTHING_ON_CLOSE means that frame can only be left through
		// those buttons.
		if (event.getSource() == bouton6) { // Le bouton modifier l'intitulé
			wind.dispose();
			frame.dispose();
			try {
				wind.dispose();
				frame1.dispose();
				guiFrame3.dispose();
			} catch (NullPointerException n) {
			}
			;

			// guiFrame3 is recreated on each click while pan2, with its text field, is reused, so
			// earlier typing stays in the field.
			guiFrame3 = new JFrame();
			guiFrame3.setSize(300, 150);
			guiFrame3.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			guiFrame3.setLocationRelativeTo(null);

			titre.addKeyListener(new ClavierListener());
			guiFrame3.add(pan2);

			guiFrame3.setVisible(true);

		}

		// Picks the page colour, which Panneau receives as its last argument, and rebuilds the
		// preview with it.
		if (event.getSource() == bouton7) { // Le bouton couleurPage
			try {
				frame1.dispose();
			} catch (NullPointerException n) {
			}
			couleur_page = SelectionCouleur.getCouleur(Color.decode(couleur_page));
			wind.dispose();
			pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
					couleur_font_titre, couleur_page); // Création d'un objet "Panneau" qui colore le Title
			wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
			wind.setVisible(true);
			frame.setVisible(true);

		}

		// Opens the radius row like the width row; the label shows the radius with a "px" suffix.
		if (event.getSource() == boutonradius) { // Le bouton modifier les angles arrondis du titre
			frame.dispose();
			try {
				frame1.dispose();
			} catch (NullPointerException n) {
			}

			frame = new Window(guiFrame, largeur, x, y + 600,hauteur_fen_bou+50);
			guiFrame1 = new JPanel();
			Box b5 = Box.createHorizontalBox();
			b5.add(boutonplus1);
			b5.add(boutonradius1);
			b5.add(boutonmoins1);
			boutonradius1.setText(radius + "px");
			guiFrame1.add(b5);
			frame1 = new Window(guiFrame1, largeur, x, y + 550, hauteur_fen_bou);
			frame1.setVisible(true);

			frame.setVisible(true);

		}

		// Width must be digits followed by "px". Without "px", indexOf gives -1 and substring
		// throws. Adds 5 while under 600, so 595px becomes 600px and 599px becomes 604px.
		if (event.getSource() == boutonplus) { // Le bouton pour augmenter la largeur du titre
			width1 = Integer.parseInt(width.substring(0, width.indexOf("px")));
			if (width1 < 600)
				width1 = width1 + 5;
			width = width1 + "px";
			frame.setVisible(false);
			// Updates the existing preview in place rather than building a new Panneau. The button
			// window is hidden and shown around the repaint.
			pan.setLargeur(width, largeur);
			pan.repaint();
			boutonlargeur.setText(width);
			frame.setVisible(true);

		}
		// Subtracts 5 while above 6, so 10px becomes 5px and 7px becomes 2px; at 6px or less
		// nothing changes.
		if (event.getSource() == boutonmoins) { // Le bouton pour diminuer la largeur du titre
			width1 = Integer.parseInt(width.substring(0, width.indexOf("px")));
			if (width1 > 6)
				width1 = width1 - 5;
			width = width1 + "px";
			frame.setVisible(false);
			pan.setLargeur(width, largeur);
			pan.repaint();
			boutonlargeur.setText(width);
			frame.setVisible(true);

		}
		// Radius grows by 1 while under 59, so it stops at 59.
		if (event.getSource() == boutonplus1) { // Le bouton pour augmenter les angles arrondis
			if (radius < 59)
				radius = radius + 1;
			frame.setVisible(false);
			pan.setRadius(radius);
			pan.repaint();
			boutonradius1.setText(radius + "px");
			frame.setVisible(true);

		}
		// Radius shrinks by 1 while positive, so it never goes below 0.
		if (event.getSource() == boutonmoins1) { // Le bouton pour diminuer les angles arrondis
			if (radius > 0)
				radius = radius - 1;
			frame.setVisible(false);
			pan.setRadius(radius);
			pan.repaint();
			boutonradius1.setText(radius + "px");
			frame.setVisible(true);

		}

		// Toggles the gradient. Turning it on asks for the second colour; turning it off clears
		// couleur2, so a later save writes a single colour without "|".
		if (event.getSource() == boutondegrade) { // Le bouton dégradé de couleur

			if (degrade == false) {
				// With no second colour yet, the chooser opens on the title colour.
				if (couleur2 == "") // On propose de débuter le dégradé avec la couleur du titre
					couleur2 = couleur;
				couleur2 = SelectionCouleur.getCouleur(Color.decode(couleur2));

				degrade = true;
				wind.dispose();
				pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade,
						ombre, couleur_font_titre, couleur_page);
				wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
				wind.setVisible(true);
				boutondegrade.setText("Enlever le dégradé de couleur");
				frame.setVisible(true);
			}

			else {
				degrade = false;
				couleur2 = "";
				boutondegrade.setText("Mettre un dégradé de couleur");
				frame.setVisible(true);
				wind.dispose();
				pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade,
						ombre, couleur_font_titre, couleur_page);
				wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
				wind.setVisible(true);
				frame.setVisible(true);
			}

		}

		// Opens the shadow row: +, X label and - for the horizontal offset, then the same three
		// for the vertical one. Both labels start from the values held in ombre.
		if (event.getSource() == boutonombre) { // Le bouton ombre du titre
			frame.dispose();
			try {
				frame1.dispose();
			} catch (NullPointerException n) {
			}

			frame = new Window(guiFrame, largeur, x, y + 600, hauteur_fen_bou+50);
			guiFrame1 = new JPanel();
			Box b5 = Box.createHorizontalBox();
			b5.add(boutonplusX2);
			b5.add(boutonombreX);
			b5.add(boutonmoinsX2);
			b5.add(boutonplusY2);
			b5.add(boutonombreY);
			b5.add(boutonmoinsY2);
			boutonombreX.setText(ombre[0] + "px");
			boutonombreY.setText(ombre[1] + "px");
			guiFrame1.add(b5);
			frame1 = new Window(guiFrame1, largeur, x, y + 550, hauteur_fen_bou);
			frame1.setVisible(true);

			frame.setVisible(true);

		}
		// x1 goes up by 1 only while it is 9 or less, so it peaks at 10. The new value is copied
		// into ombre[0] before pan.setOmbre. After the first click the label gains an "X : "
		// prefix, e.g. "X : 4px".
		if (event.getSource() == boutonplusX2) { // Le bouton pour augmenter le décalage horizontal de l'ombre
			if (x1 <= 9)
				x1 = x1 + 1;
			ombre[0] = x1;
			frame.setVisible(false);
			pan.setOmbre(ombre);
			pan.repaint();
			boutonombreX.setText("X : " + x1 + "px");
			frame.setVisible(true);

		}
		// x1 goes down by 1 only while it is -9 or more, so the horizontal offset stays within -10
		// to 10.
		if (event.getSource() == boutonmoinsX2) { // Le bouton pour diminuer le décalage horizontal de l'ombre
			if (x1 >= -9)
				x1 = x1 - 1;
			ombre[0] = x1;
			frame.setVisible(false);
			pan.setOmbre(ombre);
			pan.repaint();
			boutonombreX.setText("X : " + x1 + "px");
			frame.setVisible(true);

		}
		// Same as the horizontal case for y1 and ombre[1], bounded at 10.
		if (event.getSource() == boutonplusY2) { // Le bouton pour augmenter le décalage vertical de l'ombre
			if (y1 <= 9)
				y1 = y1 + 1;
			ombre[1] = y1;
			frame.setVisible(false);
			pan.setOmbre(ombre);
			pan.repaint();
			boutonombreY.setText("Y : " + y1 + "px");
			frame.setVisible(true);

		}
		// y1 goes down only while it is -9 or more, so it bottoms out at -10.
		if (event.getSource() == boutonmoinsY2) { // Le bouton pour diminuer le décalage vertical de l'ombre
			if (y1 >= -9)
				y1 = y1 - 1;
			ombre[1] = y1;
			frame.setVisible(false);
			pan.setOmbre(ombre);
			pan.repaint();
			boutonombreY.setText("Y : " + y1 + "px");
			frame.setVisible(true);

		}

		// Takes the typed text as the new title and rebuilds the preview. The text reaches
		// entete.php only when the save button runs.
		if (event.getSource() == boutonTitre1) { // Le bouton Titre enregistre
			intitule = titre.getText();
			guiFrame3.dispose();
			wind.dispose();

			pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
					couleur_font_titre, couleur_page); // Création d'un objet "Panneau" qui colore le Title
			wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
			wind.setVisible(true);
			frame.setVisible(true);

		}

		// Keeps the previous title and rebuilds the preview as it was before the dialog opened.
		if (event.getSource() == boutonTitre2) { // Le bouton Titre annuler
			guiFrame3.dispose();

			wind.dispose();
			pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
					couleur_font_titre, couleur_page); // Création d'un objet "Panneau" qui colore le Title
			wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
			wind.setVisible(true);
			frame.setVisible(true);

		}
		// Asks for a theme to apply. With a choice, this instance's windows stay closed and a new
		// ModifierCouleursTitre loads that theme. Without one, the current windows are shown
		// again.
		if (event.getSource() == boutonAppliquerTheme) { // On demande quel Thème appliquer
			String str = "";
			ZDialogChoixTheme zd = new ZDialogChoixTheme(null, "Appliquer un thème", true);
			ZDialogInfoChoixTheme zInfo = zd.showZDialog1();
			zd.setVisible(false);
			try {
				 str= zInfo.toString();
			}
			catch (NullPointerException n) {};
			System.out.println(str);
			wind.dispose();
			frame.dispose();
			// On applique le thème choisi
							
			if (Outils.Trim(str) != ""){
				// Takes the text after "Theme : " and drops the last character, so "Theme :
				// bleu\n" gives "bleu".
				String NomTheme = str.substring(str.indexOf("Theme : ") + 8, str.length() - 1);
				System.out.println ("|"+NomTheme+"|");
				 try {
				 new ModifierCouleursTitre (NomTheme);
				 } catch (IOException e) {
				 e.printStackTrace(); }
				
			}
			else {wind.setVisible(true); frame.setVisible(true);};
			
		}
		
		
		// Asks for a font, starting the dialog on the current one. A non-empty answer becomes
		// font_titre and the preview is rebuilt with it; otherwise the windows are shown again
		// unchanged.
		if (event.getSource() == boutonPolice) { // On demande la police de caractères du titre à appliquer
			String str = "";
			ZDialogPolice  zd = new ZDialogPolice (null, "Modifier la police de caractères", true, font_titre);
			ZDialogInfoPolice  zInfo = zd.showZDialog();
			zd.setVisible(false);
			try {
				 str= zInfo.toString();
			}
			catch (NullPointerException n) {};
			System.out.println(str);
			wind.dispose();
			frame.dispose();
			// On applique la police choisie				
			if (Outils.Trim(str) != ""){
				// The font name is cut from the dialog text the same way as a theme name: after
				// "Theme : " and without the last character.
				String NomTheme = str.substring(str.indexOf("Theme : ") + 8, str.length() -1);
				System.out.println ("|"+NomTheme+"|");
				 font_titre=NomTheme;
				 wind.dispose();
				 pan = new Panneau(couleur, width, height, largeur, intitule, font_titre, radius, couleur2, degrade, ombre,
					couleur_font_titre, couleur_page); // Création d'un objet "Panneau" qui colore le Title
				 wind = new Window(pan, largeur, x, y, hauteur_fen_bou); // Place la fenêtre @ position x et y
				 wind.setVisible(true);
				 frame.setVisible(true);

			}
			else {wind.setVisible(true); frame.setVisible(true);};
			
		}		

	}
}
