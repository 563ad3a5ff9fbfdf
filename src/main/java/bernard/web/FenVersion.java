/*
 * Builds and shows a separate "A propos" window with the author and version taken from Version;
 * the FenVersion frame itself is never made visible.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class FenVersion extends JFrame {

	public FenVersion() {
		Version v = new Version();
		String auteur = v.getAuteur();
		String version = v.getVersion();

		// final lets the anonymous listener below refer to this frame.
		final JFrame frame = new JFrame();

		frame.setTitle("A propos"); // On donne un titre à notre fenêtre
		frame.setSize(300, 200); // On dimensionne la fenêtre
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);// On libère la fenêtre lors du clic sur la croix
		frame.setLocationRelativeTo(null); // On centre la fenêtre sur l'écran
		frame.setLayout(new BorderLayout());

		// The leading spaces push the application name toward the centre of the NORTH area.
		JLabel NomAppli = new JLabel("                                 MakeNewAppliWeb");

		JLabel version1 = new JLabel("Version : " + version + "    ");
		JLabel auteur1 = new JLabel("    Auteur : " + auteur);

		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				frame.dispose();
			}

		});

		//On ajoute les libellés au content pane
		frame.add(NomAppli,BorderLayout.NORTH);
		// Author and version sit on opposite sides, WEST and EAST, of the BorderLayout.
		frame.add(auteur1, BorderLayout.WEST);
		frame.add(version1, BorderLayout.EAST);
		frame.add(ok, BorderLayout.SOUTH);

		frame.setVisible(true); // On rend notre fenêtre visible

	}
}
