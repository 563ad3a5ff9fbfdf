/*
 * Draws two lines of blue bold 16-point Arial at fixed positions. The no-argument constructor
 * shows a two-line prompt about the application directory; the other shows one message with an
 * empty second line.
 */
package bernard.web;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class Panneau1 extends JPanel{

	public String message1;
	public String message2;
	public int posX;
	public int posY;
	public int posC;
	
		private static final long serialVersionUID = 1L;
		
    
    public Panneau1() // constructeur
    {
    	message1="Veuillez indiquer le répertoire de l'appli";
    	message2="dans l'arborescence WWW du serveur WampServer";
		posX=10;
	    posY=20;
		posC=40;		
    }
	
    public Panneau1(String message) // constructeur
    {
    	message1=message;
    	message2="";
		posX=40;
	    posY=40;
		posC=10;		
    }
    
  
    public void paintComponent(Graphics g) // méthode d'affichage
    {
       	Font font = new Font("Arial", Font.BOLD, 16);

    	g.setFont(font);
    	g.setColor(Color.blue);
    	g.drawString(message1,posX, posY);
    	// message2 uses posC as its baseline, which puts it 20 pixels below message1 in the
    	// two-line case.
    	g.drawString(message2,posX, posC);
       	System.out.println("Je suis redessiné");
    } 
   
}
