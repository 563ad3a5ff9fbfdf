/*
 * Demonstrates Swing text drag-and-drop. The scrollable text area and the upper text field have
 * drag enabled, so selected text can be dragged out of them. The lower field does not start drags
 * but can still accept dropped text through its default transfer handler.
 */
package bernard.poubelle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Test1 extends JFrame {
	public Test1()
	{
		super("Test de Drag'n Drop");
		setSize(300, 200);
		
		JPanel pan = new JPanel();
		pan.setBackground(Color.white);
		pan.setLayout(new BorderLayout());
		JTextArea label = new JTextArea("Texte déplaçable !");
		label.setPreferredSize(new Dimension(300, 130));
		// Without this, selecting text with the mouse would not start a drag.
		label.setDragEnabled(true);
		pan.add(new JScrollPane(label),BorderLayout.NORTH);
		
		JPanel pan2 = new JPanel();
		pan2.setBackground(Color.white);
		pan2.setLayout(new BorderLayout());
		JTextField text = new JTextField();
		text.setDragEnabled(true);
		JTextField text2 = new JTextField();
		pan2.add(text2,BorderLayout.SOUTH);
		pan2.add(text,BorderLayout.NORTH);
		pan.add(pan2,BorderLayout.SOUTH);
		add(pan,BorderLayout.CENTER);
		
		setVisible(true);
	}
	public static void main(String[] args)
	{
		new Test1();
	}
}
