/*
 * Tells the user that a given version is available and offers to open the download page in the
 * system browser. The constructor builds the window, and initComponent2 shows it at its end, so
 * for a modal dialog construction itself blocks until a button hides it. Télécharger asks
 * java.awt.Desktop to browse a fixed page, logs any failure and hides the dialog either way.
 * Annuler only hides it, and nothing is returned to the caller.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Menu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialogue proposant le téléchargement
 * de la dernière version.
 */
@SuppressWarnings("serial")
public class ZDialogTelechargement extends JDialog {

   private JButton cancelBouton;
   private JButton okBouton1;
   JTextField nomtheme1;

   /**
    * Constructeur du dialogue, qui s'affiche aussitôt
    * 
    * @param parent
    *            fenêtre parente
    * @param version
    *            version disponible
    * @param modal
    *            dialogue modal ou non
    */
   public ZDialogTelechargement(JFrame parent, String version, boolean modal) {
      // No title is given, so the title bar stays empty.
      super(parent,  modal);
      setSize(400, 220);
      this.setLocationRelativeTo(null); 
      this.setResizable(false);
      // Title-bar closing is ignored; the two buttons hide the dialog.
      this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      initComponent2(version);
   }

   /**
    * Interface se mettant à l'écoute
    * et réalisant une action lorsqu'un événement
    * se produit
    * */
   class StateListener implements ActionListener {
      public void actionPerformed(ActionEvent e) 
      {
	    
	 if (e.getSource() == cancelBouton) {
	    setVisible(false);
	 }

	 if (e.getSource() == okBouton1) {
	    Desktop desktop = null;
	    try {
	       // The URI constructor can throw URISyntaxException, and browse can throw IOException or
	       // UnsupportedOperationException; all of them land in the catch below.
	       URI url = new URI ("http://www.association.example/tribune_adherents/telechargement.html");
	       // Without Desktop support the page is simply not opened and no error is logged.
	       if (Desktop.isDesktopSupported()) {
		  desktop = Desktop.getDesktop();
		  desktop.browse(url);
	       } // fin de if
	    }
	    catch (Exception ex) {
	       // The record has no message and uses a logger named after java.awt.Menu.
	       Logger.getLogger(Menu.class.getName()).log(Level.SEVERE, null, ex);
	    }
	    // The dialog is hidden after the attempt, whether or not the browser opened.
	    setVisible(false);
	 }
				
      }// fin de actionPerformed
   }// fin de la classe StateListener
   
   /**
    * Construit les composants de la boîte de dialogue
    * @param version
    */
   private void initComponent2(String version) {
      
      // ---------------------
      // --- Premier panel ---
      // ---------------------
      JPanel panNav0 = new JPanel();
      panNav0.setBackground( Color.white);
      panNav0.setBorder(BorderFactory.createTitledBorder("Téléchargement de la dernière version"));
      panNav0.setPreferredSize(new Dimension( 300, 70 ));
      
      // The version is concatenated, so a null argument displays as the text null.
      JLabel nomLabel = new JLabel("La version "+version+" est disponible");
      nomLabel.setPreferredSize(new Dimension( 300, 30)); 
      panNav0.add(nomLabel);
		
      JPanel content = new JPanel();  // général
      content.setBackground( Color.white);
      content.setPreferredSize(new Dimension( 300, 100 ));     
      content.setLayout(new BorderLayout( ));
      content.add(panNav0);
      
      JPanel control = new JPanel(); // panel de contrôle inférieur
      okBouton1 = new JButton("Télécharger");
      okBouton1.addActionListener(new StateListener());
      
      cancelBouton = new JButton("Annuler");
      cancelBouton.addActionListener(new StateListener());
      
      control.add(okBouton1);
      control.add(cancelBouton);
			  
      this.getContentPane().add(content, BorderLayout.CENTER);
      this.getContentPane().add(control, BorderLayout.SOUTH);
      // The dialog is shown only after both listeners are attached, so the buttons respond from
      // the first display.
      this.setVisible(true);
      
   }// fin de initComponent2
} // fin de la classe ZDialogTelechargement
