/*
 * Collects an administrator's name, first name, identifier, password and mail in five text fields
 * and returns them as a ZDialogInfoAdminSaisie. The constructor builds the components.
 * showZDialog1 shows the dialog and, when it is modal, blocks until a button hides it, then
 * returns what the listener left in zInfo1: a new info object after Sauvegarder, or null after
 * Annuler. The title-bar close does nothing, so those two buttons are the only way out.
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

// Classe de la boite de dialogue.
public class ZDialogAdminSaisie extends JDialog {

    /**
     * Starts as an empty info object, which is what showZDialog1 returns at once if the dialog is
     * not modal. Each button press replaces it.
     */
    private ZDialogInfoAdminSaisie zInfo1 = new ZDialogInfoAdminSaisie();  // donnees saisies, null si annulation
    private boolean sendData;
    private JButton cancelBouton, okBouton1;
    JTextField nom1,prenom1,ident1,password1,mail1;
 

    // CONSTRUCTEUR.
    public ZDialogAdminSaisie(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        setSize(550, 270);
        setLocationRelativeTo(null);
	setResizable(false);
	setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        initComponent2();        
    }
    
    
    public ZDialogInfoAdminSaisie showZDialog1() {
        sendData = false;
        setVisible(true);

        return zInfo1;
    }
    
    class StateListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == cancelBouton) {
                // Hiding first still works: the handler runs on the event thread inside the modal
                // loop, so zInfo1 is already null when showZDialog1 resumes and reads it.
                setVisible(false);
                zInfo1 = null;
               
            }

            if (e.getSource() == okBouton1) {
                
              // The arguments must follow the ZDialogInfoAdminSaisie constructor order: name,
              // first name, identifier, password, mail.
              zInfo1 = new ZDialogInfoAdminSaisie(nom1.getText(),prenom1.getText(), ident1.getText(), password1.getText(),mail1.getText());
              setVisible(false);
            }
        }
    }
    // CONSTRUCTION - ASSEMBLAGE DES COMPOSANTS.
	private void initComponent2() {
                
		// Conteneur 0- panneau supérieur
		JPanel panNav0 = new JPanel();
		panNav0.setBackground(Color.white);
		panNav0.setBorder(BorderFactory.createTitledBorder("Saisie des données de l'administrateur"));
		panNav0.setPreferredSize(new Dimension(320,200));
                nom1 = new JTextField();
                nom1.setPreferredSize(new Dimension(280,30));
                password1 = new JTextField();
                password1.setPreferredSize(new Dimension(280,30));
                ident1 = new JTextField();
                ident1.setPreferredSize(new Dimension(280,30));
                mail1 = new JTextField();
                mail1.setPreferredSize(new Dimension(280,30));
                prenom1 = new JTextField();
                prenom1.setPreferredSize(new Dimension(280,30));
		JLabel nomLabel = new JLabel("Nom");
                nomLabel.setPreferredSize(new Dimension(150,30));
                JLabel prenomLabel = new JLabel("Prénom");
                prenomLabel.setPreferredSize(new Dimension(150,30));
                JLabel passwordLabel = new JLabel("Mot de passe");
                passwordLabel.setPreferredSize(new Dimension(150,30));
                JLabel identLabel = new JLabel("Code ident");
                JLabel mailLabel = new JLabel("Mail");
                mailLabel.setPreferredSize(new Dimension(150,30));
                identLabel.setPreferredSize(new Dimension(150,30));
		
                // The panel keeps JPanel's default FlowLayout, so rows form by width. A 150-pixel
                // label, a 280-pixel field and three 5-pixel gaps make 445 pixels, which fits the
                // 550-pixel dialog and keeps each label beside its field.
                panNav0.add(nomLabel);
		panNav0.add(nom1);
                panNav0.add(prenomLabel);
                panNav0.add(prenom1);
                panNav0.add(identLabel);
                panNav0.add(ident1);
                panNav0.add(passwordLabel);
                panNav0.add(password1);
                panNav0.add(mailLabel);
                panNav0.add(mail1);
                
		
		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setPreferredSize(new Dimension(340,200));
		content.setLayout(new BorderLayout());
		content.add(panNav0);
		
		JPanel control = new JPanel();
		okBouton1 = new JButton("Sauvegarder");
                // Each button gets its own StateListener instance. Both instances test the event
                // source, so either one handles either button.
                okBouton1.addActionListener(new StateListener());
		cancelBouton = new JButton("Annuler");
                cancelBouton.addActionListener(new StateListener());
		control.add(okBouton1);
		control.add(cancelBouton);
		
		getContentPane().add(content, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);
			
	}
}
