/*
 * Shows a 500 by 500 window with three checkboxes in the north, west and east regions of a
 * BorderLayout panel. The first two are ticked after the frame becomes visible.
 */
package bernard.sql;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Test extends JFrame {

	public Test() {
		super("essai");
		JPanel pan = new JPanel();
		
		setSize(500,500);
		pan.setBackground(Color.WHITE);
		pan.setLayout(new BorderLayout());
		
		JCheckBox c1 = new JCheckBox("essai 1");
		JCheckBox c2 = new JCheckBox("essai 2");
		JCheckBox c3 = new JCheckBox("essai 3");
		pan.add(c1,BorderLayout.NORTH);
		pan.add(c2,BorderLayout.WEST);
		pan.add(c3,BorderLayout.EAST);
		this.add(pan);
		setVisible(true);
		c1.setSelected(true);
		c2.setSelected(true);
	}

	public static void main(String[] args) {
		
		new Test();

	}

}
