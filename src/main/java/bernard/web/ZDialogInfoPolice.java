/*
 * Holds a theme name. toString describes it, or returns an abandoned-operation message when the
 * name is null, as it is after the empty constructor.
 */
package bernard.web;

public class ZDialogInfoPolice {

    private String nomtheme;


    public ZDialogInfoPolice() {
    }

    public ZDialogInfoPolice(String nomtheme1) {
        nomtheme = nomtheme1;
    }


    public String toString() {
        String str = null;

        if (nomtheme != null) {
            str = "Description de l'objet InfoZDialog1\n\n";
            str += "Theme : " + nomtheme + "\n";

        } else {
            str = "Opération abandonnée";
        }

        return str;
    }
}
