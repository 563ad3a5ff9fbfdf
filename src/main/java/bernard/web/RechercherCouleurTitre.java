/*
 * Reads and rewrites the styling of a page title and page body kept in a CSS file, and the title
 * text kept in a PHP header file. Each style getter opens a stylesheet: the application
 * directory's include/style.css, or include/style.css.<th> under the working directory when a
 * theme argument other than "" is passed. It looks for a selector marker such as h1 or body, then
 * for a property name, and cuts the value out with indexOf and substring, falling back to a
 * default. Most setters copy the application directory's include/style.css line by line into
 * include/style.css under the working directory, replacing or inserting one declaration block in
 * the h1 or body rule. The getters parse the formats the setters write, and all methods share the
 * static RepertoireAppli, which each call refreshes.
 */
package bernard.web;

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

public class RechercherCouleurTitre {

	/**
	 * Directory prefix returned by LitDirAppli.LitDirAppli(), overwritten at the start of every
	 * method; the stylesheet and header paths are built by appending "/include/..." to it.
	 */
	static String RepertoireAppli;

	/**
	 * Returns the h1 background as the 7 characters starting at '#' for a plain colour, or as
	 * "first|second" for a gradient, the same shape setCouleurTitre accepts. It returns "#000000"
	 * if nothing is found, null when the lookup gives "dossier non trouvé", and "ABORT" when the
	 * stylesheet is missing.
	 */
	public static String getCouleurTitre(String th) throws IOException {

		String couleur_titre="#000000";

		// Recherche dans le s style.css la couleur de fond du titre
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli=="dossier non trouvé") return null;
		try {
			BufferedReader bis;
			if (th != ""){
				bis = new BufferedReader(new InputStreamReader(new FileInputStream("include/style.css."+th)));
			}else{
				bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			}

			String t;  
			boolean trouve=false;
			boolean trouve1=false;
			boolean trouve2=false;
			boolean trouve_couleur2=false;

			// The flags form a small state machine. trouve1 means inside the h1 rule (from the
			// first line containing "h1"), trouve2 means a background property was seen,
			// trouve_couleur2 means that property was the shorthand "background:" so a second
			// gradient colour is still expected, and trouve ends the loop.
			while (((t = bis.readLine()) != null)&(trouve==false)) {

				if(trouve1==false){
					if (t.indexOf("h1") >= 0){
						trouve1=true;
						// Cutting the line at "h1" makes the later searches on this same line
						// ignore anything before the selector.
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}

				// This check runs before the background check, so once the first colour is stored,
				// the next line carrying "to(" supplies the 7 characters after it. With
				// setCouleurTitre's output, "background: #336699;" stores "#336699", then
				// "...from(#336699), to(#99CCFF));" turns it into "#336699|#99CCFF".
				if (trouve_couleur2==true){
					if (t.indexOf("to(") >= 0){
						couleur_titre=couleur_titre+"|"+t.substring(t.indexOf("to(")+3, t.indexOf("to(")+10);
						trouve=true;
						// Clearing trouve1 stops the '#' extraction below from replacing the first
						// colour with the "from(" colour found on this same line.
						trouve1=false;
					}
				}

				if (trouve1==true){
					if (t.indexOf("background-color") >= 0 || t.indexOf("background:") >= 0){
						trouve2=true;

						// A background-color line holds a plain colour, so its first '#' ends the
						// search; a "background:" line may open a gradient block, so the search
						// goes on for "to(".
						if (t.indexOf("background-color") >= 0){
							t=t.substring(t.indexOf("background-color"), t.length());
							trouve_couleur2=false;
						}else{
							t=t.substring(t.indexOf("background:"), t.length());
							trouve_couleur2=true;
						}
					}
				}

				if ((trouve2==true)&&(trouve1==true)){
					if (t.indexOf("#") >= 0){
						// Example: "background-color: #336699;" gives "#336699"; the line needs at
						// least six characters after '#', otherwise substring throws.
						couleur_titre=t.substring(t.indexOf("#"), t.indexOf("#")+7);
						if (trouve_couleur2==false){
							trouve=true;
						}
					}
				}

			}
			bis.close();
		} catch (FileNotFoundException e) {

			System.out.println("Il n'existe pas de fichier style.css !!!");
			e.printStackTrace();
			new Message("Il n'existe pas de fichier style.css !!!");

			// The caller receives the marker "ABORT" instead of a colour, which sets a missing
			// stylesheet apart from a rule with no colour.
			return "ABORT";
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println("Couleur titre = "+couleur_titre);

		return couleur_titre;

	}

	/**
	 * Returns the body background colour, default "#FFFFFF", with the same null and "ABORT"
	 * outcomes as getCouleurTitre.
	 */
	public static String getCouleurPage(String th) throws IOException {

		String couleur_page="#FFFFFF";

		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli=="dossier non trouvé") return null;
		try {
			BufferedReader bis;
			if (th != ""){
				bis = new BufferedReader(new InputStreamReader(new FileInputStream("include/style.css."+th)));
			}else{
				bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			}

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;    
			boolean trouve2=false;  
			boolean trouve_couleur2=false;

			while (((t = bis.readLine()) != null)&(trouve==false)) {

				if(trouve1==false){
					// The first line containing "body" opens the search; from there only the first
					// background-color line is used, after which trouve ends the loop.
					if (t.indexOf("body") >= 0){
						trouve1=true;
						t=t.substring(t.indexOf("body"), t.length());
					}
				}

				if (trouve1==true){
					if (t.indexOf("background-color") >= 0){
						t=t.substring(t.indexOf("background-color"), t.length());
						// The value runs from '#' up to but not including ';', e.g.
						// "background-color: #FFFFFF;" gives "#FFFFFF", whatever declarations come
						// before it on the line; a matching line lacking either character after
						// the property makes substring throw an exception that neither catch
						// handles.
						couleur_page=t.substring(t.indexOf("#"), t.indexOf(";"));
						trouve=true;
						trouve1=false;
					}
				}


			}
			bis.close();
		} catch (FileNotFoundException e) {

			System.out.println("Il n'existe pas de fichier style.css !!!");
			return "ABORT";
		} catch (IOException e) {
			e.printStackTrace();
		}

		return couleur_page;

	}

