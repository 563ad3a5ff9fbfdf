/*
 * Asks the user to pick a directory, starting from a given path, and returns its absolute path.
 */
package bernard.web;

import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class ChoixDir {
    public static	String ChoixDir (String dirInitial) throws IOException {
    	String dir = dirInitial;
    	
    	
     // dialogue de sélection du répertoire d'accueil de l'application

        System.out.println (dir);
        JFileChooser choix = new JFileChooser (dir);
        Panneau1 pan = new Panneau1 ();
        // on choisit unniquement les répertoires 
    	choix.setFileSelectionMode (JFileChooser.DIRECTORIES_ONLY);
    	// On construit une fenêtre qui recevra le panel et le dialogue de choix
		JFrame frame = new JFrame ();
		frame.setTitle("Choix du répertoire de l'appli");  
  	    frame.setSize(600, 550);
  	    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  	    frame.setLocation(100, 20);
  	  frame.setContentPane (pan);
  	  // on affiche la fenêtre puis le dialogue de choix
	    frame.setVisible(true);
	    
	    // showOpenDialog is modal and blocks until the user confirms or cancels; the backing frame
	    // showing a Panneau1 is disposed right after.
	    int retour=choix.showOpenDialog(frame);
	    frame.dispose();
        if (retour==JFileChooser.APPROVE_OPTION) {
        	// on renvoie le nom du répertoire sélectionné
        	return choix.getSelectedFile().getAbsolutePath();
        }
        // Returned on cancel or dialog error, so callers must compare the result with this exact
        // text rather than expect null.
        return "Pas sélectionné";
    }
	
}
