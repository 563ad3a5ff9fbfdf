/*
 * Shows a modal dialog holding a single panel taken from a JColorChooser, preselected with the
 * given colour, and returns the colour left selected as an uppercase #RRGGBB string. getCouleur
 * runs the dialog, and convertRgb2hex rebuilds the hex code from the Color's text form.
 */
package bernard.web;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.colorchooser.AbstractColorChooserPanel;

public class SelectionCouleur {
    
     public static String getCouleur (Color couleur) {
         
         String str;
         
         // cree un objet JColorChooser
		JColorChooser cc= new JColorChooser();
         
         // These panels belong to cc, so the one shown below still edits cc's colour, and
         // cc.getColor() later reads the user's pick.
         AbstractColorChooserPanel []panels=cc.getChooserPanels(); 
        
		JFrame frame = new JFrame();
		JPanel p=new JPanel();
		frame.setContentPane(p);
		panels[3].setBorder(new TitledBorder(panels[3].getDisplayName()));
		
		// on n'ajoute que l'onglet d'indice 3
		p.add(panels[3]);
		
		
		// preselectionne la couleur initiale
		cc.setColor(couleur);
		
		// ouvre la boite de dialogue
		JOptionPane.showMessageDialog(null,p,"Choisissez une couleur",JOptionPane.PLAIN_MESSAGE);
		
		// recherche la couleur selectionnee
		couleur=cc.getColor();
		
		// The message dialog offers no cancel choice, so the colour that is current when it closes
		// is always converted.
		str=convertRgb2hex(couleur);
                
                return str;
                
     }
     
     
     
     // renvoie un objet String qui corespond au code Hexa de la couleur
     public static String convertRgb2hex(Color couleur) {
         
         // extrait les composantes de la forme texte "java.awt.Color[r=..,g=..,b=..]"
         String str=couleur.toString();
         // For Color(255,8,0) the text is java.awt.Color[r=255,g=8,b=0]. Index 17 is just past
         // "[r=", giving "255". The +3 skips ",g=" and ",b=", giving "8" and "0", and length()-1
         // drops the closing bracket.
         String rouge=str.substring(17,str.indexOf(','));
         String vert=str.substring(str.indexOf(',')+3,str.lastIndexOf(','));
         String bleu=str.substring(str.lastIndexOf(',')+3,str.length()-1);
         str="#";
         String str1=Integer.toHexString(Integer.parseInt(rouge));  
         // A single hex digit gets a leading zero, so 8 becomes 08, and the example ends as
         // #FF0800 after upper-casing.
         if (str1.length()==1) str1="0"+str1;
         str+=str1;
         str1=Integer.toHexString(Integer.parseInt(vert)); 
         if (str1.length()==1) str1="0"+str1;
         str+=str1;
         str1=Integer.toHexString(Integer.parseInt(bleu));
         if (str1.length()==1) str1="0"+str1;
         str+=str1;

         str=str.toUpperCase();

         return str;

     }
     
    
}
