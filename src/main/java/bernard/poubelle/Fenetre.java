/*
 * Builds a 400x200 window split horizontally into two panels, each holding a vertical box of
 * labels, and shows it as soon as it is constructed.
 */
package bernard.poubelle;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class Fenetre extends JFrame{
	private JSplitPane split;
	
	public Fenetre()
	{
		// This runs before setSize, so the centring uses the frame's size at this moment, not the
		// later 400x200.
		this.setLocationRelativeTo(null);
		this.setTitle("Gérer vos conteneur");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(400, 200);

		JPanel pan = new JPanel();
		Box b1 = Box.createVerticalBox();
		b1.setPreferredSize(new Dimension(100, 30));
		JLabel lab1 = new JLabel("azer");
		b1.add(lab1);
		JLabel lab2 = new JLabel("lab2");
		JLabel lab3 = new JLabel("lab3");
		b1.add(lab2);
		pan.add(b1);
		
		JPanel pan2 = new JPanel();
		Box b2 = Box.createVerticalBox();
		b2.setPreferredSize(new Dimension(100, 30));
		b2.add(lab2);
		b2.add(lab3);
		pan2.add(b2);
		
		// pan is the left component and pan2 the right, with a draggable divider between them.
		split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pan, pan2);
		this.getContentPane().add(split, BorderLayout.CENTER);

		this.setVisible(true);
	}
	
	
	public static void main(String[] args)
	{
		new Fenetre();
	}
}
