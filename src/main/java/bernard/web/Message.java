/*
 * Shows the given text in a blocking Swing information dialog titled "Information" when
 * constructed.
 */
package bernard.web;

import javax.swing.JOptionPane;

public class Message
{
JOptionPane jop1 = new JOptionPane();
JOptionPane jop2;
JOptionPane jop3;

public Message(String message)
{
	JOptionPane.showMessageDialog(null, message, "Information",JOptionPane.INFORMATION_MESSAGE);
}
}
