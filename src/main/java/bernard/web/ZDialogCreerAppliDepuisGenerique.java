/*
 * Gathers the data for a new web application (application name, directory, MySQL database name,
 * admin identifier, password and mail) and returns it as a ZDialogInfoCreerAppliDepuisGenerique.
 * Before the fields are built, the administrator data from Outils.RechercherAdmin() prefills the
 * identifier, password and mail fields. showZDialog1 shows the dialog and returns zInfo1 once it
 * is hidden: a new info object after Sauvegarder, or null after Annuler. The title-bar close is
 * disabled, so only these two buttons end the dialog.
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
public class ZDialogCreerAppliDepuisGenerique extends JDialog {

    /**
     * Holds the default empty object until a button replaces it; this is what a non-modal
     * showZDialog1 returns at once.
     */
    private ZDialogInfoCreerAppliDepuisGenerique zInfo1 = new ZDialogInfoCreerAppliDepuisGenerique();  // donnees saisies, null si annulation
    private boolean sendData;
    private JPanel panNav0;
    private JButton cancelBouton, okBouton1;
    JTextField nomappli,nombdd,ident,password,rep,mail;
 

    // CONSTRUCTEUR.
    public ZDialogCreerAppliDepuisGenerique(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        setSize(600, 300);
        setLocationRelativeTo(null);
	setResizable(false);
	setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        initComponent2();        
    }
    
    
    public ZDialogInfoCreerAppliDepuisGenerique showZDialog1() {
        sendData = false;
        setVisible(true);

        return zInfo1;
    }
    
    class StateListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == cancelBouton) {
                // The null is stored before showZDialog1 resumes, because this handler finishes on
                // the event thread before the modal loop returns.
                setVisible(false);
                zInfo1 = null;
               
            }

            if (e.getSource() == okBouton1) {
                
              // The arguments follow the info constructor order (name, database, ident, password,
              // directory, mail), which differs from the on-screen order, where the directory
              // comes second.
              zInfo1 = new ZDialogInfoCreerAppliDepuisGenerique(nomappli.getText(),nombdd.getText(), ident.getText(), password.getText(),rep.getText(),mail.getText());
              setVisible(false);
            }
        }
    }
    // CONSTRUCTION - ASSEMBLAGE DES COMPOSANTS.
	private void initComponent2() {
                
                // recherche les informations de l'administrateur pour preremplir les champs
                String administrateur[]=Outils.RechercherAdmin();
                
                // The admin array must be non-null with at least three slots: index 0 is the
                // identifier, 1 the password and 2 the mail. A null slot is replaced by an empty
                // string.
                String ident1="";
                if(administrateur[0]!=null) ident1=administrateur[0];
                String password1="";
                if (administrateur[1]!=null) password1=administrateur[1];
                String mail1="";
                if (administrateur[2]!=null) mail1=administrateur[2];
            
		// Conteneur 0- panneau supérieur
		JPanel panNav0 = new JPanel();
		panNav0.setBackground(Color.white);
		panNav0.setBorder(BorderFactory.createTitledBorder("Création d'une appli web"));
		panNav0.setPreferredSize(new Dimension(350,300));
                nomappli = new JTextField();
                nomappli.setPreferredSize(new Dimension(280,30));
                nombdd = new JTextField();
                nombdd.setPreferredSize(new Dimension(280,30));
                // JTextField(String) starts with the given text, so the three admin fields open
                // prefilled and editable, while the other three start empty.
                ident = new JTextField(ident1);
                ident.setPreferredSize(new Dimension(280,30));
                password = new JTextField(password1);
                password.setPreferredSize(new Dimension(280,30));
                mail = new JTextField(mail1);
                mail.setPreferredSize(new Dimension(280,30));
                rep = new JTextField();
                rep.setPreferredSize(new Dimension(280,30));  
                JLabel nomappliLabel = new JLabel("Nom de l'appli");
		nomappliLabel.setPreferredSize(new Dimension(150,30));
                JLabel nombddLabel = new JLabel("Nom de la base MySql");
                nombddLabel.setPreferredSize(new Dimension(150,30));
                JLabel passwordLabel = new JLabel("Mot de passe");
                passwordLabel.setPreferredSize(new Dimension(150,30));
                JLabel identLabel = new JLabel("Identifiant admin");
                identLabel.setPreferredSize(new Dimension(150,30));
                JLabel repLabel = new JLabel("Nom du répertoire");
		repLabel.setPreferredSize(new Dimension(150,30));
                JLabel mailLabel = new JLabel("Mail");
                mailLabel.setPreferredSize(new Dimension(150,30));
		
                // Rows appear in this order. With FlowLayout, a 150-pixel label, a 280-pixel field
                // and three 5-pixel gaps make 445 pixels, which fits the 600-pixel width and keeps
                // each label beside its field.
                panNav0.add(nomappliLabel);
		panNav0.add(nomappli);
                panNav0.add(repLabel);
                panNav0.add(rep); 
                panNav0.add(nombddLabel);
                panNav0.add(nombdd);
                panNav0.add(identLabel);
                panNav0.add(ident);
                panNav0.add(passwordLabel);
                panNav0.add(password);
                panNav0.add(mailLabel);
                panNav0.add(mail); 
                
		
		JPanel content = new JPanel();
		content.setBackground(Color.white);
		content.setPreferredSize(new Dimension(350,300));
		content.setLayout(new BorderLayout());
		content.add(panNav0);
		
		JPanel control = new JPanel();
		okBouton1 = new JButton("Sauvegarder");
                okBouton1.addActionListener(new StateListener());
		cancelBouton = new JButton("Annuler");
                cancelBouton.addActionListener(new StateListener());
		control.add(okBouton1);
		control.add(cancelBouton);
		
		getContentPane().add(content, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);
			
	}
}
