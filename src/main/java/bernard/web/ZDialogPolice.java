/*
 * Dialog that offers the font names from Outils.RechercherPolice in a drop-down, with the current
 * font preselected, and returns the choice as a ZDialogInfoPolice. The constructor hands the
 * current font to initComponent2, which cuts it at its first comma before matching it against the
 * list. showZDialog shows the dialog and returns zInfo1. StateListener sets zInfo1 to a new object
 * with the selected name on OK, or to null on Annuler.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialogue de sélection d'une police
 */
@SuppressWarnings("serial")
public class ZDialogPolice extends JDialog {

   /**
    * Objet d'envoi des informations saisies
    */
   private ZDialogInfoPolice zInfo1 = new ZDialogInfoPolice();
   private boolean sendData;
   private JPanel panNav0;
   private JButton cancelBouton;
   private JButton okBouton1;
   /**
    * Raw type filled with Strings; OK casts its selection back to String.
    */
   JComboBox nompolice;

   /**
    * Constructeur du dialogue
    * 
    * @param parent
    *            fenêtre parente
    * @param title
    *            titre
    * @param modal
    *            dialogue modal ou non
    * @param font_titre
    *            police actuelle, présélectionnée dans la liste
    */
   public ZDialogPolice(JFrame parent, String title, boolean modal,String font_titre) {
      super(parent, title, modal);
      setSize(450, 200);
      this.setLocationRelativeTo(null); 
      this.setResizable(false);
      // The title-bar close button does nothing, so OK and Annuler are the ways out.
      this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      initComponent2(font_titre);
   }

   /**
    * Renvoi l'objet avec les informations 
    * associées à la saisie de la boîte de 
    * dialogue
    * 
    * @return zInfo1 l'objet avec 
    * des informations, null si abandon*/
   public ZDialogInfoPolice showZDialog() {
      // A modal dialog blocks here until a listener hides it. The result is null after Annuler and
      // the newly built object after OK.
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
	    // Null marks an abandon, and it still reaches showZDialog, which resumes only after this
	    // handler returns.
	    zInfo1 = null;
	 }

	 if (e.getSource() == okBouton1) {
	    zInfo1 = new ZDialogInfoPolice((String)nompolice.getSelectedItem());
	    setVisible(false);
	 }
				
      }// fin de actionPerformed
   }// fin de la classe StateListener
   
   /**
    * Construit les composants de la boîte de dialogue
    */
   private void initComponent2(String font_titre) {

      // ---------------------
      // --- Premier panel ---
      // ---------------------
      String[] police = Outils.RechercherPolice();
      JPanel panNav0 = new JPanel();
      panNav0.setBackground( Color.white);
      panNav0.setBorder(BorderFactory.createTitledBorder("Choix de la police"));
      panNav0.setPreferredSize(new Dimension( 400, 200 ));

      JLabel nomthemeLabel = new JLabel("Choisissez une police");
      nomthemeLabel.setPreferredSize(new Dimension( 180, 60));
      // ne garde que le nom de la police, situé avant la première virgule
      if (font_titre.indexOf(",")>0) {
	 font_titre=font_titre.substring(0,font_titre.indexOf(","));
      }
      nompolice=new JComboBox<String>();
      for (int n=0;n<police.length;n++) {
	 // Null entries in the font array are not added to the list.
	 if (police[n]!=null) {
	    String no=police[n];
	    nompolice.addItem(no); 
	    // Matching is exact and case-sensitive. When nothing matches, the first item added stays
	    // selected, since the first addItem selects it.
	    if (police[n].equals(font_titre)) {
	       nompolice.setSelectedIndex(n);
	    }
	 }
      }
      nompolice.setPreferredSize(new Dimension( 200, 20)); 
	 
      panNav0.add(nomthemeLabel);
      panNav0.add(nompolice);
      JPanel content = new JPanel();  // général
      content.setBackground( Color.white);
      content.setPreferredSize(new Dimension( 450, 200 ));    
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
} // fin de la classe ZDialogPolice
