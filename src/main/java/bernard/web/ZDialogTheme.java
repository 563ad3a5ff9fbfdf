/*
 * Dialog that asks for one theme name and returns it as a ZDialogInfoTheme. The constructor builds
 * the panel through initComponent2, then showZDialog1 shows the dialog and returns zInfo1 once it
 * is hidden. StateListener sets zInfo1 to a new object holding the typed text on Sauvegarder, or
 * to null on Annuler, which is how callers detect an abandon.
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
 * Dialogue de saisie du nom d'un thème
 */
@SuppressWarnings("serial")
public class ZDialogTheme extends JDialog {

   /**
    * Objet d'envoi des informations saisies
    */
   private ZDialogInfoTheme zInfo1 = new ZDialogInfoTheme();
   private boolean sendData;
   private JButton cancelBouton;
   private JButton okBouton1;
   JTextField nomtheme1;

   /**
    * Constructeur du dialogue
    * 
    * @param parent
    *            fenêtre parente
    * @param title
    *            titre
    * @param modal
    *            dialogue modal ou non
    */
   public ZDialogTheme(JFrame parent, String title, boolean modal) {
      super(parent, title, modal);
      setSize(550, 270);
      this.setLocationRelativeTo(null); 
      this.setResizable(false);
      // Title-bar closing is ignored, so the dialog is left through Sauvegarder or Annuler.
      this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      initComponent2();
   }

   /**
    * Renvoi l'objet avec les informations 
    * associées à la saisie de la boîte de 
    * dialogue
    * 
    * @return zInfo1 l'objet avec 
    * des informations, null si abandon*/
   public ZDialogInfoTheme showZDialog1() {
      sendData = false;
      // When modal, this blocks until a listener hides the dialog, so the return sees the
      // handler's result: null after Annuler, the new object after Sauvegarder.
      setVisible(true);
      return zInfo1;
   }

   /**
    * Interface se mettant à l'écoute
    * et réalisant une action lorsqu'un événement
    * se produit
    */
   class StateListener implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) 
      {
	    
	 if (e.getSource() == cancelBouton) {
	    setVisible(false);
	    // The null is set after hiding, yet showZDialog1 still sees it, because it resumes only
	    // after this handler returns.
	    zInfo1 = null;
	 }

	 if (e.getSource() == okBouton1) {
	    // getText returns an empty string rather than null for an empty field. An empty name
	    // therefore still yields an object whose toString describes a theme, not the abandon text.
	    zInfo1 = new ZDialogInfoTheme(nomtheme1.getText());
	    setVisible(false);
	 }
				
      }// fin de actionPerformed
   }// fin de la classe StateListener
   
   /**
    * Construit les composants de la boîte de dialogue
    */
   private void initComponent2() {

      // ---------------------
      // --- Premier panel ---
      // ---------------------
      JPanel panNav0 = new JPanel();
      panNav0.setBackground( Color.white);
      panNav0.setBorder(BorderFactory.createTitledBorder("Saisie du thème"));
      panNav0.setPreferredSize(new Dimension( 320, 200 ));

      nomtheme1 = new JTextField();
      nomtheme1.setPreferredSize(new Dimension( 280, 30));   

      JLabel nomLabel = new JLabel("Nom du thème");
      nomLabel.setPreferredSize(new Dimension( 150, 30));  
			  
      // The panel's FlowLayout places the 150-wide label and the 280-wide field side by side,
      // since about 445 pixels fits in the 550-wide window.
      panNav0.add(nomLabel);
      panNav0.add(nomtheme1);          
		
      JPanel content = new JPanel();  // général
      content.setBackground( Color.white);
      content.setPreferredSize(new Dimension( 340, 200 ));     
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
} // fin de la classe ZDialogTheme
