/*
 * Runs a whole browser-setup pass in the constructor. A modal ZDialog collects the choice, and the
 * text of its result is searched for Firefox and Chrome. Each chosen browser's exe is looked for
 * under the Outils.cherche_program directory, then under C:\. The found paths go to a modal
 * ZDialog1, and its result text is written after the lines copied from MakeNewAppli.ini into
 * MakeNewAppli.bak, before Copier.CopierIni runs.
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

public class InitBrowser1 
	{

		public InitBrowser1()
		{
			String selection;
			String rep;
			// rep1 and rep2 hold the Firefox and Chrome paths with backslashes doubled, or null
			// when that browser was not chosen or not found.
			String rep1= null;
			String rep2= null;
			String infos;
			
			ZDialog zd = new ZDialog (null,"Initialisation des navigateurs",true);
			ZDialogInfo zInfo = zd.showZDialog();
			zd.setVisible(false);
			System.out.println(zInfo.toString());
			infos=zInfo.toString();
			
			// The choice is detected by substring, so any occurrence of Firefox in the dialog
			// result's text counts as chosen.
			if (infos.indexOf("Firefox")>=0){
				rep = Outils.cherche_program(); 
				if (rep!= null)
					{
					rep = Outils.ChercheFichier (rep,"firefox.exe");
					if (rep!= null){
						rep1="";
						for (int i=0;i<rep.length(); i++){
							rep1=rep1+rep.charAt(i);
							if (rep.charAt(i)=='\\') rep1=rep1+'\\';
						}
					}
				}	
				if (rep1==null){
					rep = Outils.ChercheFichier ("C:\\","firefox.exe");
					if (rep!= null)
						{
						rep1="";
						for (int i=0;i<rep.length(); i++){
							rep1=rep1+rep.charAt(i);
							if (rep.charAt(i)=='\\') rep1=rep1+'\\';
						}
					}
				}
			}
			
			if (infos.indexOf("Chrome")>=0){
				rep = Outils.cherche_program(); 
				if (rep!= null){
					rep = Outils.ChercheFichier (rep,"chrome.exe");
					if (rep!= null){
						rep2="";
						for (int i=0;i<rep.length(); i++){
							rep2=rep2+rep.charAt(i);
							if (rep.charAt(i)=='\\') rep2=rep2+'\\';
						}
					}
				}
				if (rep2==null){
					rep = Outils.ChercheFichier ("C:\\","chrome.exe");
					if (rep!= null)
						{
						rep2="";
						for (int i=0;i<rep.length(); i++){
							rep2=rep2+rep.charAt(i);
							if (rep.charAt(i)=='\\') rep2=rep2+'\\';
						}
					}
				}
			}
			
			System.out.println("Firefox = "+rep1+"\nChrome = "+rep2);
			
			// Fixed order: index 0 is Firefox, index 1 is Chrome; either may be null.
			String navigateurs []={rep1,rep2};
			
			ZDialog1 zd1 = new ZDialog1  ( null,"Navigateurs trouvés",true,navigateurs);
			zd1.setVisible(false);
			ZDialogInfo1 zInfo1 = zd1.showZDialog1();
			zd1.setVisible(false);
			
			selection = zInfo1.toString();
			
			boolean firefox=false;
			boolean chrome=false;
			
			// Everything below, including the file rewrite, runs only if the result contains
			// <Firefox :. With no Chrome path, the text is cut to the first <Firefox : ... /> tag,
			// where the +2 keeps the /> itself. With a Chrome path, only chrome is flagged. With
			// Chrome but no Firefox, the text is cut from <Chrome : to the end.
			if (selection.indexOf("<Firefox :")>=0) {
				if (rep2==null) {
					selection=selection.substring(selection.indexOf("<Firefox :"),selection.indexOf("/>")+2);
					firefox=true;
					chrome=false;
					}
				else chrome=true;
				if ((rep1==null)&&(rep2!=null)) {
					selection=selection.substring(selection.indexOf("<Chrome :"),selection.length());
					firefox=false;
					}
				
	
		//---------------------------------------------------------------Recopie des lignes de MakeNewAppli.ini-----------------------------------
			if (rep1!=rep2) {
				String c1="";
				String c2="";
				String c3="";
				String c4="";
			
			BufferedReader bis;
			
				try {
					bis = new BufferedReader(new InputStreamReader(new FileInputStream("MakeNewAppli.ini")));
					BufferedWriter bos= new BufferedWriter(new OutputStreamWriter(new FileOutputStream ("MakeNewAppli.bak")));
					PrintWriter fs = new PrintWriter(bos);
					
					String ligne;
					boolean enr=false;
					// A line containing the flagged browser's tag sets enr, and the else branch
					// resets it, so only that one line is dropped; blank lines are dropped too,
					// and the new selection is appended after the loop.
					while ((ligne=bis.readLine())!=null) {
						if (firefox){
							if (ligne.indexOf("<Firefox :")>=0) enr=true;
							}
						if (chrome){
							if (ligne.indexOf("<Chrome :")>=0) enr=true;	
							}	
													
						if (!enr){
							if (Outils.Trim(ligne).length()>0)fs.println(ligne);
						}
							else enr=false;
						
					}
					
					fs.println(selection);
					
					bis.close();
					bos.close();
					
				} catch (FileNotFoundException e) {
					// Without MakeNewAppli.ini nothing is saved, and no copy follows.
					new Message ("Il n'existe pas de fichier MakeNewAppli.ini !!!");
					return;
				} catch (IOException e) {
					
					e.printStackTrace();
				}
				
				try {
					
					Copier.CopierIni();
					
					new Message ("Navigateurs bien initialisés");
				} catch (IOException e)	{e.printStackTrace();}
			}
				
			}
				
		}

	}
