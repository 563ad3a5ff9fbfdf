/*
 * Reads two values from tagged lines ending with "/>" in InstanceAppli.ini: the application's root
 * folder and its name.
 */
package bernard.web;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class LitDirAppli 
{
		public static  String LitDirAppli() throws IOException
		{

			String dossier="dossier non trouvé";
			try 
			{
				BufferedReader bis = new BufferedReader( new InputStreamReader( new FileInputStream("InstanceAppli.ini")));
				String str; 
				// The loop does not stop on a match, so the last matching line wins; with no match
				// or no file, the default text is returned.
				while ((str = bis.readLine()) != null)
		            {   
					if(str.indexOf("<Appli root : ")>=0)
						{
						 // E.g. "<Appli root : C:/app/>" skips the 14-character tag and yields
						 // "C:/app".
						 dossier=str.substring(str.indexOf("<Appli root : ")+14,str.indexOf("/>"));
						 System.out.println("Root ="+dossier);
						}
		            }
				
				bis.close();
				
				return dossier;

			} catch (FileNotFoundException e) {
				System.out.println("Fichier non trouvé");
				dossier="dossier non trouvé";
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return dossier;
	}
		
		public static  String LitNomAppli() throws IOException
		{

			String dossier="dossier non trouvé";
			try 
			{
				BufferedReader bis = new BufferedReader( new InputStreamReader( new FileInputStream("InstanceAppli.ini")));
				String str; 
				while ((str = bis.readLine()) != null)
		            {   
					if(str.indexOf("<Appli nom : ")>=0)
						{
						 // The name tag is 13 characters, so "<Appli nom : demo/>" yields "demo".
						 dossier=str.substring(str.indexOf("<Appli nom : ")+13,str.indexOf("/>"));
						}
		            }
				
				bis.close();
				
				return dossier;

			} catch (FileNotFoundException e) {
				System.out.println("Fichier non trouvé");
				dossier="dossier non trouvé";
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return dossier;
	}
}
