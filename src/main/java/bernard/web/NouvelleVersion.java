/*
 * Downloads a web page and reads the content value of its <meta name="version"> tag. When that
 * value differs from Version.getVersion(), it opens a ZDialogTelechargement over a temporary
 * frame. A network error prints a trace and ends the check; so does a page without the tag.
 */
package bernard.web;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFrame;

public class NouvelleVersion {

	public NouvelleVersion() {

		String donnees="";

	    try
	    {
	        URL monURL = new URL("http://www.versions.example/page_auteur.html");

	        URLConnection connexion = monURL.openConnection();

	        InputStream flux = connexion.getInputStream();

	        // Reads the advertised content length, one byte at a time, turning each byte into a
	        // char; the end of the stream stops it too, as when no length is sent (-1).
	        int octet;
	        for (int donneesALire = connexion.getContentLength(); donneesALire != 0 && (octet = flux.read()) != -1; donneesALire--) 
	        {
	        	donnees=donnees+(char) octet;

	        }

	        flux.close();
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        return;
	    }
	    
	    String version="";
	    // A page without the meta tag ends the check, as a network error does.
	    if (donnees.indexOf("<meta name=\"version\"") < 0) return;
	    // Keeps at most 40 characters that start at the meta tag, then takes the text between
	    // content=" and ">, so the whole tag must fit in those 40 characters.
	    version=donnees.substring(donnees.indexOf("<meta name=\"version\""), Math.min(donnees.indexOf("<meta name=\"version\"")+40, donnees.length()));
	    version=version.substring(version.indexOf("content=\"")+9, version.indexOf("\">"));
	    System.out.println("Version = "+version);
	    String version_actuelle=Version.getVersion();
		
		if (!version_actuelle.equals(version)) {
			JFrame frame = new JFrame();
			frame.setSize(400, 220);
			frame.setLocationRelativeTo(null);
			frame.setResizable(false);
			frame.setVisible(true);
			new ZDialogTelechargement(frame, version, true);
			frame.dispose();

		} 

	}

}
