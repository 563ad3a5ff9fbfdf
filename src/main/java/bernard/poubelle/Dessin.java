/*
 * Freehand drawing window. A mouse press stores the start point in xd/yd. Each drag event draws a
 * segment from that stored point to the cursor and then moves the stored point to the cursor, so
 * the segments join into one stroke.
 */
package bernard.poubelle;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JFrame;

public class Dessin extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Last point drawn, shared by the press and drag listeners.
	 */
	int xd;
	int yd;
	
	public Dessin() {
	    addMouseListener(new Appuyeur());
	    addMouseMotionListener(new Dragueur());
	    setSize(600, 600);
	    setLocation(0, 0);
	    setDefaultCloseOperation(EXIT_ON_CLOSE);
	    setVisible(true);
	}
	
	public static void main(String[] args)
	{
		new Dessin();
	}
	
	class Appuyeur extends MouseAdapter {
	    public void mousePressed( MouseEvent e) {
	          xd = e.getX();
	          yd = e.getY();
	    }
	  }
	  
	 class Dragueur extends MouseMotionAdapter {
	    public void mouseDragged(MouseEvent e) {
	    	int x = e.getX();
	    	int y = e.getY();
	    	Graphics g = getGraphics();       // de la graphique
	       	g.drawLine(xd, yd, x, y);
	       	xd = x;
	       	yd = y;
	       	g.dispose();                     // libérer les ressources
	    }
	 }

}
