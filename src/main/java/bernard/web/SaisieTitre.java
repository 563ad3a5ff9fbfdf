/*
 * Builds and shows a title entry window: a text field prefilled with the static intitule and
 * Enregistre/Annuler buttons in two horizontal boxes. On Enregistre, the typed text is stored in
 * intitule, where getTitre can read it, and frame is disposed. The field, the buttons and intitule
 * are static, so every instance shares them and the last saved title prefills the next field.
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

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;

public class SaisieTitre extends JWindow implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Static, so it keeps the last saved title across instances and is the initial text of the
	 * next field.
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
	public SaisieTitre () {

		int largeur=600;
		int hauteur=150;
	    Dimension tailleEcran = Toolkit.getDefaultToolkit().getScreenSize();
	    int hauteur_ecran=(int)tailleEcran.getHeight();
	    int largeur_ecran=(int)tailleEcran.getWidth();

	    int x = (largeur_ecran-largeur)/2;
	    int y = (hauteur_ecran-hauteur)/2 -200;

	    JPanel guiFrame = new JPanel();
		guiFrame.setSize(300,150);
		
		// With null, the window is centred on the screen.
		setLocationRelativeTo(null);
		bouton1 = new JButton("Enregistre");
		bouton2 = new JButton("Annuler");
		titre = new JTextField(intitule);
		Font police = new Font("Arial", Font.BOLD, 14);
		titre.setFont(police);
		titre.setPreferredSize(new Dimension(150, 30));
		titre.setForeground(Color.BLUE);
       // Logs every key event and pauses 100 ms on the event thread after each one.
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
        // Window receives the panel, the width and the computed position; actionPerformed
        // disposes of it.
        frame = new Window (guiFrame, largeur, x, y, 100);
		guiFrame.setVisible(true);
		frame.setVisible(true);

	}

	
	 /**
	  * Prints the code and character of each key pressed, released or typed, then waits 100 ms
	  * each time.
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
			
			// Only Enregistre copies the field's text into the static intitule before disposing
			// frame; Annuler only disposes it.
			if (evenement.getSource() == bouton1) {
				intitule=titre.getText();
				frame.dispose();
		    }
			if (evenement.getSource() == bouton2) frame.dispose();
		}

	 /**
	  * Returns the static value, so any instance reports the last title saved by any instance.
	  */
	 public String getTitre()
	    {
	      return intitule;
	    }

}
