/*
 * Filters file names by suffix, and main lists the entries of one fixed directory that pass the
 * filter.
 */
package bernard.web;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

public class FiltreFichierJava implements FilenameFilter {

    /** Démo. */
    public static void main(String[] args) throws IOException {
        File f = new File("C:\\wamp\\www\\MakeNewAppli\\include");
        FilenameFilter filter = new FiltreFichierJava();
        System.out.println("Fichiers Java : ");
        String[] noms = f.list(filter);
        // File.list returns null when the path is not a readable directory, so the null test makes
        // the loop print nothing instead of failing.
        for (int i = 0; noms != null && i < noms.length; i++) {
            System.out.println("\t"+ noms[i]);
        }
    }

    /** Notre méthode pour filtrer les noms de fichiers.
     * @param f le répertoire dans lequel on va tester la présence du fichier dont le nom est en 2ème param.
     * @param nom le nom de fichier à tester.
     * @return true, si le nom passé en 2ème paramètre se termine par "connexion.php".
     */
    public boolean accept(File  f, String nom){
        // The directory argument is ignored and the test is case-sensitive, so both
        // "connexion.php" and "oldconnexion.php" are accepted.
        return nom.endsWith("connexion.php");
    }

}
