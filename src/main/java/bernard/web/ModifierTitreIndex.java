/*
 * Lets the user edit the text between <title> and </title> in the index.php of the working
 * directory given by LitDirAppli.LitDirAppli(). The constructor reads the current title and shows
 * it in a modal ZDialog. When the text it gets back is not empty, it writes a copy of the page
 * with the new title into include/index.php, then moves that copy over the original. Every step
 * reloads the shared static RepertoireAppli before using it. setIntituleTitre must run before
 * Copier, because Copier moves the file that setIntituleTitre writes.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ModifierTitreIndex {

	/**
	 * Working directory read from LitDirAppli; null means no directory has been defined yet.
	 */
	static String RepertoireAppli;
	
	public ModifierTitreIndex() throws IOException  {

		// Gets "INCONNU" when no title is found or no directory is defined, and the field is then
		// prefilled with that word.
		String titre=getIntituleTitre();
		ZDialog zd = new ZDialog(null, "Titre de la page index.php", true, titre);
		zd.setVisible(false);
		// Because the dialog is modal, this call blocks until Sauvegarder, Annuler or a window
		// close hides it.
		ZDialog.ZDialogInfo zInfo = zd.showZDialog1();
		System.out.println(zInfo);
		titre=zInfo.toString();
		// Annuler, closing the window and clearing the field all give an empty string here, so the
		// page is left untouched in each case.
		if (!titre.isEmpty()) {
			setIntituleTitre(titre);
			Copier();
			new Message("Le titre de la page index.php a été modifié avec succès");			
		}
	}

	/**
	 * Copies index.php line by line into include/index.php and rewrites the first line that holds
	 * <title>. It keeps what comes before the tag plus the 7 characters of "<title>", then the new
	 * title, then everything from </title> on. For example, "  <title>Old</title>" with "New"
	 * gives "  <title>New</title>". Both tags must be on that same line. Nothing happens when no
	 * directory is defined.
	 */
	public static void setIntituleTitre(String nouveauTitre) throws IOException {

		String titre=nouveauTitre;
		String str1="";
		String t="";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli!=null) {
			// cas où le répertoire de travail a été défini
			try  {
				// Read and written as Cp1252, the encoding getIntituleTitre reads the page with.
				BufferedReader bis = new BufferedReader(
						new InputStreamReader(	
								new FileInputStream(RepertoireAppli+"/index.php"), "Cp1252"));
				BufferedWriter bos =  new BufferedWriter(
						new OutputStreamWriter(
								new FileOutputStream("include/index.php"), "Cp1252"));
				PrintWriter fs=new PrintWriter(bos);
				String str;
				boolean trouve=false, trouve1=false, trouve2=false, enr=false;
				while ((str=bis.readLine())!=null) {
					System.out.println(str);
					// trouve2 limits the rewrite to the first <title> line; any later one is
					// copied unchanged.
					if (str.indexOf("<title>")>=0 && !trouve2) {
						trouve1=true;
						str1=str.substring(0,str.indexOf("<title>")+7);
						t=str.substring(str.indexOf("</title>"),str.length());
					}
					// trouve1 is reset at the end of each pass, so this branch runs only for the
					// matched line.
					if (trouve1) {
						str1=str1+titre;
						trouve2=true;
						str1=str1+t;
						fs.println(str1);
						enr=true;
						str1="";
					}
					// enr records that the rewritten form was already printed, so the original
					// line is not written as well.
					if (!enr){
						fs.println(str);
					}
					enr=false;
					trouve1=false;
				}
				// Closing bos flushes what the PrintWriter wrapped around it has written.
				bos.close();
				bis.close();

			} 
			catch (NullPointerException npe) {
				npe=null;
			}
		}
	}

	/**
	 * Moves include/index.php onto index.php in the working directory and replaces the existing
	 * file, so the temporary copy no longer exists afterward.
	 */
	public static void Copier() throws IOException {
		RepertoireAppli=LitDirAppli.LitDirAppli();
		Path source = Paths.get("include/index.php");
		Path cible = Paths.get(RepertoireAppli+"/index.php");
		try {
			Files.move(source, cible, StandardCopyOption.REPLACE_EXISTING );
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		}
	}

	/**
	 * Reads index.php as one chunk of at least 1024 bytes, decoded as Cp1252, so the title is
	 * never split between two reads. It returns the text between <title> and </title>. A
	 * missing file gives "INCONNU". When no directory is defined, it opens InitDirAppli and also returns "INCONNU".
	 */
	public String getIntituleTitre() throws IOException {

		String intitule_titre="INCONNU";

		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli != null) {
// cas où le répertoire de travail a été défini
			try  {
				BufferedInputStream bis = new BufferedInputStream(
						new FileInputStream(new File(RepertoireAppli+"/index.php")));

				byte[] buf = new byte[Math.max(1024, bis.available())];

				String t;
				boolean trouve=false, trouve1=false, trouve2=false;
				int numCharsRead;

				while ( (numCharsRead = bis.read(buf)) != -1 && !trouve) {
					t=new String(buf,0,numCharsRead,"Cp1252");

					// trouve1 stops later chunks from replacing the first title found; reading
					// still goes on to the end of the file.
					if (!trouve1 && t.indexOf("<title>")>=0) {
						trouve1=true;
						intitule_titre=t.substring(t.indexOf("<title>")+7,t.indexOf("</title>"));
					}
				}
				bis.close();
			} 
			catch (FileNotFoundException e) {
			} 
			catch (IOException e) {
				e.printStackTrace();
			} 
			return intitule_titre;
		}
		else {
			new InitDirAppli();
			return intitule_titre;
		}
	}
	
	 /**
	  * Modal dialog with a text field prefilled with the current title and Sauvegarder/Annuler
	  * buttons; its result comes back through showZDialog1.
	  */
	 public class ZDialog extends JDialog
	  {
	    /**
	     * Starts empty, so a cancel or close returns an object whose toString is "".
	     */
	    private ZDialogInfo  zInfo = new ZDialogInfo();
	    private boolean      sendData;
	    private JPanel panNav0;
	    private JButton cancelBouton;
	    private JButton okBouton1;
	    JTextField titre;

	    public ZDialog(JFrame parent, String title, boolean modal, String titreInitial)
	    {
	      super(parent, title, modal);
	      setSize(550, 270);
	      setLocationRelativeTo(null);
	      setResizable(false);
	      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	      initComponent2(titreInitial);
	    }

	    public ZDialogInfo showZDialog1()
	    {
	      sendData = false;
	      this.setVisible(true);
	      return zInfo;
	    }

	    class StateListener implements ActionListener
	    {
	      public void actionPerformed(ActionEvent e)
	      {
	        if (e.getSource() == cancelBouton)
	          setVisible(false);
	        if (e.getSource() == okBouton1)
	        {
	          // Only Sauvegarder replaces zInfo; Annuler just hides the dialog.
	          zInfo = new ZDialogInfo(titre.getText());
	          setVisible(false);
	        }
	      }
	    }
	    /**
	     * Puts the label and the field in a white titled panel at the centre, and the two buttons
	     * in the south strip. Each button gets its own StateListener, which tells the buttons
	     * apart by event source.
	     */
	    private void initComponent2(String titreInitial) {
		    JPanel panNav0 = new JPanel();
		    panNav0.setBackground(Color.white);
		    panNav0.setBorder(BorderFactory.createTitledBorder("Modification du titre de index.php"));
		    panNav0.setPreferredSize(new Dimension(340, 80));
		    JLabel intituleTitre = new JLabel("Modifiez le titre : ");
		    intituleTitre.setPreferredSize(new Dimension(120, 20));
		    titre = new JTextField(titreInitial);
		    titre.setPreferredSize(new Dimension(320, 20));
		    panNav0.add(intituleTitre);
		    panNav0.add(titre);
		    JPanel content = new JPanel();
		    content.setBackground(Color.white);
		    content.setPreferredSize(new Dimension(340, 80));
		    content.setLayout(new BorderLayout());
		    content.add(panNav0);
		    
		    JPanel control = new JPanel();
		    okBouton1 = new JButton("Sauvegarder");
		    okBouton1.addActionListener(new ModifierTitreIndex.ZDialog.StateListener());
		    cancelBouton = new JButton("Annuler");
		    cancelBouton.addActionListener(new ModifierTitreIndex.ZDialog.StateListener());
		    control.add(okBouton1);
		    control.add(cancelBouton);
		    getContentPane().add(content, BorderLayout.CENTER);
		    getContentPane().add(control, "South");
	    }

	    /**
	     * Holds the typed title; toString gives "" when none was set, and the caller treats that
	     * as a cancel.
	     */
	    public class ZDialogInfo
	    {
	      private String  titre;

	      public ZDialogInfo()
	      {}

	      public ZDialogInfo(String  titreSaisi)
	      {
	        titre = titreSaisi;
	      }

	      public String toString()
	      {
			String str="";
			if (titre!=null) {
				 str = titre;
			}
		    else
		        str = "";
	        return str;
	      }
	    }
	  }
}