	/**
	 * Returns the h1 text colour (7 characters from '#'), default "#000000". When the lookup gives
	 * "dossier non trouvé" it constructs InitDirAppli and calls itself again, recursing until the
	 * lookup returns something else.
	 */
	public static String getCouleurFontTitre(String th) throws IOException {
		// Recherche dans le s style.css la couleur de la police du titre
		String couleur_font_titre="#000000";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli=="dossier non trouvé") {
			System.out.println("Appli non initialisée");
			new InitDirAppli();
			couleur_font_titre=getCouleurFontTitre(th);
			return couleur_font_titre;
		}
		try {
			BufferedInputStream bis;
			if (th != ""){
				bis = new BufferedInputStream(new FileInputStream(new File("include/style.css."+th)));
			}else{
				bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/style.css")));
			}

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;

			// Reads the whole file as one block decoded as Cp1252 instead of lines, so no value is
			// split between two reads; the buffer holds at least 1024 bytes.
			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("h1") > 0){
						trouve1=true;
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}
				if (trouve1==true){
					if (indexCouleur(t) > 0){
						trouve2=true;
						t=t.substring(indexCouleur(t), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf("#") > 0){
						// Example: a block holding "color: #CC0000;" after the h1 marker gives
						// "#CC0000"; a background-color before it is skipped by indexCouleur.
						couleur_font_titre=t.substring(t.indexOf("#"), t.indexOf("#")+7);
						trouve=true;
					}
				}
			}
			bis.close();
		} catch (FileNotFoundException e) {

			System.out.println("Il n'existe pas de fichier style.css !!!");
			new Alerte("Il n'existe pas de fichier style.css !!!");
			return "ABORT";
		} catch (IOException e) {
			e.printStackTrace();
		}
		return couleur_font_titre;
	}


	/**
	 * Position of the color property in t, skipping background-color and any other "-color"
	 * property; -1 when there is none.
	 */
	static int indexCouleur(String t) {
		int i = t.indexOf("color");
		while (i > 0 && t.charAt(i - 1) == '-') i = t.indexOf("color", i + 1);
		return i;
	}

	/**
	 * Returns the h1 shadow offsets as {x, y}, {0, 0} when nothing is found or the stylesheet is
	 * missing, and null when the lookup gives "dossier non trouvé".
	 */
	public static int[] getOmbreTitre(String th) throws IOException {
		// Recherche dans le s style.css ombre titre
		int ombre[]=new int[2];
		int x=0,y=0;
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli=="dossier non trouvé") return null;
		try {
			BufferedInputStream bis;
			if (th != ""){
				bis = new BufferedInputStream(new FileInputStream(new File("include/style.css."+th)));
			}else{
				bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/style.css")));
			}

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t,strx;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;

			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("h1") > 0){
						trouve1=true;
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}
				if (trouve1==true){
					if (t.indexOf("shadow") > 0){
						trouve2=true;
						t=t.substring(t.indexOf("shadow"), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf(":") > 0){
						// Keeps the text from ':' up to ';' and passes it through Outils.Trim. x
						// is read from four characters past '#' up to the first "px", and y from
						// between the first and second "px". With setOmbreTitre's line
						// "box-shadow: #666 3px 4px 3px;", the skipped characters are "#666", x is
						// 3 and y is 4. Integer.parseInt throws an uncaught NumberFormatException
						// if a cut is not a plain integer.
						t=t.substring(t.indexOf(":"), t.indexOf(";"));
						t=Outils.Trim(t);
						strx=t.substring(t.indexOf("#")+4,t.indexOf("px"));
						t=t.substring(t.indexOf("px")+2, t.length());
						t=t.substring(0, t.indexOf("px"));
						x=Integer.parseInt(strx);
						y=Integer.parseInt(t);
						trouve=true;
						ombre[0]=x;
						ombre[1]=y;
					}
				}
			}
			bis.close();
		} catch (FileNotFoundException e) {

			System.out.println("Il n'existe pas de fichier style.css !!!");
			new Alerte("Il n'existe pas de fichier style.css !!!");
			return ombre;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ombre;

	}

	/**
	 * Returns the h1 corner radius in pixels, 0 when not found or when the stylesheet is missing;
	 * a "dossier non trouvé" lookup recurses through InitDirAppli as in getCouleurFontTitre.
	 */
	public static int getRadiusTitre(String th) throws IOException {

		// Recherche dans le s style.css rayon border
		int radius=0;
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli=="dossier non trouvé") {
			System.out.println("Appli non initialisée");
			new InitDirAppli();
			radius=getRadiusTitre(th);
			return radius;
		}
		try {
			BufferedInputStream bis;
			if (th != ""){
				bis = new BufferedInputStream(new FileInputStream(new File("include/style.css."+th)));
			}else{
				bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/style.css")));
			}

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;

			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("h1") > 0){
						trouve1=true;
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}
				if (trouve1==true){
					if (t.indexOf("border-radius") > 0){
						trouve2=true;
						t=t.substring(t.indexOf("border-radius"), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf(":") > 0){
						// The number lies between ':' and the first "px". "-moz-border-radius :
						// 8px;", written first by setRadiusTitre, already contains
						// "border-radius", so the cut leaves " 8", which after Outils.Trim parses
						// to 8.
						t=t.substring(t.indexOf(":")+1, t.indexOf("px"));
						t=Outils.Trim(t);
						radius=Integer.parseInt(t);
						trouve=true;
					}
				}
			}
			if (trouve==true){
				System.out.println("Radius du titre : "+radius);
			}
			bis.close();
		} catch (FileNotFoundException e) {
			return radius;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return radius;

	}

	/**
	 * Returns the h1 width text found between ':' and ';' after Outils.Trim, e.g. "width: 600px;"
	 * gives "600px", and "0px" when not found. Here and in the next three methods, a null lookup
	 * constructs InitDirAppli and returns the default at once.
	 */
	public static String getLongueurTitre(String th) throws IOException {

		// Recherche dans le s style.css largeur du titre
		String longueur_titre="0px";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			new InitDirAppli();
			return longueur_titre;
		}
		try {
			BufferedInputStream bis;
			if (th != ""){
				bis = new BufferedInputStream(new FileInputStream(new File("include/style.css."+th)));
			}else{
				bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/style.css")));
			}

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;
			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("h1") > 0){
						trouve1=true;
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}
				if (trouve1==true){
					if (t.indexOf("width") > 0){
						trouve2=true;
						t=t.substring(t.indexOf("width"), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf(":") > 0){
						longueur_titre=t.substring(t.indexOf(":")+1, t.indexOf(";"));
						longueur_titre=Outils.Trim(longueur_titre);
						trouve=true;
					}
				}
			}
			if (trouve==true){
				System.out.println("Longueur du titre : "+longueur_titre);
			}
			bis.close();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


		return longueur_titre;

	}

	/**
	 * Works like getLongueurTitre but for the height property, e.g. "height: 40px;" gives "40px";
	 * the default is "0px".
	 */
	public static String getHauteurTitre(String th) throws IOException {

		// Recherche dans le s style.css Hauteur du titre
		String hauteur_titre="0px";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			new InitDirAppli();
			return hauteur_titre;
		}
		try {
			BufferedInputStream bis;
			if (th != ""){
				bis = new BufferedInputStream(new FileInputStream(new File("include/style.css."+th)));
			}else{
				bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/style.css")));
			}

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;
			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("h1") > 0){
						trouve1=true;
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}
				if (trouve1==true){
					if (t.indexOf("height") > 0){
						trouve2=true;
						t=t.substring(t.indexOf("height"), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf(":") > 0){
						hauteur_titre=t.substring(t.indexOf(":")+1, t.indexOf(";"));
						hauteur_titre=Outils.Trim(hauteur_titre);
						trouve=true;
					}
				}
			}
			if (trouve==true){
				System.out.println("hauteur du titre : "+hauteur_titre);
			}
			bis.close();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


		return hauteur_titre;

	}

	/**
	 * Returns the text inside the first h1 element of the application directory's
	 * include/entete.php, or "INCONNU" when none is found or the file is missing; no theme file
	 * applies here.
	 */
	public static String getIntituleTitre() throws IOException {

		// Recherche du contenu du titre dans le source php
		String intitule_titre="INCONNU";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			new InitDirAppli();
			return intitule_titre;
		}
		try {
			BufferedInputStream bis;

			bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/entete.php")));

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;

			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("<h1") >= 0){
						trouve1=true;
						t=t.substring(t.indexOf("<h1"), t.length());
					}
				}
				if (trouve1==true){
					if (t.indexOf(">") >= 0){
						trouve2=true;
						// t now starts at the '>' that closes the opening tag, so the next step
						// takes everything after it up to the first '<': "<h1 class="t">Mon
						// site</h1>" gives "Mon site".
						t=t.substring(t.indexOf(">"), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf(">") >= 0){
						intitule_titre=t.substring(t.indexOf(">")+1, t.indexOf("<"));
						trouve=true;
					}
				}
			}
			bis.close();
		} catch (FileNotFoundException e) {
			// pas de entete.php : intitulé par défaut
			return intitule_titre;
		} catch (IOException e) {
			e.printStackTrace();
		}


		return intitule_titre;

	}

	/**
	 * Returns the h1 font-family value as the raw text between ':' and ';', with no trimming,
	 * default "Arial". Reading back setFontTitre's "\tfont-family:Verdana,Arial, Helvetica,
	 * sans-serif;" yields the whole list "Verdana,Arial, Helvetica, sans-serif".
	 */
	public static String getFontTitre(String th) throws IOException {

		// Recherche dans le s style.css police du titre
		String font_titre="Arial";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			new InitDirAppli();
			return font_titre;
		}

		try {
			BufferedInputStream bis;
			if (th != ""){
				bis = new BufferedInputStream(new FileInputStream(new File("include/style.css."+th)));
			}else{
				bis = new BufferedInputStream(new FileInputStream(new File(RepertoireAppli+"/include/style.css")));
			}

			int numCharsRead = 0;
			byte[] buf = new byte[Math.max(1024, bis.available())];

			String t;  
			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;

			while (((numCharsRead = bis.read(buf)) != -1)&(trouve==false)) {
				t = new String(buf, 0, numCharsRead, "Cp1252");
				if(trouve1==false){
					if (t.indexOf("h1") >= 0){
						trouve1=true;
						t=t.substring(t.indexOf("h1"), t.length());
					}
				}
				if (trouve1==true){
					if (t.indexOf("font-family") >= 0){
						trouve2=true;
						t=t.substring(t.indexOf("font-family"), t.length());
					}
				}
				if (trouve2==true){
					if (t.indexOf(":") >= 0){
						font_titre=t.substring(t.indexOf(":")+1, t.indexOf(";"));
						trouve=true;
					}
				}
			}
			if (trouve==true){
				System.out.println("font du titre : "+font_titre);
			}
			bis.close();
			System.out.println("font du titre : "+font_titre);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return font_titre;

	}

	/**
	 * Writes the h1 background. An input "a|b" becomes a gradient block repeated in several vendor
	 * syntaxes; any input without '|' becomes a single background-color line.
	 */
	public static void setCouleurTitre(String couleur1) throws IOException {


		String couleur2,couleur3=couleur1,str1="";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}

		// "couleur1|couleur2" : dégradé, sinon couleur unie
		String couleur;
		if (couleur3.indexOf("|")>= 0){
			couleur1=couleur3.substring(0,couleur3.indexOf("|"));
			couleur2=couleur3.substring(couleur3.indexOf("|")+1, couleur3.length());
			couleur=couleur1;
		}else{
			couleur=couleur3;
			couleur2="";
		}

		// The "to(" written in the webkit-gradient line is what getCouleurTitre searches for when
		// it reads the second colour back.
		if(couleur2!= ""){  

			str1="\tbackground: "+couleur+";\n"+
			"\tbackground: -webkit-gradient(linear, 0 0, 0 bottom, from("+couleur+"), to("+couleur2+"));\n"+
			"\tbackground: -webkit-linear-gradient("+couleur+", "+couleur2+");\n"+
			"\tbackground: -moz-linear-gradient("+couleur+", "+couleur2+");\n"+
			"\tbackground: -ms-linear-gradient("+couleur+", "+couleur2+");\n"+
			"\tbackground: -o-linear-gradient("+couleur+", "+couleur2+");\n"+
			"\tbackground: linear-gradient("+couleur+", "+couleur2+");\n"+
			"\t-pie-background: linear-gradient("+couleur+", "+couleur2+");";
		}else{
			str1="\tbackground-color: "+couleur+";";
		}

		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));
			PrintWriter fs = new PrintWriter(bos);


			String str;  
			boolean trouve=false;    
			boolean trouve1=false;  
			boolean trouve2=false;  
			boolean trouve3=false;
			boolean enr=false;

			// Each line is copied unless enr marks it as replaced. In the h1 rule, the first line
			// containing "background" is replaced by str1, and later background lines before the
			// closing brace are dropped, so a multi-line gradient collapses into the new block.
			// trouve3 stops this at the first "}" from the h1 line on.
			while ((str = bis.readLine()) != null) {
				if (trouve3==false){
					if(trouve1==false){
						if (str.indexOf("h1") >= 0){
							trouve1=true;
						}
					}

					if (trouve1==true){
						if (str.indexOf("background") >= 0){
							if (trouve2==false){
								fs.println(str1);
								enr=true;
								trouve2=true;
								System.out.println("J'enregistre les couleurs");
							}
							enr=true;
						}
					}
					if(trouve1==true){
						// If the rule had no background line, str1 goes in just before the line
						// holding the closing brace, and that line is still copied because enr is
						// cleared.
						if (str.indexOf("}") >= 0){
							enr=false;
							trouve3=true;
							if (trouve2==false){
								fs.println(str1);
								System.out.println("J'enregistre les couleurs en fin de H1");
							}
						}
					}
				}
				if (enr==false) {
					fs.println(str);
				}
				else{
					enr=false;
				}
			}
			bis.close();
			bos.close();

		} catch (FileNotFoundException e) {	
			// pas de style.css : rien à modifier
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces the first font-family line of the h1 rule, from the first h1 line to its "}", with
	 * the given font followed by the fallbacks "Arial, Helvetica, sans-serif". For example,
	 * "Verdana" gives "\tfont-family:Verdana,Arial, Helvetica, sans-serif;". Nothing is added when
	 * the rule has no font-family line.
	 */
	public static void setFontTitre(String font_titre) throws IOException {

		String str="\tfont-family:"+font_titre+","+"Arial, Helvetica, sans-serif;"; 
		RepertoireAppli=LitDirAppli.LitDirAppli();
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));

			PrintWriter fs = new PrintWriter(bos);
			String t;

			boolean trouve=false;    
			boolean trouve1=false;
			boolean trouve2=false;
			boolean enr=false;

			while ((t = bis.readLine()) != null) {

				if (trouve1==false){
					if (t.indexOf("h1") >= 0){
						trouve1=true;
					}
				}

				if (trouve1==true){
					if (trouve2==false){
						if (t.indexOf("font-family") >= 0){
							trouve2=true;
							t=t.substring(t.indexOf("font-family"), t.length());
							fs.println(str);
							enr=true;
						}
						// The h1 rule ends at its "}": a font-family of a later rule is left alone.
						if (t.indexOf("}") >= 0) trouve2=true;
					}
				}
				if (enr==false) {
					fs.println(t);
				}
				// enr is cleared after each line, so it only suppresses the one line that was just
				// replaced.
				enr=false;
			}
			bos.close();
			bis.close();

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Rewrites the value of the first width property of the h1 rule, from the first h1 line to
	 * its "}", keeping the text around it. c2 is what precedes "width", c3 runs up to and
	 * including ':', and c4 starts at ';'. For example, "\twidth: 80%;" with "600px" becomes "\twidth:600px;".
	 */
	public static void setLargeurTitre(String width1) throws IOException {


		String width=width1,c1="",c2="",c3="",c4="";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));

			PrintWriter fs = new PrintWriter(bos);

			String str;  
			boolean trouve=false; 
			boolean trouve1=false;
			boolean trouve2=false;
			boolean trouve3=false;

			while ((str = bis.readLine()) != null) {
				if (trouve3==false){
					if(trouve1==false){
						if (str.indexOf("h1") >= 0){
							trouve1=true;
							c1=str.substring(0, str.indexOf("h1")) ;
							str.substring(str.indexOf("h1"), str.length());
						}
					}
					if(trouve1==true){
						if (str.indexOf("width") >= 0){
							trouve2=true;
							c2=str.substring(0, str.indexOf("width")) ;
							str=str.substring(str.indexOf("width"), str.length());
						}
					}
					if(trouve2==true){
						if (str.indexOf(":") >= 0){
							c3=str.substring(0, str.indexOf(":")+1) ;
							c4=str.substring(str.indexOf(";"), str.length());
							trouve=true;
						}
					}
					if (trouve==true){
						str=c1+c2+c3+width+c4;
						trouve3=true;
					}
					// The h1 rule ends at its "}": a width of a later rule is left alone.
					if ((trouve1==true)&(str.indexOf("}") >= 0)){
						trouve3=true;
					}
					// While in the h1 rule with no width seen yet, c1 is cleared, so text before
					// "h1" survives only when width sits on the h1 line itself.
					if(((trouve1==true)&(trouve2==false))){
						c1="";
					}
				}
				fs.println(str);
			}
			bis.close();
			bos.close();
		} catch (FileNotFoundException e) {
			// A missing file leads to creating the directory include under the working directory
			// and one retry. mkdir returns false for an existing directory, so a second failure
			// prints the message instead of recursing again.
			File file=new File("include");
			if (file.mkdir()==true){ // tente de créer le dossier
				System.out.println("Ajout du dossier : "+file.getAbsolutePath());
				setLargeurTitre(width);
			}else{
				System.out.println("Echec sur le dossier : "+file.getAbsolutePath());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the h1 corner radius as three lines (-moz-, -webkit- and plain border-radius) and
	 * makes sure a behavior line pointing to ../include/pie.php is present.
	 */
	public static void setRadiusTitre(int radius1) throws IOException {


		int radius=radius1;
		String c1="",c2="",c3="",c4="";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));
			PrintWriter fs = new PrintWriter(bos);

			String str;  
			boolean trouve1=false;
			boolean trouve2=false;
			boolean trouve3=false;
			boolean trouve4=false;
			boolean enr=false;

			String str1="\t-moz-border-radius : " +radius+ "px;\n"+
			"\t-webkit-border-radius : " +radius+ "px;\n"+
			"\tborder-radius : " +radius+ "px;";
			String str2="\tbehavior: url(../include/pie.php);";
			// The first line containing "-radius" from the first h1 line on is replaced by str1.
			// After that, any line containing "-radius" up to the rule's "}" is left out, so the
			// old variants disappear while later rules keep theirs; trouve2 marks that "}". If the
			// rule closes before any radius line, str1 goes in ahead of its "}" line.
			while ((str = bis.readLine()) != null) {

				if ((trouve3==true)&(trouve2==false)){
					if(str.indexOf("-radius") >= 0){
						enr=true;
					}
				}
				if(trouve1==false){
					if (str.indexOf("h1") >= 0){
						trouve1=true;
					}
				}
				if(trouve3==false){
					if ((trouve1==true)&(str.indexOf("-radius") >= 0)){
						fs.println(str1);
						enr=true;
						trouve3=true;
					}
				}
				if(trouve1==true){
					if (str.indexOf("}") >= 0){
						if (trouve3==false){
							fs.println(str1);
							trouve3=true;
							enr=false;
						}
						trouve2=true;
					}
				}

				// A line containing "behavior" anywhere in the file counts as present; otherwise
				// str2 is written before the first "}" from the h1 line on. A rule with neither
				// property therefore gets str1, then str2, then its "}" line.
				if(str.indexOf("behavior") >= 0){
					trouve4=true;
				}
				if(trouve1==true){
					if (str.indexOf("}") >= 0){
						if (trouve4==false){
							fs.println(str2);
							trouve4=true;
							enr=false;
						}
					}
				}

				if (enr==false) {
					fs.println(str);
				}
				enr=false;
			}
			bis.close();
			bos.close();
		} catch (FileNotFoundException e) {
			File file=new File("include");
			if (file.mkdir()==true){ // tente de créer le dossier
				System.out.println("Ajout du dossier : "+file.getAbsolutePath());
				setRadiusTitre(radius);
			}else{
				System.out.println("Echec sur le dossier : "+file.getAbsolutePath());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces only the first background-color line of the body rule, from the first line
	 * containing "body" to its "}", with "\tbackground-color: <couleur>;". Setting trouve3 and
	 * clearing trouve1 stop any further replacement, and other lines are copied unchanged. A
	 * missing file retries through directory creation, as in setLargeurTitre.
	 */
	public static void setCouleurPage(String couleur1) throws IOException {


		String str1,couleur=couleur1,c1="",c2="",c3="",c4="";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));
			PrintWriter fs = new PrintWriter(bos);

			String str;  
			boolean trouve1=false;
			boolean trouve2=false;
			boolean trouve3=false;
			boolean trouve4=false;
			boolean enr=false;
			str1="\tbackground-color: "+couleur+";" ; 

			while ((str = bis.readLine()) != null) {
				if (trouve3==true){
					enr=false;
				}
				if(((trouve1==false)&(trouve3==false))){
					if (str.indexOf("body") >= 0){
						trouve1=true;
					}
				}
				if (trouve1==true){
					if (str.indexOf("background-color") >= 0){
						fs.println(str1);
						enr=true;
						trouve3=true;
						trouve1=false;
					}
				}
				// The body rule ends at its "}": a background-color of a later rule is left alone.
				if ((trouve1==true)&(str.indexOf("}") >= 0)){
					trouve3=true;
					trouve1=false;
				}
				if (enr==false) {
					fs.println(str);
				}
				else{
					enr=false;
				}
			}
			bis.close();
			bos.close();
		} catch (FileNotFoundException e) {
			File file=new File("include");
			if (file.mkdir()==true){ // tente de créer le dossier
				System.out.println("Ajout du dossier : "+file.getAbsolutePath());
				setCouleurPage(couleur);
			}else{
				System.out.println("Echec sur le dossier : "+file.getAbsolutePath());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the h1 shadow from ombre1[0] and ombre1[1], so the array needs at least two entries.
	 * It produces three box-shadow lines with colour #666 and a 3px blur: {3, 4} gives
	 * "box-shadow: #666 3px 4px 3px;", the form getOmbreTitre parses.
	 */
	public static void setOmbreTitre(int[] ombre1) throws IOException {


		int x1=ombre1[0],y1=ombre1[1];

		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));
			PrintWriter fs = new PrintWriter(bos);

			String str;  
			boolean trouve1=false;
			boolean trouve2=false;
			boolean trouve3=false;
			boolean enr=false;
			String str1="\t-webkit-box-shadow: #666 "+x1+"px "+y1+"px 3px;\n"+
			"\t-moz-box-shadow: #666 "+x1+"px "+y1+"px 3px;\n"+
			"\tbox-shadow: #666 "+x1+"px "+y1+"px 3px;";
			// Follows the same pattern as setRadiusTitre: the first "shadow" line from the h1 line
			// on is replaced, later "shadow" lines up to the rule's "}" (trouve3) are dropped, and
			// the block is inserted before "}" when the rule had none.
			while ((str = bis.readLine()) != null) {
				if ((trouve2==true)&(trouve3==false)){
					if (str.indexOf("shadow") >= 0){
						enr=true;
					}
				}
				if(trouve1==false){
					if (str.indexOf("h1") >= 0){
						trouve1=true;
					}
				}
				if (trouve1==true){
					if (trouve2==false){
						if (str.indexOf("shadow") >= 0){
							trouve2=true;
							fs.println(str1);
							enr=true;
						}
					}
				}
				if(trouve1==true){
					if (str.indexOf("}") >= 0){
						if (trouve2==false){
							fs.println(str1);
							trouve2=true;
							enr=false;
						}
						trouve3=true;
					}
				}
				if (enr==false) {
					fs.println(str);
				}
				enr=false;
			}
			bis.close();
			bos.close();
		} catch (FileNotFoundException e) {
			System.out.println("Il n'existe pas de fichier style.css !!!");
			new Alerte("Il n'existe pas de fichier style.css !!!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the first line holding the color property (not background-color) from the first h1
	 * line on with "\tcolor : <value>;", or inserts that line before the rule's "}" when none
	 * comes first.
	 */
	public static void setCouleurFontTitre(String couleur_font_titre1) throws IOException {

		String str1,couleur_font_titre=couleur_font_titre1;
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/style.css")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/style.css")));
			PrintWriter fs = new PrintWriter(bos);

			String str;  
			boolean trouve1=false;
			boolean trouve2=false;
			boolean trouve3=false;
			boolean enr=false;
			str1="\tcolor : "+couleur_font_titre+";" ; 
			while ((str = bis.readLine()) != null) {

				if(trouve1==false){
					if (str.indexOf("h1") >= 0){
						trouve1=true;
					}
				}
				if (trouve1==true){
					if (trouve2==false){
						if (indexCouleur(str) >= 0){
							trouve2=true;
							fs.println(str1);
							enr=true;
						}
					}
				}
				if(trouve1==true){
					if (str.indexOf("}") >= 0){
						if (trouve2==false){
							fs.println(str1);
							trouve2=true;
							enr=false;
						}
					}
				}
				if (enr==false) {
					fs.println(str);
				}
				enr=false;
			}
			bis.close();
			bos.close();
		} catch (FileNotFoundException e) {
			System.out.println("Il n'existe pas de fichier style.css !!!");
			new Alerte("Il n'existe pas de fichier style.css !!!");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rewrites the title in include/entete.php. Each line holding "<h1" with a '>' after it is
	 * rebuilt from the text before the tag, the opening tag, the new title and everything from
	 * "</h1>" on. For example, "  <h1 class="t">Ancien</h1>" with "Nouveau" becomes "  <h1
	 * class="t">Nouveau</h1>". The closing tag must be on the same line, or substring throws.
	 */
	public static void setIntituleTitre(String titre1) throws IOException {


		String str1="",titre=titre1,t="";
		RepertoireAppli=LitDirAppli.LitDirAppli();
		if (RepertoireAppli==null) {
			return;
		}
		try {
			BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream(RepertoireAppli+"/include/entete.php")));
			BufferedWriter bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("include/entete.php")));
			PrintWriter fs = new PrintWriter(bos);

			String str;  
			boolean trouve=false;  
			boolean trouve1=false;
			boolean trouve2=false;
			boolean enr=false;


			while ((str = bis.readLine()) != null) {

				System.out.println(str);

				if(str.indexOf("<h1") >= 0){
					trouve1=true;
					str1=str.substring(0,str.indexOf("<h1"));
					t=str.substring(str.indexOf("<h1"), str.length());
				}
				if (trouve1==true){
					if (t.indexOf(">") >= 0){
						trouve2=true;
						str1=str1+t.substring(0, t.indexOf(">")+1);
						t=t.substring(t.indexOf(">"), t.length());
						str1=str1+titre;
						str1=str1+t.substring(t.indexOf("</h1>"), t.length());
						fs.println(str1);
						enr=true;
						str1="";
					}
				}
				if (enr==false) {
					fs.println(str);
				}
				// The flags are reset after each line, so each matching line is handled on its own
				// and t is only read on the line that just set it.
				enr=false;
				trouve1=false;
				trouve2=false;
			}
			bos.close();
			bis.close();

		} catch (FileNotFoundException e) {
			// pas de entete.php : rien à modifier
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
