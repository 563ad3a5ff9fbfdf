/*
 * Static helpers that move or copy files of a generated web application. Three of them get the
 * application directory from LitDirAppli.LitDirAppli and store it in the shared static
 * RepertoireAppli, which is overwritten on each call. Moves remove the source file while copies
 * keep it. I/O failures other than the caught FileNotFoundException reach callers through the
 * declared IOException. CopierGenerique1 walks a directory tree recursively and copies its files
 * under root\repDest.
 */
package bernard.web;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

//classe qui s'occupe de copier les pages standard de l'application
public class Copier {
	
	static  String RepertoireAppli;
	
    public static void Copier(String nomFichier) throws IOException {
    	
    	String fichier = nomFichier;
    	
    	RepertoireAppli = LitDirAppli.LitDirAppli();
    	
    		Path source =Paths.get(fichier);
    		// The given file is moved, not copied, to include/style.css in the application
    		// directory, replacing any existing stylesheet; the source path no longer exists
    		// afterwards.
    		Path cible=Paths.get(RepertoireAppli+"/include/style.css");

    		try {

    			//Déplacement du fichier
    			Files.move(source, cible, StandardCopyOption.REPLACE_EXISTING);

    		} catch (FileNotFoundException e) {
    			
    			e.printStackTrace();
    		}
    }// fin de la fonction Copier
    
    
    public static void CreerTheme(String nomTheme) throws IOException {
    	
    	String theme = nomTheme;
    	RepertoireAppli = LitDirAppli.LitDirAppli();
    	
    	Path source =Paths.get(RepertoireAppli+"/include/style.css");
    	
    	
    	// The target is relative to the working directory, not the application directory. Theme
    	// bleu gives include/style.css.bleu there, overwriting a theme saved earlier under that
    	// name; the include folder must already exist.
    	Path cible=Paths.get("include/style.css."+theme);
    	System.out.println("Création du thème");
    	
		try {
			//Copie du fichier
			Files.copy(source, cible, StandardCopyOption.REPLACE_EXISTING);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    }// fin de la fonction CreerTheme

   
    
    public static void CopierEntete(String nomFichier) throws IOException {
	    	
	    	String fichier = nomFichier;
	    	
	    	RepertoireAppli = LitDirAppli.LitDirAppli();
	    	
	    		Path source =Paths.get(fichier);
	    		// Same move as Copier, but onto include/entete.php.
	    		Path cible=Paths.get(RepertoireAppli+"/include/entete.php");

	    		try {

	    			//Déplacement du fichier
	    			Files.move(source, cible, StandardCopyOption.REPLACE_EXISTING);

	    		} catch (FileNotFoundException e) {
	    			e.printStackTrace();
	    		}
	    }
    
    public static void CopierIni() throws IOException {
	    		// Remplacement du fichier ini par le fichier bak
	    		Path source =Paths.get("MakeNewAppli.bak");
	    		// Moves MakeNewAppli.bak over MakeNewAppli.ini in the working directory, so no
	    		// .bak remains afterwards; a missing .bak fails with an IOException thrown to the
	    		// caller.
	    		Path cible=Paths.get("MakeNewAppli.ini");

	    		try {
	    			//Déplacement du fichier
		    		Files.move(source, cible, StandardCopyOption.REPLACE_EXISTING);
		    	} catch (FileNotFoundException e) {
	    			e.printStackTrace();
		    		}
	    			
		    }

    
    
    public static boolean CopierGenerique(String rep, String root ) throws IOException {
    	  		// On crée le répertoire de l'application et on liste les fichiers
    			// du répertoire AppliGenerique

    			Path dir = Paths.get(root+File.separator+rep);
    			// Création du répertoire si n'existe pas
    		    Files.createDirectories(dir);

    			// Récupération des fichiers de l'application générique
    			Path source =Paths.get("AppliGenerique");
    			// destination est le répertoire que l'on vient de créer
    		    Path cible=dir;
    		    // Only the entries directly inside AppliGenerique are listed, each printed.
    		    // Closing the stream in finally releases the directory handle even if iteration
    		    // throws.
    		    DirectoryStream<Path> stream = Files.newDirectoryStream (source);
    		    try {
    		        Iterator<Path> iterator = stream.iterator ();
    		        while (iterator.hasNext ()) {
    		            Path p = iterator.next ();
    		            
    		            System.out.println (p);
    		        }
    		}		       finally {
    		        stream.close();
    		    }
					// Returned whenever no exception escapes; createDirectories above also
					// succeeds when the directory already exists.
					return true;
    		    }
    				
    
    public static boolean CopierGenerique1(String rep, String repDest, String rootDest) throws IOException {	
    // fonction récursive
    // rep est le répertoire à scanner, repDest est le nom du répertoire à créer 
	// pour toute l'arborsecence d'AppliGenerique, rootDest est le chemin de la racine les appli
		
    	String repcible = repDest;
    			String root = rootDest;
    			Files.createDirectories(Paths.get(root+File.separator+repcible));
    			// On recopie tous les fichiers du répertoire AppliGenerique dans le 
    			// répertoire en cours de création
    			// On récupère tous les fichiers de l'application générique
    			File file = new File (rep);
    			File[] files = file.listFiles();
    			try {
    	            for (int j=0; j< files.length; j++) {
    	            File currentFile = files[j].getAbsoluteFile();
    	            System.out.println(currentFile);
    	            // boucle sur chaque répertoire et création de chaque répertoire et sous répertoires
    	            // Test si c'est un répertoire
    	            //-------------- Arborescence 1 --------------------------------------------------
    	            if (currentFile.isDirectory())
    	            {	
    	            	// Construction des éléments utiles pour créer le répertoire
    	            	Path dir1 = Paths.get(currentFile.toString());
    	            	// dir3 is the directory's last name with its leading separator. For
    	            	// X\AppliGenerique\include the parent is X\AppliGenerique and dir3 is
    	            	// \include, so that name is created under root\repDest, which holds the
    	            	// path of the directory being scanned.
    	            	String dir2 = dir1.getParent().toString();
    	            	// recherche de la position de dir2 dans dir1 et son affectation à la variable dir3
    	            	String dir3 = currentFile.toString().substring(dir2.length(), currentFile.toString().length());
    	            	System.out.println("dir1 = "+dir1+" dir2 = "+dir2);    	            	
    	            	 // Création du répertoire dir
	            		 Path dir = Paths.get(root+File.separator+repcible+File.separator+dir3);
    	            	 System.out.println("dir = "+dir);
    	            	 // Création du répertoire si n'existe pas
   	            		 Files.createDirectories(dir);

   	            		// On insère des anti-slantes!
   	            		 String rep1 = "";
   	            		 String rep0 = currentFile.toString();
   	            		// Builds a copy of the path with every backslash doubled, C:\a becoming
   	            		// C:\\a, and passes it as rep to the recursive call for this subdirectory,
   	            		// with repDest\dir3 as its destination; the recursion's result is ignored.
   	            		for (int i = 0; i< rep0.length(); i++) {            	
   	            			rep1 = rep1 + rep0.charAt(i);
   	            			if (rep0.charAt(i) == '\\') {rep1 =rep1+'\\';}
   	            			}
   	            		System.out.println("rep1 = "+rep1);
   	            		System.out.println ("Appel à arborescence 2");
   	            		CopierGenerique1 (rep1, repDest+dir3, root);
    	            }
    	            // fin arborescence 1
    	            else 
    	            {   	            	
    	                try {

    	    		// On recopie le fichier dans le répertoire de destination
    	            Path source  =Paths.get(currentFile.toString());
    	            // Nom du fichier
    	            Path filename = source.getFileName();
    	            
    	            Path dir1 = Paths.get(currentFile.toString());
	            	String dir2 = dir1.getParent().toString();
	            	System.out.println("dir2 = "+dir2);
	            	// On recherche le chemin du répertoire AppliGenerique
            		Path appliPath = Paths.get(dir2);
	            	// dir3 is the file's directory and dir4 the file path after it, its name with
	            	// the leading separator. For X\AppliGenerique\include\style.css, scanned with
	            	// repDest\include as destination, dir4 is \style.css, giving
	            	// root\repDest\include\style.css.
	            	String dir3 = appliPath.toString();
	            	// chemin du fichier relatif à dir3, affecté à la variable dir4
	            	String dir4 = currentFile.toString().substring(dir3.length(), currentFile.toString().length());
	            	System.out.println("dir4 = "+dir4);
	            	Path cible;
            		// On ne garde que le nom du fichier
	            	if (dir4.indexOf(File.separator+"AppliGenerique"+File.separator) == 0) {
	            		 cible=Paths.get(root+File.separator+repcible+File.separator+filename.toString());}
	            	else {
	            		 cible=Paths.get(root+File.separator+repcible+File.separator+dir4);}
	            	 // REPLACE_EXISTING overwrites files from an earlier run, but the target's
	            	 // parent directory must already exist or the copy throws.
	            	 System.out.println("dir = "+cible);
    	            // Création du fichier dans le répertoire racine de l'application

    	            Files.copy(source, cible, StandardCopyOption.REPLACE_EXISTING);} 
    	            catch (FileNotFoundException e) {
        			e.printStackTrace();}  // Fin try sur création des fichiers
    	            
    	        }  // fin else concernant présence ou non d'un sous répertoire 
    	    }	 // fin  du for
    			// A FileNotFoundException on one file is caught inside the loop and only skips
    			// that file.
    			return true;
    	 	} // fin de try
    			// rep n'est pas un répertoire lisible : listFiles renvoie null
    			catch (java.lang.NullPointerException e) {   				
    			}
    			
    			return false;
    }  // fin de CopierGenerique1
  
}
