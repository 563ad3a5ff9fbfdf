/*
 * Builds a decorated JFrame, sized and placed from the constructor arguments, that shows the
 * caller's panel after adding a blue line border to it. The arguments run width, x, y, then
 * height, and the frame is not made visible here.
 */
package bernard.web;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Window1 extends JFrame {
		
        public Window1(JPanel pan,int largeur,int x,int y,int hauteur){
		  
                  setSize(largeur,hauteur);
                  setLocation(x,y);
                  
                  pan.setBorder(BorderFactory.createLineBorder(Color.blue));
                  
                  getContentPane().add(pan); 
	    
	
   }
		
}
