/*
 * Locates a WAMP installation through Outils, reads its Listen port and DocumentRoot from
 * httpd.conf, and shows an editable form prefilled with them. On Enregistrer, the two values are
 * written as <Port .../> and <DocumentRoot ...\\ /> lines into MakeNewAppli.ini: the ini is
 * rewritten into MakeNewAppli.bak, which is then copied back. The form is built by the void method
 * ChercheServeur, not by a constructor, so a caller must invoke it after creating the object. The
 * fields port, root, port1, DocumentRoot1 and the two buttons are shared between that method and
 * actionPerformed, which reads the edited text back.
 */
package bernard.web;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

// Gère la saisie de la racine et du port du serveur
public class ChercheServeur extends JFrame implements ActionListener {
		JButton boutonEnregistrer;
		JButton boutonAnnuler;
		/**
		 * This is the window actually shown; the shown code never makes the JFrame this class
		 * extends visible.
		 */
		JFrame guiFrame;
		/**
		 * Placeholder texts kept when the configuration block below does not run; they then
		 * prefill the text fields.
		 */
		String port = "Port inconnu";
		String root = "Document Root inconnu";
		JTextField port1;
		JTextField DocumentRoot1;  
		
	
		
	public void ChercheServeur (){
		String rep, fichierTrouve=null;

		// on cherche le serveur WAMP
		rep = Outils.cherche_wamp();
		System.out.println(rep);
		//si non trouvé get rep = null
		if (rep != null) {
			// on cherche le fichier httpd.conf
			fichierTrouve = Outils.ChercheFichier (rep, "httpd.conf");
			
		}
		System.out.println("Fichier trouve = "+fichierTrouve);
		//on cherche le port et la racine du serveur WAMP dans le fichier httpd.conf 
		if (fichierTrouve != null) {
			port = Outils.CherchePort(fichierTrouve, "Listen");
			root = Outils.ChercheRoot(fichierTrouve, "DocumentRoot");

			// Replaces forward slashes one at a time from the left with two backslash characters,
			// so C:/a/b becomes C:\\a\\b. The loop ends because the inserted text contains no
			// slash.
			while (File.separator.equals("\\") && root.indexOf("/") >= 0) { // permet d'écrire le chemin avec deux anti slantes
				root = root.substring(0, root.indexOf("/"))+"\\\\"
						+root.substring(root.indexOf("/")+1, root.length());
				}

			// Supprime les quotes en début et fin de chemin
			root = root.substring(1, root.length()-1);
			
			
			
			// Just above, root lost its first and last characters, the quotes around the path;
			// that substring needs root to hold at least two characters or it throws.
			System.out.println("Port : "+port+" DocumentRoot : "+root);
		}

		
		guiFrame = new JFrame();
	    guiFrame.setSize(400, 250);
	    // HIDE_ON_CLOSE only hides the window on a title-bar close; the two buttons dispose it.
	    guiFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	    guiFrame.setLocationRelativeTo(null);
	    
	    //Le text-field pour le Port et la racine du serveur si trouvés
	    JLabel Intitule = new JLabel();
	    // si la recherche du serveur a réussi
	    if (fichierTrouve != null){
	    	Intitule.setText("Opération réussie");
	    }
	    else {
	    	Intitule.setText("Impossible de trouver le serveur");
	    }
	    JLabel Labelport = new JLabel("Port         : ");
		Labelport.setHorizontalAlignment(JLabel.LEFT);
		
		
	    JPanel content = new JPanel();
	    boutonEnregistrer = new JButton("Enregistrer");
	    boutonAnnuler = new JButton("Annuler");

	    // The fields start with the detected values or the placeholders, and whatever text is left
	    // in them is what Enregistrer saves.
	    port1 = new JTextField(port);
        port1.setPreferredSize(new Dimension(50, 30));
        // classe qui décodera les touches du clavier
        class ClavierListener implements KeyListener {
    		@Override
			public void keyPressed(KeyEvent evt) {
    		}

    		public void keyReleased(KeyEvent evt){
    			// ne fait rien au moment du relâché de la touche
    		}
    		
    		public void keyTyped (KeyEvent evt){
    			// ne fait rien à la frappe d'un caractère
    			
    		}
    		
    		@SuppressWarnings("unused")
			private void pause(){
    			try {Thread.sleep(100);} catch(InterruptedException e){e.printStackTrace();}
    		}
    		

    	}

        port1.addKeyListener (new ClavierListener());
	    DocumentRoot1 = new JTextField(root);
	    JLabel LabelRoot = new JLabel("Document root : ");
        DocumentRoot1.setPreferredSize(new Dimension(200, 30));
	    DocumentRoot1.addKeyListener (new ClavierListener());

	    // définition des dimensions des cellules
	    
		 int width = 60; // Width du composant (panel) 
		 int height = 50; // Height du composant (panel)
		 boutonEnregistrer.addActionListener(this);
		 boutonAnnuler.addActionListener(this);
		 
		 // définition des polices
		 Font police = new Font ("Arial", Font.BOLD, 14);
		 port1.setFont(police);
		 DocumentRoot1.setFont(police);
		 DocumentRoot1.setForeground(Color.BLUE);
		 port1.setForeground(Color.BLUE);
		 Intitule.setFont(police);
		 Intitule.setForeground(Color.BLUE);
		 Intitule.setForeground(Color.BLUE);
		
	    
	    // cellules de remplissage
		JPanel cell1 = new JPanel();             
			cell1.setBackground(Color.yellow);
			cell1.setPreferredSize(new Dimension(width, height));
			Labelport.add(cell1);
		
		JPanel cell2 = new JPanel();        
		    cell2.setBackground(Color.red);           
		    cell2.setPreferredSize(new Dimension(width, height));  
		    port1.add(cell2);
		JPanel cell3 = new JPanel();        
		    cell3.setBackground(Color.white);           
		    cell3.setPreferredSize(new Dimension(width, height));  
		// cellule sur la 2ème ligne et la troisième colonne
		JPanel cell4 = new JPanel();        
			cell4.setBackground(Color.WHITE);           
			cell4.setPreferredSize(new Dimension(width, height));  
		JPanel cell5 = new JPanel();        
		    cell5.setBackground(Color.cyan);           
		    cell5.setPreferredSize(new Dimension(width, height));  
		JPanel cell6 = new JPanel();      
			cell6.setBackground(Color.blue);           
			cell6.setPreferredSize(new Dimension(width, height));  
		JPanel cell7 = new JPanel();        
			cell7.setBackground(Color.orange);            
			cell7.setPreferredSize(new Dimension(width, height));  
		JPanel cell8 = new JPanel();        
			cell8.setBackground(Color.darkGray);            
		    cell8.setPreferredSize(new Dimension(width, height));  
		// Cellule sur la quatrième ligne et la première colonne
		JPanel cell9 = new JPanel();        
			cell9.setBackground(Color.WHITE);            
		    cell9.setPreferredSize(new Dimension(width, height));  
		
		// Cellule sur la quatrième ligne et la troisième colonne
		JPanel cell10 = new JPanel();        
			cell10.setBackground(Color.WHITE);            
			cell10.setPreferredSize(new Dimension(width, height));  

		// le panneau occupe 450 pixels en W et 250 pixels en H   
		content.setPreferredSize(new Dimension(450, 250));
		
		content.setBackground(Color.WHITE);
		// Every add below reuses the single GridBagConstraints gbc1, with gridx as column and
		// gridy as row. Any setting not reassigned carries over to the components added after it.
		content.setLayout(new GridBagLayout());
		
	    // On définit le GridBagLayout du conteneur    
	    GridBagConstraints gbc1 = new GridBagConstraints();

	    // On définit les propriétés du 1er composant       
	    gbc1.gridx = 1;                   
	    gbc1.gridy = 0;                          
	    gbc1.gridheight = 1;                        
	    gbc1.gridwidth = 2;                 
	    // Row 0: the status label starts at column 1 and spans two columns.
	    content.add(Intitule, gbc1);
	     
	    // On définit les propriétés du 2ème composant         
	    gbc1.gridx = 0;                       
	    gbc1.gridy = 1;                          
	    gbc1.gridwidth = 1;                             
	    content.add(Labelport, gbc1);

	    // On définit les propriétés du 3ème composant       
	    gbc1.gridx = 1;       
	    content.add(port1, gbc1);

	    // REMAINDER makes cell4 the last cell of row 1, to the right of the port field.
	    gbc1.gridwidth = GridBagConstraints.REMAINDER; 
	    gbc1.gridx = 2; 
	    content.add(cell4, gbc1); 
	     
	    // On définit les propriétés du 4ème composant         
	    gbc1.gridx = 0;                   
	    gbc1.gridy = 2;                   
	    gbc1.gridwidth = 1;  
	    gbc1.gridheight = 1;
	    content.add(LabelRoot, gbc1);
	        
	   
	    // On définit les propriétés du 5ème composant 
	    gbc1.gridx = 1;      
	    gbc1.gridwidth = 2; 
	    gbc1.gridheight = 1;
	    // fill is never reset afterwards, so the filler panels and both buttons added later also
	    // stretch horizontally in their cells.
	    gbc1.fill = GridBagConstraints.HORIZONTAL;
	    // This overrides the width of 2 set just above, letting the root field run to the end of
	    // row 2.
	    gbc1.gridwidth = GridBagConstraints.REMAINDER; 
	    content.add(DocumentRoot1, gbc1);
	    
	    // Ligne suivante
	    
	    // On définit les propriétés du 6  ème composant         
	    gbc1.gridx = 0;                   
	    gbc1.gridy = 3;                   
	    gbc1.gridwidth = 1;  
	    gbc1.gridheight = 1;
	     // Row 3 holds only white filler panels at columns 0 and 2, leaving space above the
	     // buttons.
	     content.add(cell9, gbc1);
	        
	   
	    // On définit les propriétés du  7 ème composant 
	    gbc1.gridx = 2;   
	    gbc1.gridy = 3;   
	    gbc1.gridheight = 1;
	    gbc1.gridwidth = 2; 
	    content.add(cell10, gbc1);
	   
	    
	     // Affiche ligne boutons  
	    gbc1.gridx = 0; 
	    gbc1.gridy = 4;   
	    gbc1.gridheight = 1;
	    // Row 4: Enregistrer at column 0 and Annuler from column 2 to the end of the row.
	    content.add(boutonEnregistrer, gbc1);
	    
	    
	    gbc1.gridwidth = 2; 
	    gbc1.gridx = 2;  
	    gbc1.gridwidth = GridBagConstraints.REMAINDER; 
	    content.add(boutonAnnuler, gbc1);
	  
	     
	    
	    gbc1.gridwidth = 2; 
	    guiFrame.setContentPane(content);
	    guiFrame.setVisible(true);
	    
	  
			}
	
