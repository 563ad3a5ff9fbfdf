/*
 * Holds one application name. toString always returns the header plus an Appli line, which reads
 * "null" after the empty constructor.
 */
package bernard.web;

public class ZDialogInfoOuvrirApplication {

    private String appli1;
    

    public ZDialogInfoOuvrirApplication() {
    }

    public ZDialogInfoOuvrirApplication(String appli) {
        appli1=appli;
    }


    public String toString() {
        String str ="Description de l'objet InfoZDialog1\n\n";
       
            str += "Appli : " + appli1 + "\n";
        
        return str;
    }
}
