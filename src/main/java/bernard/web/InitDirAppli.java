/*
 * Asks the user for the application directory, opening the chooser at the value from LitDirAppli,
 * and records it as the Dir Appli line of ini/MakeNewAppli.ini. If the ini folder exists, its file
 * is rewritten through the draft ini/brouillon.ini. Otherwise the folder is created with a
 * one-line file. Nothing is written when the chooser is cancelled.
 */
package bernard.web;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class InitDirAppli 
{
	String t;
	/**
	 * Directory returned by ChoixDir, written as it is after Dir Appli :.
	 */
	String dossier;
	
	public InitDirAppli() throws IOException
	{
		
		String rep=LitDirAppli.LitDirAppli();
		if (rep=="dossier non trouvé") rep=".";
		
		dossier =ChoixDir.ChoixDir(rep);
    	if (dossier!="Pas sélectionné") System.out.println("Dossier = "+dossier);
    	// Sans choix (Annuler), le répertoire enregistré reste tel quel
    	if (dossier=="Pas sélectionné") return;
		try 
		{
			File f =new File ("ini");
			if (f.isDirectory())	
			{
				
				BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream("ini/MakeNewAppli.ini")));
				//On cree le fichier brouillon
				BufferedWriter  bos= new BufferedWriter(new OutputStreamWriter(new FileOutputStream("ini/brouillon.ini")));  
				PrintWriter fs = new PrintWriter(bos);
					
				String ligne; 
				while ((ligne=bis.readLine())!=null) 
				{
					System.out.println(ligne);
					// Each line containing Dir Appli : is replaced whole and other lines are
					// copied unchanged, so a file without such a line gets none added.
					if (ligne.indexOf("Dir Appli :")>=0) ligne="Dir Appli : "+dossier;
					
					
					fs.println(ligne);
				}
					
				bis.close();
				bos.close();
				
				Path source = Paths.get("ini/brouillon.ini");
	        	Path cible1 = Paths.get("ini/MakeNewAppli.ini");

				try
				{
	        		// The streams are closed first so the draft is fully written before it
	        		// replaces the original in one move.
	        		Files.move(source, cible1, StandardCopyOption.REPLACE_EXISTING);
				
				}
				catch (FileNotFoundException e) {e.printStackTrace();}  
				
			}
			else
			{
				f=new File ("ini");
				// If mkdir fails, no file is written and the constructor ends without a message.
				if (f.mkdir())
				{
					BufferedWriter  bos= new BufferedWriter(new OutputStreamWriter(new FileOutputStream("ini/MakeNewAppli.ini")));  
					PrintWriter fs = new PrintWriter(bos);
					String ligne = "Dir Appli : "+dossier;
					fs.println(ligne);
					bos.close();
				}
			}
		}
		catch (FileNotFoundException e) {System.out.println("Fichier non trouvé");}
  	}
	
}
