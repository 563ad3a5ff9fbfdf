/*
 * Builds a launch window: main creates a borderless JWindow holding an image label centred in a
 * blue-bordered panel, sizes it to its content and makes it visible.
 */
package bernard.web;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

// ceci est la fenêtre de lancement
public class WindowLancement extends JWindow {
    
    public static void main(String args[]) {
        WindowLancement wind = new WindowLancement();
        wind.pack();
        wind.setVisible(true);
    }
    
    // Constructeur
    public WindowLancement () {
        super();
        
        // création du panel
        JPanel pan=new JPanel();
        // ImageIcon(String) reads the image from this file path, which is resolved against the
        // process working directory.
        JLabel img=new JLabel(new ImageIcon("ballon039.jpg"));
        System.out.println("aaaa");
        img.setVerticalAlignment(JLabel.CENTER);
        img.setHorizontalAlignment(JLabel.CENTER);
        pan.setBorder(BorderFactory.createLineBorder(Color.blue));
         
        pan.add(img);
        
        getContentPane().add(pan); 


    }
}
