/*
 * Holds the theme name picked in ZDialogChoixTheme and prints it to the console when the object is
 * constructed.
 */
package bernard.web;

public class ZDialogInfoChoixTheme {

    private String theme1;
    
    

    public ZDialogInfoChoixTheme() {
    }

    public ZDialogInfoChoixTheme(String theme) {
        theme1=theme;
        System.out.println("THEME="+theme);
        
    }


    public String toString() {
        String str = null;
        
        // Returns null rather than text when Outils.Trim of the theme gives an empty string, so
        // callers must check the result before using it.
        if (!"".equals(Outils.Trim(theme1))){
            str = "Description de l'objet InfoZDialog1\n\n";
            str += "Theme : " + theme1 + "\n";
        } else {
            str = null;
        }
        
        return str;
        
    }
}
