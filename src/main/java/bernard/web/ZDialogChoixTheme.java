/*
 * Lets the user pick one theme name from a combo box filled by Outils.RechercherTheme() and
 * returns it as a ZDialogInfoChoixTheme. showZDialog1 shows the dialog and returns zInfo1 once it
 * is hidden: an info object with the selected name after OK, or null after Annuler. The title-bar
 * close is disabled, so the two buttons are the only way to close it.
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
import javax.swing.JTextField;

// Classe de la boite de dialogue.
@SuppressWarnings("serial")
public class ZDialogChoixTheme extends JDialog {

    /**
     * This initial empty object is what showZDialog1 returns if the dialog is not modal and no
     * button has been pressed yet.
     */
    private ZDialogInfoChoixTheme zInfo1 = new ZDialogInfoChoixTheme();  // theme choisi, null si annulation
    private boolean sendData;
    private JPanel panNav0;
    private JButton cancelBouton, okBouton1;
    JComboBox nomtheme; 
    JTextField nombdd,ident,password,rep,mail;
 

    // CONSTRUCTEUR.
    public ZDialogChoixTheme(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        setSize(450, 200);
        setLocationRelativeTo(null);
	setResizable(false);
	setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        initComponent2();        
    }
    
    
    public ZDialogInfoChoixTheme showZDialog1() {
        sendData = false;
        setVisible(true);

        return zInfo1;
    }
    
    class StateListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == cancelBouton) {
                setVisible(false);
                zInfo1 = null;
               
            }

            if (e.getSource() == okBouton1) {
                
              // If the theme array was empty, the combo has no selection, getSelectedItem()
              // returns null, and the info object is built with a null theme.
              zInfo1 = new ZDialogInfoChoixTheme((String)nomtheme.getSelectedItem());
              setVisible(false);
            }
        }
    }
    // CONSTRUCTION - ASSEMBLAGE DES COMPOSANTS.
	private void initComponent2() {
            
                String theme[]=Outils.RechercherTheme();
		
		// Conteneur 0- panneau supérieur
		JPanel panNav0 = new JPanel();
		panNav0.setBackground(Color.white);
		panNav0.setBorder(BorderFactory.createTitledBorder("Ouverture d'un thème"));
		panNav0.setPreferredSize(new Dimension(400,200));
                
                JLabel nomthemeLabel = new JLabel("Choisissez un thème");
		// The 180-pixel label, the 200-pixel combo and three 5-pixel FlowLayout gaps make 395
		// pixels, which fits the 450-pixel dialog on one row.
		nomthemeLabel.setPreferredSize(new Dimension(180,60));
                nomtheme = new JComboBox();
                // Items keep the array order, and the combo selects the first item added, so
                // pressing OK without touching the list returns that first theme.
                for(int n=0;n<theme.length;n++){
                    System.out.println(n + "  " + theme.length);
                    String no=theme[n];
                    System.out.println(no);
                    nomtheme.addItem(no);
                }
                nomtheme.setPreferredSize(new Dimension(200,20));
		panNav0.add(nomthemeLabel);
		panNav0.add(nomtheme);
		
		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setPreferredSize(new Dimension(450,200));
		content.setLayout(new BorderLayout());
		content.add(panNav0);
		
		JPanel control = new JPanel();
		okBouton1 = new JButton("OK");
                okBouton1.addActionListener(new StateListener());
		cancelBouton = new JButton("Annuler");
                cancelBouton.addActionListener(new StateListener());
		control.add(okBouton1);
		control.add(cancelBouton);
		
		getContentPane().add(content, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);
		
	}
}
