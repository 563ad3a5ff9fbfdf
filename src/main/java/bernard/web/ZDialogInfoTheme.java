/*
 * Carries the theme name entered in the theme dialog and describes it as text for display.
 */
package bernard.web;

/**
 * Objet permettant la transformation
 * des composants utilisateurs saisis
 * dans la boite de saisie
 */
public class ZDialogInfoTheme {
   private String      nomtheme;    
    
   public ZDialogInfoTheme () {
   }
   public ZDialogInfoTheme (String nomtheme1){
      nomtheme = nomtheme1;
   }
    
  
   public String toString() {
      String str;
    
      // A null name, as left by the no-argument constructor, gives the abandon message instead.
      if (nomtheme != null) {
	 str = "Description de l'objet InfoZDialog1\n\n";
	 str += "Theme : " + nomtheme + "\n";
      } 
      else {
	 str = "Opération abandonnée";
      }
      return str;
   } // fin de toString
}
