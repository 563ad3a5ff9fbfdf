/*
 * Modal dialog showing the Firefox and Chrome paths found, in editable fields. showZDialog1
 * returns a ZDialogInfo1 whose text is "<Firefox : path/>" then "<Chrome : path/>".
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ZDialog1 extends JDialog {

	/**
	 * Replaced only by Enregistrer; Annuler returns the previous value, at first the no-argument
	 * ZDialogInfo1.
	 */
	private ZDialogInfo1 zInfo1 = new ZDialogInfo1();
	private JTextField firefox, chrome;
	private JButton okBouton, cancelBouton;

	public ZDialog1(JFrame parent, String title, boolean modal, String[] navigateurs) {
		super(parent, title, modal);
		setSize(600, 220);
		setLocationRelativeTo(null);
		setResizable(false);
		// The close box does nothing; only Enregistrer and Annuler hide the dialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		JPanel panNav0 = new JPanel();
		panNav0.setBackground(Color.white);
		panNav0.setBorder(BorderFactory.createTitledBorder("Navigateurs trouvés"));
		// navigateurs needs at least two entries, index 0 for Firefox and 1 for Chrome. A null
		// path shows as an empty field.
		firefox = new JTextField(navigateurs[0] == null ? "" : navigateurs[0]);
		firefox.setPreferredSize(new Dimension(450, 25));
		chrome = new JTextField(navigateurs[1] == null ? "" : navigateurs[1]);
		chrome.setPreferredSize(new Dimension(450, 25));
		panNav0.add(new JLabel("Firefox"));
		panNav0.add(firefox);
		panNav0.add(new JLabel("Chrome"));
		panNav0.add(chrome);
		JPanel control = new JPanel();
		okBouton = new JButton("Enregistrer");
		okBouton.addActionListener(new StateListener());
		cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(new StateListener());
		control.add(okBouton);
		control.add(cancelBouton);
		getContentPane().add(panNav0, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);
	}

	public ZDialogInfo1 showZDialog1() {
		// For a modal dialog this blocks until a button hides it.
		setVisible(true);
		return zInfo1;
	}

	class StateListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == okBouton)
				zInfo1 = new ZDialogInfo1("<Firefox : " + firefox.getText() + "/>\n<Chrome : " + chrome.getText() + "/>");
			setVisible(false);
		}
	}
}
