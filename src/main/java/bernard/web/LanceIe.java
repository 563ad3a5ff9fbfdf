/*
 * Opens the application URL from Outils.RechercherUrl in one of three ways: in the system default
 * browser when an instance is built, or in Firefox or Chrome using an executable path read from
 * MakeNewAppli.ini. A third helper opens that ini file in Notepad.
 */
package bernard.web;

import java.awt.Desktop;
import java.awt.Menu;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LanceIe
{
    
    Desktop desktop = null;
    
    /**
     * Static, so each construction overwrites the URI seen by every instance.
     */
    static URI url;
    
    public LanceIe()
    {
	
	String ad = Outils.RechercherUrl();   

        try {
            url = new URI(ad);
            // Without desktop support nothing is opened and no error is reported.
            if (Desktop.isDesktopSupported()){
                desktop = Desktop.getDesktop();
                desktop.browse(url);
            }
        } catch (Exception ex) {
            Logger.getLogger(Menu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public static void LanceFirefox() throws IOException
    {
    	Runtime runtime=Runtime.getRuntime();//crée un process runtime
    	String str2="";
    	String nav="";
    	boolean trouve = false;
    	
    	
    	String ad = Outils.RechercherUrl();
    	
    	try 
    	{
		BufferedReader bis = new BufferedReader( new InputStreamReader( new FileInputStream("MakeNewAppli.ini")));
		// Takes the first "<Firefox : path/>" line; the 11-character tag is skipped and the path
		// ends just before "/>". A missing file or entry leaves nav empty.
		while ((str2 = bis.readLine()) != null && !trouve)
			{  	
        
			if(str2.indexOf("<Firefox :")>=0)
				{
				nav=str2.substring(str2.indexOf("<Firefox : ")+11,str2.indexOf("/>"));
				trouve=true;
				}
			}
		bis.close();		
		} 
		catch (FileNotFoundException e) 
		{
		}
    	catch (IOException e) 
    	{
			e.printStackTrace();
		}
        // The array form of exec passes the URL as one argument, with no shell splitting.
        String[] commande={nav,ad};
    	runtime.exec(commande); 
    }

public static void LanceChrome() throws IOException
{
	Runtime runtime=Runtime.getRuntime();//crée un process runtime
	String str2="";
	String nav="";
	boolean trouve = false;
	
	String ad = Outils.RechercherUrl();
	
	try 
	{
	BufferedReader bis = new BufferedReader( new InputStreamReader( new FileInputStream("MakeNewAppli.ini")));
	while ((str2 = bis.readLine()) != null && !trouve)
		{  	
	
		// Works the same as the Firefox lookup, but with the 10-character "<Chrome : " tag.
		if(str2.indexOf("<Chrome : ")>=0)
			{
			nav=str2.substring(str2.indexOf("<Chrome : ")+10,str2.indexOf("/>"));
			trouve=true;
			}
		}
	bis.close();		
	} 
	catch (FileNotFoundException e) 
	{
	}
	catch (IOException e) 
	{
	e.printStackTrace();
	}
    String[] commande={nav,ad}; 
	runtime.exec(commande); 
}

public static void LanceNotePad() throws IOException
{
	Runtime runtime=Runtime.getRuntime();//crée un process runtime
	String nav="notepad.exe";
    String ad="MakeNewAppli.ini";	
    // Notepad is found through the system path, and the ini file is resolved against the working
    // directory.
    String[] commande={nav, ad}; 
	runtime.exec(commande); 
}



}
