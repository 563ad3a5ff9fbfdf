/*
 * Holds the six entries of ZDialogCreerAppliDepuisGenerique; toString lists each entry on its own
 * line.
 */
package bernard.web;

public class ZDialogInfoCreerAppliDepuisGenerique {

    private String nomappli1;
    private String nombdd1;
    private String password1;
    private String ident1;
    private String rep1;
    private String mail1;

    public ZDialogInfoCreerAppliDepuisGenerique() {
    }

    /**
     * The argument order is name, database, ident, password, directory, mail. All six are Strings,
     * so a swapped argument compiles without complaint and must be caught by the caller.
     */
    public ZDialogInfoCreerAppliDepuisGenerique(String nomappli,String nombdd,String ident,String password,String rep,String mail) {
        nomappli1=nomappli;
        nombdd1=nombdd;
        ident1=ident;
        password1=password;
        rep1=rep;
        mail1=mail;
    }


    public String toString() {
        String str ="Description de l'objet InfoZDialog1\n\n";
        str += "Nom appli : " + nomappli1 + "\n";
        str += "Nom bdd : " + nombdd1 + "\n";
        str += "Ident : " + ident1 + "\n";
        str += "Password : " + password1 + "\n";
        str += "Rep : " + rep1 + "\n";
        str += "Mail : " + mail1 + "\n";    
       
        return str;
    }
}
