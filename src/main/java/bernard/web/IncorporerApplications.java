/*
 * Registers existing application directories in MakeNewAppli.ini. The constructor reads the
 * document root and port from the ini file, lists the root, and for each subdirectory without an
 * "<Appli nom : " entry opens a modal ZDialog prefilled with the directory name. A name saved
 * there is written through Outils.CreerAppliIni as both the application name and its directory.
 * The loop index j and the count f are fields so the dialog's Fermer button can end the scan by
 * setting j to f.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;

public class IncorporerApplications extends JWindow implements ActionListener {

	JButton boutonOK, cancel;
	JFrame frame;
	String rep2, fileName;
	String root, port;
	BufferedReader bis;

	/**
	 * j is the index of the directory loop and f the number of entries; both are shared with the
	 * inner dialog.
	 */
	int j, f;

	public IncorporerApplications() throws IOException {
		String ligne;

		try {

			bis = new BufferedReader(
					new InputStreamReader(
							new FileInputStream(
									"MakeNewAppli.ini")));

			//******On recherche d'abord la racine du serveur et le port
			while ((ligne = bis.readLine()) != null) {
				if (ligne.indexOf("<DocumentRoot") >= 0) {
					// 14 skips "<DocumentRoot" (13 characters) and the space after it, and the end
					// drops the character before "/>".
					root = ligne.substring(ligne.indexOf("<DocumentRoot") + 14, ligne.indexOf("/>") - 1);
					System.out.println("Root =" + root);
				}

				if (ligne.indexOf("<Port")>= 0) {
					// 6 is the length of "<Port "; on "<Port 8080 />" the cut gives "8080 ",
					// trimmed to "8080".
					port = ligne.substring(ligne.indexOf("<Port ") + 6, ligne.indexOf("/>"));
					port = Outils.Trim(port);
					System.out.println("Port =" + port);
				}
			}
			bis.close();
		} catch (FileNotFoundException e) {
			System.out.println("Fichier non trouvé");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		boolean trouve1 =false;
		// Sans racine lue dans le fichier ini, il n'y a rien à parcourir
		if (root == null) {
			new Message("Impossible de trouver le serveur");
			return;
		}
		File file = new File(root);

		File[] files = file.listFiles();

		// Kept so that setting j to f from the dialog makes the next j++ give f + 1, which ends
		// the for loop.
		f = files.length;
		try{
			for (j = 0; j < files.length; j++) {
				fileName = files[j].getName();
				File currentFile = files[j].getAbsoluteFile();

				System.out.println(currentFile);
				// Only directories are considered; plain files in the root are skipped.
				if (currentFile.isDirectory() == true) {
					rep2 = currentFile.toString();
					System.out.println("rep2 = " + rep2 + "  " + currentFile);

					//On recherche si l'application est mémorisée dans le fichier ini
					trouve1 =false;
					bis = new BufferedReader(
							new InputStreamReader(
									new FileInputStream(
											"MakeNewAppli.ini")));
					// The ini file is reopened for each directory; the comma that ends the name
					// keeps a directory named "blog" unregistered when only "blogue" is.
					while (((ligne = bis.readLine()) != null) && (trouve1 == false)) {
						String chaineatrouver = "<Appli nom : " + fileName + ",";
						if (ligne.indexOf(chaineatrouver) >= 0) {
							trouve1 = true; //On a trouvé l'application dans le fichier ini
						}
					}
					//	On ferme le fichier et le buffer
					bis.close();
					if(trouve1==false){
						// The dialog is modal, so showZDialog1 below returns only once the user
						// has pressed one of its buttons or closed it.
						ZDialog zd1 = new ZDialog(null, "Recherche des applications", true, fileName);
						zd1.setVisible(false);
						//On récupère ces informations de la classe de dialogue
						ZDialog.ZDialogInfo zInfo1 = zd1.showZDialog1();
						System.out.println(zInfo1);
						String appli = zInfo1.toString();
						if(!appli.equals("")){
							//						Ecriture de l'application dans le fichier ini
							Outils.CreerAppliIni(appli, root, appli, port);
							System.out.println("Application créée");
						}
					}
				}
			}
		}catch(java.lang.NullPointerException e){}

	}

	/**
	 * Compares the event source by reference with boutonOK and cancel.
	 */
	public void actionPerformed(ActionEvent arg0) {
		if (arg0.getSource() == boutonOK) {
			try{
				if(Outils.CreerAppliIni(fileName, root, fileName, port)==true){
					Message mes = new Message("Appli incorporée avec succès");
					frame.setVisible(true);
				}
			}catch(java.lang.NullPointerException e){}
		}

		if (arg0.getSource() == cancel) {
			frame.dispose();
		}
	}

	/**
	 * Modal dialog with one text field holding the proposed application name and three buttons
	 * that all hide it.
	 */
	public class ZDialog extends JDialog {
		/**
		 * objet utilisé pour stocker les informations saisies
		 */
		private ZDialogInfo zInfo1 = new ZDialogInfo();

		private boolean sendData;

		/**
		 * panel avec les fields
		 */
		private JPanel panNav0;

		/**
		 * boutons sauvegarder, annuler & fermer
		 */
		private JButton cancelBouton, okBouton1, fermerBouton;

		/**
		 * fields
		 */
		JTextField appli;

		/**
		 * Crée le dialogue de saisie du nom de l'application.
		 */
		public ZDialog(JFrame parent, String title, boolean modal, String appli1) {
			super(parent, title, modal);

			setSize(550, 270); // On dimensionne la fenêtre
			this.setLocationRelativeTo(null);
			setResizable(false);
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

			// on initialise le dialog
			initComponent2(appli1);
		}

		/**
		 * montre le formulaire pour remplir les informations à envoyer.
		 * 
		 * @return les informations saisies
		 */
		public ZDialogInfo showZDialog1() {
			sendData = false;

			// on montre le dialog
			setVisible(true);

			// on rend les informations saisies
			return zInfo1;
		}

		/**
		 * listener du dialog.
		 */
		class StateListener implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				// Annuler and Fermer leave zInfo1 unchanged, so the caller gets an empty
				// ZDialogInfo whose toString is "".
				if (e.getSource() == cancelBouton) {
					setVisible(false);
				}

				// si l'utilisateur clique sur Save,
				if (e.getSource() == okBouton1) {
					// Only Sauvegarder replaces the stored info, taking the field text as it
					// stands, untrimmed.
					zInfo1 = new ZDialogInfo(appli.getText());

					//On masque maintenant le dialog
					setVisible(false);
				}

				if (e.getSource() == fermerBouton) {

					setVisible(false);
					// arrête le parcours des répertoires
					j=f;

				}
			}
		}

		/**
		 * initialise les panneaux du dialog
		 */
		private void initComponent2(String appli1) {

			//Premier panneau
			JPanel panNav0 = new JPanel();
			panNav0.setBackground(Color.white);
			panNav0.setBorder(BorderFactory.createTitledBorder("Incorporation des applications existantes"));
			panNav0.setPreferredSize(new Dimension(320,100));

			//Premier champ
			JLabel nomappli = new JLabel("Nom de l'appli : ");
			nomappli.setPreferredSize(new Dimension(150, 30));
			appli = new JTextField(appli1);
			appli.setPreferredSize(new Dimension(280, 30));

			panNav0.add(nomappli);
			panNav0.add(appli);

			//Deuxième panneau
			JPanel content = new JPanel();
			content.setBackground(Color.white);
			content.setPreferredSize(new Dimension(340,100));
			content.setLayout(new BorderLayout());
			content.add(panNav0);

			//Troisième panneau et boutons
			JPanel control = new JPanel();
			okBouton1 = new JButton("Sauvegarder");
			// Each button gets its own listener instance, but all of them act on the same dialog
			// fields.
			okBouton1.addActionListener(new StateListener());
			cancelBouton = new JButton("Annuler");
			cancelBouton.addActionListener(new StateListener());
			fermerBouton = new JButton("Fermer");
			fermerBouton.addActionListener(new StateListener());

			control.add(okBouton1);
			control.add(cancelBouton);
			control.add(fermerBouton);

			// On ajoute les panels
			getContentPane().add(content, BorderLayout.CENTER);
			getContentPane().add(control, BorderLayout.SOUTH);

		}

		public class ZDialogInfo {

			private String appli;
			public ZDialogInfo() {}

			public ZDialogInfo(String appli1) {
				appli = appli1;
			}

			/**
			 * A null name gives "", the same as a dialog closed without saving.
			 */
			public String toString() {
				String str = "";

				if (appli != null) {
					str = appli;
				} else {
					str = "";
				}

				return str;
			}

		}

		public void windowActivated(WindowEvent e) {
		}

		public void windowDeactivated(WindowEvent e) {
		}

		public void windowDeiconified(WindowEvent e) {
		}

		public void windowIconified(WindowEvent e) {
		}

		public void windowOpened(WindowEvent e) {
		}

	}
}
