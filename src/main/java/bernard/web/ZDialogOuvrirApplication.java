/*
 * Dialog that lists web application names in a sorted drop-down and returns the chosen one as a
 * ZDialogInfoOuvrirApplication. initComponent2 takes the entries from Outils.RechercherAppli,
 * keeps the text before each entry's first comma, sorts them and fills the combo box. showZDialog1
 * shows the dialog and returns zInfo1. StateListener sets zInfo1 to a new object with the selected
 * name on OK, or to null on Annuler.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialogue de sélection d'une application web
 * dans une liste déroulante.
 */
@SuppressWarnings("serial")
public class ZDialogOuvrirApplication extends JDialog {

   /** Objet d'envoi des informations saisies
    * */
   private ZDialogInfoOuvrirApplication zInfo1 = new ZDialogInfoOuvrirApplication();
   private boolean sendData;
   private JPanel panNav0;
   private JButton cancelBouton;
   private JButton okBouton1;
   /**
    * Raw type holding Strings; its selection is cast back to String on OK.
    */
   JComboBox nomappli;
   JTextField nombdd;
   JTextField ident;
   JTextField password;
   JTextField rep;
   JTextField mail;
	    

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
   public ZDialogOuvrirApplication(JFrame parent, String title, boolean modal) {
      super(parent, title, modal);
      setSize(450, 200);
      this.setLocationRelativeTo(null); 
      this.setResizable(false);
      // Title-bar closing is ignored, so the dialog is closed through OK or Annuler.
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
   public ZDialogInfoOuvrirApplication showZDialog1() {
      // When the dialog is modal, setVisible blocks until a listener hides it. The value returned
      // is then null after Annuler and the new object after OK.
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
	    
	 if (e.getSource() == cancelBouton) {
	    setVisible(false);
	    // Although it is set after hiding, this null still reaches showZDialog1, since the blocked
	    // call resumes only once this handler returns.
	    zInfo1 = null;
	 }

	 if (e.getSource() == okBouton1) {
	    // With an empty list getSelectedItem gives null, so the object then carries a null name.
	    zInfo1 = new ZDialogInfoOuvrirApplication((String)nomappli.getSelectedItem());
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
      String[] appli = Outils.RechercherAppli();
 
      // ne garde que le nom, situé avant la première virgule
      for (int n=0;n<appli.length;n++) {
	 // Each entry needs a comma, because without one indexOf returns -1 and substring throws
	 // StringIndexOutOfBoundsException. For example, 'abc,def' becomes 'abc'.
	 appli[n]=appli[n].substring(0,appli[n].indexOf(",")); 
      }
      // Sorting after trimming orders by name alone. String order is case-sensitive, so uppercase
      // names come before lowercase ones.
      Arrays.sort(appli);
      JPanel panNav0 = new JPanel();
      panNav0.setBackground( Color.white);
      panNav0.setBorder(BorderFactory.createTitledBorder("Ouverture d'une apllication web"));
      panNav0.setPreferredSize(new Dimension( 400, 200 ));

      JLabel nomappliLabel = new JLabel("Choisissez un site web");
      nomappliLabel.setPreferredSize(new Dimension( 180, 60));

      // Adding to an empty combo box selects the first item, so OK without a choice returns the
      // first name in sorted order.
      nomappli = new JComboBox<String>();
      for (int n=0;n<appli.length;n++) {
	 nomappli.addItem(appli[n]); 
      }
      nomappli.setPreferredSize(new Dimension( 200, 20)); 

      panNav0.add(nomappliLabel);
      panNav0.add(nomappli);
      JPanel content = new JPanel();  // général
      content.setBackground( Color.white);
      content.setPreferredSize(new Dimension( 450, 300 ));    
      content.setLayout(new BorderLayout( ));
      content.add(panNav0);
      
      JPanel control = new JPanel(); // panel de contrôle inférieur
      okBouton1 = new JButton("OK");
      okBouton1.addActionListener(new StateListener());
		
      cancelBouton = new JButton("Annuler");
      cancelBouton.addActionListener(new StateListener());
		
      control.add(okBouton1);
      control.add(cancelBouton);
			  
      this.getContentPane().add(content, BorderLayout.CENTER);
      this.getContentPane().add(control, BorderLayout.SOUTH);

		
   }// fin de initComponent2
} // fin de la classe ZDialogOuvrirApplication
