/*
 * Holds three strings (localhost, root, password); toString lists them on separate lines. The
 * empty constructor leaves all three null, which prints as "null".
 */
package bernard.web;

public class ZDialogInfoInitSql {

    private String localhost1;
    private String root1;
    private String password1;

    public ZDialogInfoInitSql() {
    }

    public ZDialogInfoInitSql(String localhost,String root,String password) {
        localhost1=localhost;
        root1=root;
        password1=password;
    }


    public String toString() {
        String str ="Description de l'objet InfoZDialog1\n\n";
        str += "Localhost : " + localhost1 + "\n";
        str += "Root : " + root1 + "\n";
        str += "Password : " + password1 + "\n";    
       
        return str;
    }
}
