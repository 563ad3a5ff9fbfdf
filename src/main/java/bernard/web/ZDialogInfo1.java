/*
 * Carries an optional browser name. toString describes it, or returns an abandoned-operation
 * message after the empty constructor or a null name.
 */
package bernard.web;

public class ZDialogInfo1 {

    private String nav;


    public ZDialogInfo1() {
    }

    public ZDialogInfo1(String nav1) {
        nav = nav1;
    }


    public String toString() {
        String str = null;

        if (nav != null) {
            str = "Description de l'objet InfoZDialog1\n\n";
            str += "Navigateur : " + nav + "\n";

        } else {
            str = "Opération abandonnée";
        }

        return str;
    }
}
