/*
 * Downloads a web page and extracts the value of its version meta tag. It compares that value with
 * the version reported by Version.getVersion and, when they differ, opens an empty frame and a
 * download dialog given the remote version.
 */
package bernard.poubelle;

import bernard.web.Version;
import bernard.web.ZDialogTelechargement;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFrame;

public class TestURLConnection {
	public static void main(String[] args)
	{
		String donnees = "";
		try {
			URL monURL = new URL("http://www.association-exemple.example/tribune_adherents/page_adherent.html");
			URLConnection connexion = monURL.openConnection();
			InputStream flux = connexion.getInputStream();

			// Récupère le nombre de données à lire
			int donneesALire = connexion.getContentLength();
			
			// Reads as many bytes as the announced content length and appends each one as a char.
			while(donneesALire != 0)
			{
				donnees += (char)flux.read();
				donneesALire--;
			}
			
			flux.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		String version = "";
		// Keeps 40 characters starting at the version meta tag. The next line then keeps the text
		// between content=" (9 characters, hence +9) and the closing ">.
		version = donnees.substring(donnees.indexOf("<meta name=\"version\""),donnees.indexOf("<meta name=\"version\"")+40);
		version = version.substring(version.indexOf("content=\"")+9,version.indexOf("\">"));
		System.out.println("Version = "+version);
		String version_actuelle = Version.getVersion();
		if(!version_actuelle.equals(version))
		{
			//Il faut télécharger MakeNewAppli
			JFrame frame = new JFrame();
			frame.setSize(800, 800);
			frame.setLocationRelativeTo(null);
			frame.setResizable(false);
			frame.setVisible(true);
			new ZDialogTelechargement(frame, version, true);
		}
	}

}
