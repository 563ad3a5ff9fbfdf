/*
 * Opens a small window titled Alerte that shows a Panneau1 built from the message, with an OK
 * button that closes it.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

@SuppressWarnings("serial")
public class Alerte implements ActionListener {
    JFrame frame=new JFrame();
    JButton bouton1;
 
    public Alerte (String message) {
        String texte=message;
        Panneau1 pan=new Panneau1 (texte);
        
        frame.setTitle("Alerte");
        frame.setSize(450, 200);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        //Bouton OK
        bouton1 = new JButton("   OK   ");
        frame.setLayout(new BorderLayout());
        // The button becomes the content pane, so the panel added below at NORTH is placed inside
        // the button.
        frame.setContentPane(bouton1);
        bouton1.addActionListener(this);
        //Center Form
        frame.setLocationRelativeTo (null);
        //Ajout de notre panel au content pane de la frame
        frame.getContentPane().add(pan, BorderLayout.NORTH);
        frame.setVisible(true);
    }
    
  

    //Implementation de l'interface ActionListener
    @Override
	public void actionPerformed(ActionEvent e)
    {

    	if (e.getSource() == bouton1) 
    	{
    		// The OK button is the only source handled; dispose releases the window just as the
    		// title-bar close does.
    		frame.dispose();
    	}
    } 
}
