/*
 * Modal dialog of the browser initialisation: two check boxes, Firefox and Chrome. showZDialog
 * returns a ZDialogInfo naming the browsers chosen; Annuler returns one naming none.
 */
package bernard.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ZDialog extends JDialog {

	/**
	 * Starts as the no-argument ZDialogInfo and is replaced only by OK. So Annuler returns
	 * whatever was held before, including an earlier OK answer when the dialog is shown again.
	 */
	private ZDialogInfo zInfo = new ZDialogInfo();
	private JCheckBox firefox = new JCheckBox("Firefox"), chrome = new JCheckBox("Chrome");
	private JButton okBouton, cancelBouton;

	public ZDialog(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		setSize(400, 200);
		setLocationRelativeTo(null);
		setResizable(false);
		// The window's close box does nothing, so only the two buttons hide the dialog and release
		// showZDialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		JPanel panNav0 = new JPanel();
		panNav0.setBackground(Color.white);
		panNav0.setBorder(BorderFactory.createTitledBorder("Navigateurs à initialiser"));
		panNav0.add(firefox);
		panNav0.add(chrome);
		JPanel control = new JPanel();
		okBouton = new JButton("OK");
		okBouton.addActionListener(new StateListener());
		cancelBouton = new JButton("Annuler");
		cancelBouton.addActionListener(new StateListener());
		control.add(okBouton);
		control.add(cancelBouton);
		getContentPane().add(panNav0, BorderLayout.CENTER);
		getContentPane().add(control, BorderLayout.SOUTH);
	}

	public ZDialogInfo showZDialog() {
		// For a modal dialog, setVisible blocks until the listener hides it, so zInfo is read
		// after the choice.
		setVisible(true);
		return zInfo;
	}

	class StateListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == okBouton) {
				String nav = "";
				// Ticking both gives "Firefox Chrome", Firefox alone gives "Firefox " with a
				// trailing space, Chrome alone gives "Chrome", and neither gives "". In every case
				// OK still builds a new ZDialogInfo.
				if (firefox.isSelected()) nav = "Firefox ";
				if (chrome.isSelected()) nav = nav + "Chrome";
				zInfo = new ZDialogInfo(nav);
			}
			setVisible(false);
		}
	}
}
