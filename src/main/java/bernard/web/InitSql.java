/*
 * Initialises MySQL access settings when constructed. It finds the DocumentRoot line in
 * MakeNewAppli.ini, searches that root for connexion.php and pulls host, user and password from
 * its mysql_connect call. Those values prefill a ZDialogInitSql dialog, and its edited result is
 * parsed back from text. The result is written as one MySQL line into MakeNewAppli.bak with the
 * other ini lines, then Copier.CopierIni is called. The reader and writer fields are reused across
 * the three file passes, and ok records whether the whole chain finished.
 */
package bernard.web;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class InitSql 
{
	private BufferedReader bis;
	private BufferedWriter bos;
	private PrintWriter fs;

	public InitSql()
	{
		String DocumentRoot="";
		boolean trouve=false;
		try 
		{
			bis = new BufferedReader( new InputStreamReader( new FileInputStream("MakeNewAppli.ini")));
			String str2; 
			// Stops at the first line holding "<DocumentRoot "; e.g. "<DocumentRoot C:/www />"
			// skips the 14-character tag and ends one character before "/>", giving "C:/www".
			while ((str2 = bis.readLine()) != null && !trouve)
                {   
                System.out.println(str2);
				if(str2.indexOf("<DocumentRoot ")>=0)
					{
					DocumentRoot=str2.substring(str2.indexOf("<DocumentRoot ")+14,str2.indexOf("/>")-1);
					trouve=true;
					}
                }
               
            } 
		catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A missing ini file is swallowed above and leaves trouve false, so control drops through
		// to the failure message at the end.
		try {
			if(bis!=null)
				bis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	if(trouve)
		{
		trouve=false;
		System.out.println("DocumentRoot = "+DocumentRoot);
		connexion_php=Outils.ChercheFichier(DocumentRoot,"connexion.php");
		System.out.println("connexion_php = "+connexion_php);
		// A null search result skips all remaining steps, so ok stays false.
		if(connexion_php!=null)
		   {
			  try 
			  		{
				bis = new BufferedReader( new InputStreamReader( new FileInputStream(connexion_php)));
				String str2; 
				while ((str2 = bis.readLine()) != null && !trouve)
	                {   
	                System.out.println(str2);
					if(str2.indexOf("mysql_connect")>=0)
						{
						String localhost1="";
						// Expects single-quoted arguments on one line: from
						// mysql_connect('localhost','root','pw') the +15 also skips the opening
						// quote, then each pair of quote skips below yields "localhost", "root"
						// and "pw" in turn.
						localhost1=str2.substring(str2.indexOf("mysql_connect(")+15,str2.length());
						System.out.println("locahost1 ="+localhost1);
						localhost=localhost1.substring(0,localhost1.indexOf("'"));
						System.out.println("locahost1 ="+localhost1);
						localhost1=localhost1.substring(localhost1.indexOf("'")+1,localhost1.length());
						localhost1=localhost1.substring(localhost1.indexOf("'")+1,localhost1.length());
						System.out.println("locahost1 ="+localhost1);
						root=localhost1.substring(0,localhost1.indexOf("'"));
						localhost1=localhost1.substring(localhost1.indexOf("'")+1,localhost1.length());
						localhost1=localhost1.substring(localhost1.indexOf("'")+1,localhost1.length());
						System.out.println("locahost1 ="+localhost1);
						password=localhost1.substring(0,localhost1.indexOf("'"));
						trouve=true;
						}
					
					}
			  		} 
			  		catch (FileNotFoundException e) 
			  		{
					}
			  		catch (IOException e) 
			  		{
						e.printStackTrace();
					}
			  		try{
			  			bis.close();
			  			}	catch (IOException e) {
							e.printStackTrace();
			  			}
			  		if(trouve)
				  		{
				  		String[] infos={localhost,root,password};
				  		ZDialogInitSql zd1 = new ZDialogInitSql(null, "Initialisation accès MySQL", true, infos);
			  			zd1.setVisible(false);
			  			ZDialogInfoInitSql zInfo1 = zd1.showZDialog1();
			  			System.out.println(zInfo1);
			  			String str1=zInfo1.toString();
			  			// Parses the dialog's text form, which must hold "Localhost : ", "Root : "
			  			// and "Password : " each followed by a line feed; each value is
			  			// the text between its label and that line feed.
			  			str1=str1.substring(str1.indexOf("Localhost :"),str1.length());
			  			str1=str1.substring(str1.indexOf("Localhost : ")+12,str1.length());
			  			localhost=str1.substring(0,str1.indexOf('\n'));
			  			str1=str1.substring(str1.indexOf('\n')+1,str1.length());
			  			str1=str1.substring(str1.indexOf("Root : ")+7,str1.length());
			  			root=str1.substring(0,str1.indexOf('\n'));
			  			str1=str1.substring(str1.indexOf('\n')+1,str1.length());
			  			str1=str1.substring(str1.indexOf("Password : ")+11,str1.length());
			  			password=str1.substring(0,str1.indexOf('\n'));
			  			
			  			// Builds e.g. <MySQL mysql_connect : 'localhost','root','pw'/> for the ini
			  			// file.
			  			String str3="'"+localhost+"','"+root+"','"+password+"'";
			  			System.out.println("Locahost ="+localhost+" root ="+root+" password =****");
			  			zd1.setVisible(false);
			  			str3="<MySQL mysql_connect : "+str3+"/>";
			  			boolean enr=false;
			   			trouve=false;
			   			try 
			  			{
						bis = new BufferedReader( new InputStreamReader( new FileInputStream("MakeNewAppli.ini")));
						bos = new BufferedWriter( new OutputStreamWriter(new FileOutputStream("MakeNewAppli.bak")));
						fs = new PrintWriter(bos);
						String str2; 
						// Copies each ini line to the .bak file, writing the new MySQL line in
						// place of the first old one and dropping any later ones through enr; if
						// none existed it is appended after the loop.
						while ((str2 = bis.readLine()) != null)
			                {   
			                 
							if(str2.indexOf("<MySQL mysql_connect : ")>=0)
								{
								if(!trouve)
									{
									fs.println(str3);
									trouve=true;
									}
								enr=true;
								}
							if(!enr)
							      fs.println(str2);
							else
								enr=false;
			                }
		                if(!trouve)
	                		fs.println(str3);
			               
			  			} 
			  			catch (FileNotFoundException e) 
			  			{
			  			}
			  			catch (IOException e) 
			  			{
			  				e.printStackTrace();
			  			}
			  			try{
				  			bis.close();
				  			bos.close();
				  			}	catch (IOException e) {
				  							e.printStackTrace();
			  			}
			   
			   			try {
							// ok is set only when this last step returns without an exception.
							Copier.CopierIni();
							new Message("Accès MySQL OK");
							ok=true;
						} catch (IOException e) {
							e.printStackTrace();	
			   			}
				  		}
		   }
	} // if trouve
	if(!ok)
		new Message("Problème dans l'initialistaion. Opération arrêtée");
	}

private String connexion_php="";
private String localhost="";
private String root="";
private String password="";
/**
 * Field initialisers run before the constructor body even though they are declared below it, so ok
 * starts false for the check at the end.
 */
private boolean ok=false;
}
