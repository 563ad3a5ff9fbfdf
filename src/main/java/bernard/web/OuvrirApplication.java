/*
 * Asks for an application through ZDialogOuvrirApplication. It takes the text after "Appli : ",
 * drops the last character, and passes the name to Outils.CreerInstanceApplication.
 */
package bernard.web;

public class OuvrirApplication {

	String NomAppli;

	public OuvrirApplication() {
		ouvrirApplication1();
	}
	
	public String ouvrirApplication1() {

      	String str="";

      	ZDialogOuvrirApplication zd = new ZDialogOuvrirApplication(null, "Ouverture d'une application", true);
		ZDialogInfoOuvrirApplication zInfo = zd.showZDialog1();
		zd.setVisible(false);
		try {
			str=zInfo.toString();
		} catch (NullPointerException e) {
			// A null dialog result ends the method and returns null.
			return null;
		}
		System.out.println(str);
		NomAppli=str.substring(str.indexOf("Appli : ")+8,str.length()-1);
		System.out.println("|"+NomAppli+"|");
		Outils.CreerInstanceApplication(NomAppli);
				
		return NomAppli;
    }

}
