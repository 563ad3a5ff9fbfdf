/*
 * Collects administrator details from a modal dialog and stores them as a single <Administrateur :
 * ...> line in MakeNewAppli.ini. The fields are parsed out of the dialog result's text. The ini is
 * copied line by line into MakeNewAppli.bak without any earlier administrator line, the new line
 * is appended, and Copier.CopierIni then moves the .bak over the ini. The whole exchange runs
 * inside the constructor.
 */
package bernard.web;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class AdminSaisie {

	// Constructeur
	public AdminSaisie () {
		String str;
		String nom;
		String prenom;
		String ident;
		String password;
		String mail;

		ZDialogAdminSaisie zd = new ZDialogAdminSaisie (null, "Administrateur", true);
		ZDialogInfoAdminSaisie zInfo = zd.showZDialog1();
		// A null dialog result makes toString throw, and the empty string set in the handler sends
		// control to the abandon branch.
		try {str = zInfo.toString();} catch (java.lang.NullPointerException e) {str="";}

		if (str != "") {
			// On extrait les données
			str = str.substring(str.indexOf("Nom : "), str.length());
			// Each field is read from after its label up to the next newline, and the following
			// step drops text through that newline. For "Nom : Ab\nPrenom : ..." the label ends at
			// index 6 and the newline sits at 8, giving "Ab". Every field, Mail included, must end
			// with a newline or substring throws.
			nom = str.substring(str.indexOf("Nom : ") +6, str.indexOf("\n"));

			str = str.substring(str.indexOf("\n")+1, str.length());
			prenom = str.substring(str.indexOf("Prenom : ") +9, str.indexOf("\n"));

			str = str.substring(str.indexOf("\n")+1, str.length());
			ident = str.substring(str.indexOf("Ident : ") +8, str.indexOf("\n"));

			str = str.substring(str.indexOf("\n")+1, str.length());
			password = str.substring(str.indexOf("Password : ") +11, str.indexOf("\n"));

			str = str.substring(str.indexOf("\n")+1, str.length());
			mail = str.substring(str.indexOf("Mail : ") + 7, str.indexOf("\n"));


			// Le mot de passe n'est pas affiché
			System.out.println("Nom="+nom+" Prenom="+prenom+" Ident="+ident+" Password=****"+" Mail="+mail);

			//  On enregistre le projet dans le fichier .ini
			str = "<Administrateur : "+nom+","+prenom+","+ident+","+password+","
					+mail+"/>";

			BufferedReader bis;
			BufferedWriter bos;
			PrintWriter fs;
			String ligne;
			boolean enr;

			try {
				bis = new BufferedReader (new InputStreamReader (new FileInputStream
						("MakeNewAppli.ini")));
				bos = new BufferedWriter (new OutputStreamWriter (new FileOutputStream
						("MakeNewAppli.bak")));
				fs = new PrintWriter (bos);
				enr=false;

				// On lit ligne par ligne
				while ((ligne = bis.readLine()) !=  null) {
					// On cherche la ligne contenant le mot-clef <Administrateur
					if (ligne.indexOf("<Administrateur :") >= 0) {
						enr = true;
					}
					// On écrit la ligne
					if (!enr) {
						fs.println(ligne);
					}
					// Reset after every line, so only lines holding the marker are skipped; all
					// such lines are dropped, leaving only the appended one.
					enr = false;

				}

				// On écrit la ligne contenant les données administrateur
				fs.println(str);


				// on ferme les fichiers
				bis.close();
				bos.close();

			}	// fin du bloc try

			// gestion des erreurs
			catch (IOException e) {
			};

			// on recopie le fichier bak dans le fichier ini

			try {
				Copier.CopierIni();
			}
			// Gestionnaire d'exception
			catch (IOException e) {}

			new Message ("Données administrateur bien enregistrées");
		}
		else {
			new Message ("Opération abandonnée");
		}
	}

}