	// Réccupération des clicks de l'application
		@Override
		public void actionPerformed(ActionEvent event) {
			// Annuler closes the form without touching any file.
			if (event.getSource() == boutonAnnuler) {guiFrame.dispose();}
			
			// Pour mettre à jour les données de la racine du serveur et le numéro de port
			if (event.getSource() == boutonEnregistrer) {
				root = DocumentRoot1.getText();
				port = port1.getText();
				// on ferme la zone d'interrogation de l'utilisateur
				guiFrame.dispose();
				// on constitue les chaines port et racine
				// en ajoutant le caractères d'ouverture et de fermeture
				// ajout d'un \\ en fin de la chaine racine
				String lignePort = "<Port "+port+" />";
				// Two backslash characters are appended to the root before the closing tag. With
				// port 8080 and root C:\\a the lines become <Port 8080 /> and <DocumentRoot
				// C:\\a\\ />.
				String ligneRoot = "<DocumentRoot "+root+File.separator+File.separator+" />";
				// On ouvre le fichier MakeNewAppli.ini en lecture
				String fichier_ini = "MakeNewAppli.ini";
				String fichier_bak = "MakeNewAppli.bak";
				
				BufferedReader bis;
				BufferedWriter bos;
				PrintWriter fs;
				String ligne;

				// On lit le fichier ini et on l'écrit dans le fichier bak sauf 
				// les lignes relatives à la racine du serveur et au numéro de port
				// On les remplace avec leur nouvelle valeur

				try {
					boolean enr=false;
					bis = new BufferedReader (new InputStreamReader (new FileInputStream
							(fichier_ini)));

					bos = new BufferedWriter (new OutputStreamWriter (new FileOutputStream 
							(fichier_bak)));
					fs = new PrintWriter (bos);
					String debutPort = "<Port ";
					String debutRoot = "<DocumentRoot ";
					// est-ce que ces lignes ont déjà été trouvées
					boolean trouvePort = false;
					// These flags make only the first line containing each marker get replaced;
					// later matching lines are copied unchanged.
					boolean trouveRoot = false;
				// On lit ligne par ligne jusqu'a la fin du fichier
					while ((ligne = bis.readLine()) !=  null) {
					// On teste la présence des lignes Port et DocumentRoot
						if (!trouvePort) {
							// On teste la présence de la ligne Port
							if (ligne.indexOf(debutPort) >= 0 ) {
								// On écrit la nouvelle ligne avec la valeur du port
								fs.println(lignePort);
								trouvePort = true;
								// enr marks the current line as already replaced so it is not
								// copied as well; it is cleared after every line.
								enr = true;
							}
							}
						
						if (!trouveRoot) {
							// On teste la présence de la ligne DocumentRoot
							if (ligne.indexOf(debutRoot) >= 0 ) {
								// On écrit la nouvelle ligne avec la valeur du Document Root
								fs.println(ligneRoot);
								enr = true;
								trouveRoot = true;
							}
						}
	 	 
						 	
						// On écrit la ligne lue dans le fichier fs si ce n'est une ligne Port ou DocumentRoot 
						if (!enr) {
							fs.println(ligne);
							enr = false;
							}
							else {enr = false;}
					}	
					// Des éléments sont ils manquant? 
					if (!trouvePort) {fs.println(lignePort);}
					// A marker absent from the ini has its line appended at the end, so the
					// rewritten file always contains both lines.
					if (!trouveRoot) {fs.println(ligneRoot);}
					
					bis.close();
					// Closing bos flushes what fs wrote, since fs writes straight into it. The
					// copy below must come after this close, or the ini could receive an
					// incomplete .bak.
					bos.close();
					
					// On recopie le fichier bak dans le fichier ini

					Path source =Paths.get(fichier_bak);
				    Path cible=Paths.get(fichier_ini);
				    
				    // Unlike Copier.CopierIni, this copies rather than moves, so MakeNewAppli.bak
				    // stays in place.
				    try {

				    	//Copie du fichier
				    	Files.copy (source, cible, StandardCopyOption.REPLACE_EXISTING);

				    	// The success message is reached only when the copy did not throw.
				    	String message = "Opération réalisée avec succès";
				    	new Message (message);

				    } catch (IOException e) {
				    	e.printStackTrace();
				    }
				}// fin du try		

		// erreur à l'ouverture ou à la lecture du fichier ini
	
				catch (IOException e) {
					// Reached on any IOException from opening, reading or writing above. Only when
					// the ini is missing is a .bak holding only the port and root lines written
					// and copied over it; an existing ini keeps what it held. No confirmation
					// message is shown on this path.
					System.out.println("Fichier bak non trouvé");
					// On crée le fichier .bak
					if (!Files.exists(Paths.get(fichier_ini))) try {
						bos = new BufferedWriter (new OutputStreamWriter (new FileOutputStream 
								(fichier_bak)));
						fs = new PrintWriter (bos);
						// On écrit les lignes
						fs.println(lignePort);
						fs.println(ligneRoot);
						// On ferme le fichier .bak
						bos.close();
						
						// On recopie le fichier bak dans le fichier ini
						Path source =Paths.get(fichier_bak);
					    Path cible=Paths.get(fichier_ini);
					    
							//Copie du fichier
					    	Files.copy (source, cible, StandardCopyOption.REPLACE_EXISTING);

					}	// fin du catch sur création du fichier bak
					// Gestion d'erreur
					catch (IOException e1) {e1.printStackTrace();}

				}
				
				
			}
			}}
