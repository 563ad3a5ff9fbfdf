/*
 * Demonstration panel that draws a rounded rectangle with a vertical blue-to-yellow gradient on
 * top of a grey copy shifted 2 pixels right and down, which gives a drop shadow. main shows it in
 * a 600×600 window.
 */
package bernard.web;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class Ombrage extends JPanel{

	public Color couleur1;
	public String width;
	public String intitule;
	public String font_titre;
	public int width1;
	public int height1;
	public int posX;
	public int posY;
	int largeur;
	
    public static void main(String[] args) {
        JFrame guiFrame = new JFrame();
         
        //make sure the program exits when the frame closes
        guiFrame.setSize(600,600);
        guiFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         
        //This will center the JFrame in the middle of the screen
        guiFrame.setLocationRelativeTo(null);
 
        Ombrage om = new Ombrage();
        guiFrame.add(om);
        guiFrame.setVisible(true);
    }
    
    int radius=0;
    int taille=30;
    int minutes=30;
 
    public void paintComponent(Graphics g) {
	    super.paintComponent(g); // efface le fond
	    Graphics2D g2= (Graphics2D) g ;
	    Color couleur1 = Color.BLUE;
	    Color couleur2 = Color.YELLOW;
	    
	    // The gradient runs from y=0 to y=100; the panel spans y=22 to 122, so it becomes plain
	    // yellow below y=100.
	    GradientPaint grad = new GradientPaint(0, 0, couleur1, 0, 100, couleur2);

	    g2.setColor (Color.GRAY); // ombrage
	    // Drawn first so that the panel at (12,22) covers it except for a 2-pixel strip on the
	    // right and bottom.
	    g2.fillRoundRect (14, 24, 150, 100, 60, 60);
	    

	    g2.setPaint(grad);
	    g2.fillRoundRect (12,22, 150, 100, 60, 60); // panneau
    } 
	   
}
