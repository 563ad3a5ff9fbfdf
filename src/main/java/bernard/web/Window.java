/*
 * Builds a borderless JWindow, sized and placed from the constructor arguments, that shows the
 * caller's panel after adding a blue line border to it. The arguments run width, x, y, then
 * height, and the window is not made visible here.
 */
package bernard.web;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class Window extends JWindow {
		
        public Window(JPanel pan,int largeur,int x,int y,int hauteur){
		  
                  setSize(largeur,hauteur);
                  setLocation(x,y);
                  
                  pan.setBorder(BorderFactory.createLineBorder(Color.blue));
                  
                  getContentPane().add(pan); 
	    
	
   }
		
}
