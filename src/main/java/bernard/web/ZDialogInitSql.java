/*
 * Dialog that edits the MySQL server, user identifier and password, prefilled from a three-element
 * array, and returns them as a ZDialogInfoInitSql. The constructor sizes the window and builds the
 * fields through initComponent2, then showZDialog1 shows it and returns zInfo1. Sauvegarder
 * replaces zInfo1 with the typed values. Annuler only hides the dialog, so the caller gets
 * whatever zInfo1 already held, at first the empty default object.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialogue de saisie des paramètres d'accès à MySQL.
 */
@SuppressWarnings("serial")
public class ZDialogInitSql extends JDialog {

   /**
    * Objet d'envoi des informations saisies
    */
   private ZDialogInfoInitSql zInfo1 = new ZDialogInfoInitSql();
   private boolean sendData;
   private JPanel panNav0;
   private JButton cancelBouton;
   private JButton okBouton1;

   JTextField localhost1;
   JTextField password1;
   JTextField root1;
	    
   /**
    * Constructeur du dialogue
    * 
    * @param parent
    *            fenêtre parente
    * @param title
    *            titre
    * @param modal
    *            dialogue modal ou non
    * @param rep
    *            valeurs initiales : serveur, identifiant, mot de passe
    */
   public ZDialogInitSql(JFrame parent, String title, boolean modal,String[] rep) {
      super(parent, title, modal);
      setSize(550, 270);
      // A null argument centres the dialog on the screen rather than over the parent frame.
      this.setLocationRelativeTo(null); 
      this.setResizable(false);
      // The title-bar close button does nothing, so closing goes through the two buttons, each of
      // which hides the dialog.
      this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      initComponent2(rep);
   }

   /**
    * Renvoi l'objet avec les informations 
    * associées à la saisie de la boîte de 
    * dialogue
    * 
    * @return zInfo1 l'objet avec 
    * des informations*/
   public ZDialogInfoInitSql showZDialog1() {
      // For a modal dialog setVisible(true) blocks until a listener hides it, so the return below
      // sees the button handler's result. A non-modal dialog returns at once with the current
      // zInfo1.
      sendData = false;
      setVisible(true);
      return zInfo1;
   }

   /**
    * Interface se mettant à l'écoute
    * et réalisant une action lorsqu'un événement
    * se produit
    */
   class StateListener implements ActionListener {
      public void actionPerformed(ActionEvent e) 
      {
	    
	 // Annuler leaves zInfo1 untouched, so the caller receives the previous object, not null.
	 if (e.getSource() == cancelBouton) {
	    setVisible(false);
	 }

	 if (e.getSource() == okBouton1) {
	    // The values go in server, identifier, password order, the same order as rep. zInfo1 is
	    // replaced by a new object, not updated in place.
	    zInfo1 = new ZDialogInfoInitSql(localhost1.getText(),root1.getText(),password1.getText());
	    setVisible(false);
	 }
				
      }// fin de actionPerformed
   }// fin de la classe StateListener
   
   /**
    * Construit les composants de la boîte de dialogue
    */
   private void initComponent2(String[] rep) {

      // ---------------------
      // --- Premier panel ---
      // ---------------------
      JPanel panNav0 = new JPanel();
      panNav0.setBackground( Color.white);
      panNav0.setBorder(BorderFactory.createTitledBorder("Accès à MySQL"));
      panNav0.setPreferredSize(new Dimension( 320, 100 ));

      // rep needs at least three elements or an ArrayIndexOutOfBoundsException is thrown. Index 0
      // fills the server field, 1 the identifier and 2 the password.
      localhost1 = new JTextField(rep[0]);
      localhost1.setPreferredSize(new Dimension( 280, 30)); 
      password1 = new JTextField(rep[2]);
      password1.setPreferredSize(new Dimension( 280, 30));
      root1 = new JTextField(rep[1]);
      root1.setPreferredSize(new Dimension( 280, 30));  
		
      JLabel localhostLabel = new JLabel("Serveur");
      localhostLabel.setPreferredSize(new Dimension( 150, 30));   
      JLabel passwordLabel = new JLabel("Mot de passe");
      passwordLabel.setPreferredSize(new Dimension( 150, 30)); 
      JLabel rootLabel = new JLabel("Identifiant utilisateur");
      rootLabel.setPreferredSize(new Dimension( 150, 30)); 
			  
      // panNav0 keeps JPanel's FlowLayout. A 150-wide label and a 280-wide field come to about 445
      // pixels with gaps, so one pair fits per row of the roughly 550-wide dialog.
      panNav0.add(localhostLabel);
      panNav0.add(localhost1);
      panNav0.add(rootLabel);
      panNav0.add(root1); 
      panNav0.add(passwordLabel);
      panNav0.add(password1);          
		
      JPanel content = new JPanel();  // général
      content.setBackground( Color.white);
      content.setPreferredSize(new Dimension( 340, 100 ));     
      // BorderLayout stretches panNav0 over the centre, so these preferred sizes yield to the
      // fixed 550 by 270 window.
      content.setLayout(new BorderLayout( ));
      content.add(panNav0);
      
      JPanel control = new JPanel(); // panel de contrôle inférieur
      okBouton1 = new JButton("Sauvegarder");
      okBouton1.addActionListener(new StateListener());
		
      cancelBouton = new JButton("Annuler");
      cancelBouton.addActionListener(new StateListener());
		
      control.add(okBouton1);
      control.add(cancelBouton);
			  
      this.getContentPane().add(content, BorderLayout.CENTER);
      this.getContentPane().add(control, BorderLayout.SOUTH);

		
   }// fin de initComponent2
} // fin de la classe ZDialogInitSql
