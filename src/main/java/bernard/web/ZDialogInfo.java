/*
 * Holds an optional browser name and describes it in toString: a two-line description when the
 * name is set, otherwise a no-information message. The default constructor leaves the name null.
 */
package bernard.web;

public class ZDialogInfo {

    private String nom;
    private String sexe;
    private String age;
    private String cheveux;
    private String taille;
    private String nav;

    public ZDialogInfo() {
    }

    public ZDialogInfo(String nav) {
        this.nav = nav;
    }


    public String toString() {
        String str = null;

        if (nav != null) {
            str = "Description de l'objet InfoZDialog\n\n";
            str += "Navigateur : " + nav + "\n";

        } else {
            str = "Aucune information !";
        }

        return str;
    }
}
