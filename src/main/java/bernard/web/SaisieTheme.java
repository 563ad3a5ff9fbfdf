/*
 * Asks for a theme name. A text field prefilled with the static intitule and Enregistre/Annuler
 * buttons are laid out in a panel that is passed to Window, which is shown. On Enregistre, the
 * text is stored in intitule, Copier.CreerTheme builds the theme, a Message reports success and
 * the window is disposed; Annuler disposes it. The buttons, field and intitule are static, so each new instance replaces the previous
 * ones, and the last saved name prefills the next entry.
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
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SaisieTheme extends JFrame implements ActionListener {

	/**
	 * Static, so it keeps the last saved name between windows; getTitre returns it.
	 */
	public static String intitule="";
	boolean envoi;

	static JButton bouton1, bouton2;
	static JTextField titre;
	Window frame;
	private JPanel container = new JPanel();
	public JButton b = new JButton ("OK");
	public static String titre1;

	@SuppressWarnings("deprecation")
	public SaisieTheme () {
		
		System.out.println("Saisie Theme");
		int largeur=600;
		int hauteur=150;
	    Dimension tailleEcran = Toolkit.getDefaultToolkit().getScreenSize();
	    int hauteur_ecran=(int)tailleEcran.getHeight();
	    int largeur_ecran=(int)tailleEcran.getWidth();

	    // Centres horizontally and lifts the window 200 pixels above the vertical centre: on a
	    // 1920×1080 screen, x=(1920-600)/2=660 and y=(1080-150)/2-200=265.
	    int x = (largeur_ecran-largeur)/2;
	    int y = (hauteur_ecran-hauteur)/2 -200;

	    JPanel guiFrame = new JPanel();
		guiFrame.setSize(300,150);
		
		setLocationRelativeTo(null);
		bouton1 = new JButton("Enregistre");
		bouton2 = new JButton("Annuler");
		titre = new JTextField(intitule);
		Font police = new Font("Arial", Font.BOLD, 14);
		titre.setFont(police);
		titre.setPreferredSize(new Dimension(150, 30));
		titre.setForeground(Color.BLUE);
       titre.addKeyListener(new ClavierListener());

        Box b1 = Box.createHorizontalBox();
        b1.add(titre);
      Box b4 = Box.createHorizontalBox();
      b4.add(bouton1);
      b4.add(bouton2);

	    bouton1.addActionListener(this);
		bouton2.addActionListener(this);
		
		guiFrame.add(b1);
        guiFrame.add(b4);
		
        // Window receives the panel, the width and the computed position. The result is kept so
        // that actionPerformed can dispose of it.
        frame = new Window (guiFrame, largeur, x, y, 100);
		guiFrame.setVisible(true);
		frame.setVisible(true);

	}

	
	 /**
	  * Logs every key event with its code and character, then sleeps 100 ms on the event thread,
	  * so each keystroke holds up the interface for that long.
	  */
	 class ClavierListener implements KeyListener {

		   public void keyPressed(KeyEvent event) {

		      System.out.println("Code touche pressée : " + event.getKeyCode() +
		                         " - caractère touche pressée : " + event.getKeyChar());

		      pause();  // Méthode utilisée dans ce programme uniquement pour attendre
		                // un peu entre deux affichages successifs dans la console
		   }

		   public void keyReleased(KeyEvent event) {

		      System.out.println("Code touche relâchée : " + event.getKeyCode() +
		                         " - caractère touche relâchée : " + event.getKeyChar());

		      pause();  // Méthode utilisée dans ce programme uniquement pour attendre
		                // un peu entre deux affichages successifs dans la console
		   }

		   public void keyTyped(KeyEvent event) {

		      System.out.println("Code touche tapée : " + event.getKeyCode() +
		                         " - caractère touche tapée : " + event.getKeyChar());

		      pause();  // Méthode utilisée dans ce programme uniquement pour attendre
		                // un peu entre deux affichages successifs dans la console
		   }

		   private void pause() {
		      try {
		         Thread.sleep(100);  // On interrompt le thread pendant 100 ms
		      }
		      catch (InterruptedException e) {
		         e.printStackTrace();
		      }
		   }
		}
	 
	    public void actionPerformed (ActionEvent evenement) {
			
			// Annuler only disposes the window.
			if (evenement.getSource() == bouton1) {
				intitule=titre.getText();
				try {
					// CreerTheme runs before the message and the disposal, so the window stays
					// open while the theme is built, and after a failure.
					Copier.CreerTheme (intitule);
					new Message("Thème créer avec succès");
					frame.dispose();
				} catch (IOException e) {
					e.printStackTrace();
				}
		    }
			if (evenement.getSource() == bouton2) frame.dispose();
	    }

	 public String getTitre()
	    {
	      return intitule;
	    }

}
