/*
 * Holds the five administrator entries filled in by ZDialogAdminSaisie; toString lists each entry
 * on its own line.
 */
package bernard.web;

public class ZDialogInfoAdminSaisie {

    private String nom1;
    private String prenom1;
    private String ident1;
    private String password1;
    private String mail1;
    

    public ZDialogInfoAdminSaisie() {
    }

    /**
     * The parameters put ident before password, whatever the field order. The no-argument
     * constructor leaves all five null, which string concatenation prints as "null".
     */
    public ZDialogInfoAdminSaisie(String nom,String prenom,String ident,String password,String mail) {
        nom1=nom;
        prenom1=prenom;
        password1=password;
        ident1=ident;
        mail1=mail;
        
    }


    public String toString() {
        String str ="Description de l'objet InfoZDialog1\n\n";
        str += "Nom : " + nom1 + "\n"; 
        str += "Prenom : " + prenom1 + "\n";  
        str += "Ident : " + ident1 + "\n";  
        str += "Password : " + password1 + "\n";
        str += "Mail : " + mail1 + "\n";  
              
        return str;
    }
}
