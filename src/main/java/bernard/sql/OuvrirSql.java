/*
 * Collects database connection settings through a modal dialog, opens a connection with them, and
 * saves them in a local MakeNewAppli database before opening a FenSql window. The constructor
 * loops: it shows a ZDialog, the dialog's buttons store a ZDialogInfo2, and its toString text is
 * parsed back into the fields by label. The fields cn, st, rs, liste_database and trouve are
 * shared between the first database listing and the loop. ZDialogInfo2.toString must emit its
 * labels in the order the parser reads them. Enregistre then writes or updates the row named by
 * the connection name.
 */
package bernard.sql;

import bernard.web.Message;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class OuvrirSql {
	
	String info;
	String nom_connexion = "";
	String hote ="";
	String database ="";
	String password="";
	String port="";
	String ident="";
	
	/**
	 * Database names for the dialog's combo. The 20-slot start array is all null until a listing
	 * replaces it with 100 slots, and null slots are skipped when the combo is filled.
	 */
	String [] liste_database = new String[20];
	
	Connection cn = null;
	/**
	 * Set once a connection opens; the dialog loop keeps running while it is false.
	 */
	boolean trouve = false;
	
	Statement st = null;
	ResultSet rs = null;
	
	public OuvrirSql(String nom_connexion,String hote , String port , String password,String ident , String database) {
		
		// Recherche des bases de données sur ce serveur
		if (nom_connexion != "") {
			
			try {
				// Connects with no database chosen, so SHOW DATABASES lists every schema on the
				// server for the first dialog.
				cn =  OuvrirConnexionSql.OuvrirConnexionSql1(hote,port,ident,password,"");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			try {
				st = cn.createStatement();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			String sql = "Show databases ";
			try {
				rs = st.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			try {
				int c = 1;
				int nbEnr=100;
				liste_database = new String[nbEnr];
				boolean encore = rs.next();
				// Copies column 1 of each row into consecutive slots; slots after the last row
				// stay null.
				for (int i = 0; encore; i++) {
					liste_database[i] = rs.getString(c);
					encore = rs.next();
				}
				rs.close();
			} catch (SQLException e) {
		}
	}
		
		// Reopens the dialog until a connection succeeded, a name was given and a real database
		// was chosen. An empty combo selection arrives as the text "null" because
		// ZDialogInfo2.toString concatenates a null field.
		while (database.equals("null") || trouve == false || nom_connexion.length() == 0 || database.length() == 0  ) {
			ZDialog zd = new ZDialog(null, "Connexion", true, nom_connexion,hote,port,ident,password,liste_database,database);
			ZDialogInfo2 zInfo1 = zd.showZDialog2();
			// Annuler sets the result to null, which leaves the loop without saving.
			if (zInfo1 == null) {
				break;
			}
			
			info = zInfo1.toString();
			if (info.length() > 0) {
				
				// Each value runs from just after its label to the first newline, then that line
				// is dropped. For example, "Nom : a\nHote : h\n…" gives "a" (label length 6), then
				// "h" (label length 7).
				nom_connexion = info.substring(info.indexOf("Nom : ") + 6, info.indexOf("\n"));
				info = info.substring(info.indexOf("\n") + 1, info.length());
				hote = info.substring(info.indexOf("Hote : ") + 7, info.indexOf("\n"));
				info = info.substring(info.indexOf("\n") + 1, info.length());
				database = info.substring(info.indexOf("Database : ") + 11, info.indexOf("\n"));
				info = info.substring(info.indexOf("\n") + 1, info.length());
				password = info.substring(info.indexOf("Password : ") + 11, info.indexOf("\n"));
				info = info.substring(info.indexOf("\n") + 1, info.length());
				port = info.substring(info.indexOf("Port : ") + 7, info.indexOf("\n"));
				info = info.substring(info.indexOf("\n") + 1, info.length());
				ident = info.substring(info.indexOf("Ident : ") + 8, info.indexOf("\n"));
				
				ResultSet rs = null;
				
				try {
					cn =  OuvrirConnexionSql.OuvrirConnexionSql1(hote,port,ident,password,"");
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// A non-null connection is the only success test.
				if (cn != null) {
					trouve = true;
				}
				else{
					new Message("Echec de la connexion");
					trouve = false;
				}
				// With a connection but no database chosen, the server's databases are listed
				// again, so the next dialog pass offers them.
				if (database.equals("null") && trouve == true) {
					
					Statement st= null;
					try {
						st = cn.createStatement();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					
					String sql = "Show databases ";
					try {
						rs = st.executeQuery(sql);
					} catch (SQLException e) {
						e.printStackTrace();
					}
					try {
						int c = 1;
						int nbEnr=100;
						liste_database = new String[nbEnr];
						boolean encore = rs.next();
						for (int i = 0; encore; i++) {
							liste_database[i] = rs.getString(c);
							encore = rs.next();
						}
						rs.close();
					} catch (SQLException e) {
				}
				}
			}
			// Saves under the connection name on every pass that has one, including passes whose
			// connection failed.
			if(!nom_connexion.equals("")) {
			Enregistre(nom_connexion, hote, database, password, port, ident);
			}
		}
		// Reached after Annuler or after a pass that met every loop condition.
		new FenSql("");
	}
	/**
	 * Starts with empty settings, so the constructor skips the first listing and goes straight to
	 * the dialog.
	 */
	public static void main(String[] args) {
		new OuvrirSql("","","","","","");
		System.out.println("Sortie du programme");

	}

	// Enregistre la connexion dans la base MakeNewAppli, créée avec sa table au besoin
	private void Enregistre(String nom_connexion, String hote, String database, String password, String port, String ident) {
		Connection cn1 = null;
		Statement st = null;
		int rs = -1;
		// Settings for the local store come back as host, user and password at indexes 0 to 2; the
		// port is left empty.
		String[] connexion = OuvrirConnexionSql.RechercheBaseDonnees();
		String localhost1 = connexion[0];
		String root1 = connexion[1];
		String password1 = connexion[2];
		String database1 = "MakeNewAppli";
		try {
			cn1 = OuvrirConnexionSql.OuvrirConnexionSql1(localhost1, "", root1, password1, database1);
			// A null connection is taken to mean MakeNewAppli does not exist yet. It is created
			// through a server-level connection, then reopened and given its connexion table.
			if (cn1 == null) {
				cn1 = OuvrirConnexionSql.OuvrirConnexionSql1(localhost1, "", root1, password1, "");
				String sql = "Create database " + database1;
				try {
					st = cn1.createStatement();
					rs = st.executeUpdate(sql);
					cn1.close();
					try {
						cn1 = OuvrirConnexionSql.OuvrirConnexionSql1(localhost1, "", root1, password1, database1);
					} catch (ClassNotFoundException e) {
					}
					try {
						st = cn1.createStatement();
						rs = st.executeUpdate("CREATE TABLE IF NOT EXISTS connexion (nom_connexion varchar(50) COLLATE latin1_general_ci NOT NULL DEFAULT ' ',hote varchar(50) COLLATE latin1_general_ci NOT NULL DEFAULT ' ',database1 varchar(50) COLLATE latin1_general_ci NOT NULL DEFAULT ' ',password varchar(25) COLLATE latin1_general_ci NOT NULL DEFAULT ' ',port varchar (5) COLLATE latin1_general_ci NOT NULL DEFAULT ' ',ident varchar (25) COLLATE latin1_general_ci NOT NULL DEFAULT ' ',PRIMARY KEY (nom_connexion)) ENGINE=MyISAM  DEFAULT CHARSET=latin1 COLLATE=latin1_general_ci");
						System.out.println("Création de la table connexion");
					} catch (SQLException | NullPointerException e1) {
						e1.printStackTrace();
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
		} catch (ClassNotFoundException e) {
		}
		// Upsert keyed on nom_connexion. Parameters 1 to 6 fill a new row, and 7 to 11 repeat the
		// same values to overwrite an existing row with that name.
		String sql = "Insert into connexion (nom_connexion, hote, database1, password, port, ident) values(?,?,?,?,?,?)"
				+ " on duplicate key update hote = ?,database1 = ?,password = ?,port = ?, ident = ?";
		System.out.println(sql);
		try {
			PreparedStatement ps = cn1.prepareStatement(sql);
			ps.setString(1, nom_connexion);
			ps.setString(2, hote);
			ps.setString(3, database);
			ps.setString(4, password);
			ps.setString(5, port);
			ps.setString(6, ident);
			ps.setString(7, hote);
			ps.setString(8, database);
			ps.setString(9, password);
			ps.setString(10, port);
			ps.setString(11, ident);
			rs = ps.executeUpdate();
			cn1.close();
			System.out.println("Ecriture de la connexion 1");
		} catch (SQLException e) {
		}
		try {
			cn1 = OuvrirConnexionSql.OuvrirConnexionSql1(localhost1, "", root1, password1, database1);
		} catch (ClassNotFoundException e) {
		}
		// rs is still -1 or 0 when the insert throws, so a failed insert or a zero count shows the
		// warning.
		if (rs <= 0) {
			new Message("Attention erreur de connexion à la base!!");
		}
	}

	/**
	 * Carries the six dialog values. toString writes one "Label : value" line per field, in the
	 * order the constructor parses them, so changing a label or the order breaks that parsing.
	 */
	public class ZDialogInfo2 {

		

		private String nom;
		private String hote;
		private String password;
		private String port;
		private String ident;
		private String database;

		/**
		 * Leaves every field null; it is the dialog's placeholder result until a button replaces
		 * it.
		 */
		public ZDialogInfo2() {
		}

		public ZDialogInfo2(String nom, String hote,String database, String password, String port,String ident) {
			this.nom = nom;
			this.hote = hote;
			this.password = password;
			this.database = database;
			this.port = port;
			this.ident = ident;
		}

		public String toString() {
			String result = "";
			result += "Nom : " + this.nom + "\n";
			result += "Hote : " + this.hote + "\n";
			result += "Database : "+ this.database + "\n";
			result += "Password : " + this.password + "\n";
			result += "Port : " + this.port + "\n";
			result += "Ident : " + this.ident + "\n";
			return result;
		}
	}

	/**
	 * Modal settings dialog. The window's close button does nothing, so only the Connexion,
	 * Annuler or icon buttons end showZDialog2.
	 */
	public class ZDialog extends JDialog {
		private ZDialogInfo2 zInfo2;

		private boolean sendData;
		private JButton cancelBouton;
		private JButton okBouton1;

		private JButton icon;
		
		private JComboBox database2;

		JTextField nom1,hote1,port1,ident1,password1,database1;


		public ZDialog(JFrame parent, String title, boolean modal, String nom, String hote,  String port, String ident, String password, String[] liste_database, String database) {
			super(parent, title, modal);

			zInfo2 = new ZDialogInfo2();

			setSize(550, 270);
			setLocationRelativeTo(null);
			setResizable(false);

			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			initComponent2(nom, hote, port, ident,password, liste_database, database);
		}


		/**
		 * setVisible blocks on a modal dialog until a button hides it. The return value is
		 * therefore what the listener stored: null on Annuler, otherwise the entered values.
		 */
		public ZDialogInfo2 showZDialog2() {
			sendData = false;
			setVisible(true);
			return zInfo2;
		}

		class StateListener implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == cancelBouton) {
					setVisible(false);
					zInfo2 = null;
				}

				if (e.getSource() == okBouton1) {
					// The combo's selected item can be null when nothing is listed or typed; that
					// value becomes the text "null" further on.
					zInfo2 = new ZDialogInfo2(nom1.getText(), hote1.getText(),  (String) database2.getSelectedItem(), password1.getText(), port1.getText(),ident1.getText());
					setVisible(false);
				}
				// The icon button submits exactly like Connexion.
				if (e.getSource() == icon) {
					zInfo2 = new ZDialogInfo2(nom1.getText(), hote1.getText(),   (String) database2.getSelectedItem(), password1.getText(), port1.getText(),ident1.getText());
					setVisible(false);
				}
			}
		}


		private void initComponent2(String nom,String hote , String port, String ident , String password, String[] liste_database, String database) {
			
		
				JPanel panNav0 = new JPanel();
				panNav0.setBackground(Color.white);
				panNav0.setBorder(BorderFactory.createTitledBorder("Ouvrir une connexion"));
				panNav0.setPreferredSize(new Dimension(320, 200));

				nom1 = new JTextField(nom);
				nom1.setPreferredSize(new Dimension(280, 20));

				// JPasswordField extends JTextField, so it fits the shared field type; getText
				// still returns the typed password as plain text.
				password1 = new JPasswordField(password);
				password1.setPreferredSize(new Dimension(280, 20));

				hote1 = new JTextField(hote);
				hote1.setPreferredSize(new Dimension(280, 20));

				port1 = new JTextField(port);
				port1.setPreferredSize(new Dimension(280, 20));

				ident1 = new JTextField(ident);
				ident1.setPreferredSize(new Dimension(280, 20));


				JLabel nomLabel = new JLabel("Nom de la connexion");
				nomLabel.setPreferredSize(new Dimension(150, 20));
				JLabel hoteLabel = new JLabel("Hote");
				hoteLabel.setPreferredSize(new Dimension(150, 20));
				JLabel portLabel = new JLabel("Port");
				portLabel.setPreferredSize(new Dimension(150, 20));
				JLabel identLabel = new JLabel("Identifiant");
				identLabel.setPreferredSize(new Dimension(150, 20));
				JLabel passwordLabel = new JLabel("Mot de passe");
				passwordLabel.setPreferredSize(new Dimension(150, 20));
				
				JLabel databaseLabel = new JLabel("Base de données");
				databaseLabel.setPreferredSize(new Dimension(150, 20));

				icon = new JButton(new ImageIcon("images/base.png"));
				icon.setPreferredSize(new Dimension(20, 20));
				icon.addActionListener(new StateListener());

				database2=new JComboBox();
				// Editable, so a database name that is not in the list can be typed.
				database2.setEditable(true);
				database2.setPreferredSize(new Dimension(260, 20));
				

				if (liste_database != null) {
					String no;
					for (int n = 0; n < liste_database.length; n++) {
						no = liste_database[n];
						if(no != null) {
							// System schemas are left out of the choices.
							if(!no.equals("information_schema") && !no.equals("performance_schema") && !no.equals("mysql"))
							{
								database2.addItem(no);

								// Preselects the database passed in, which keeps the earlier
								// choice when the dialog reopens.
								if (no.equals(database)) {
									database2.setSelectedItem(no);
								}
							}
							
						}
					}
				}
				panNav0.add(nomLabel);
				panNav0.add(nom1);

				panNav0.add(hoteLabel);
				panNav0.add(hote1);

				panNav0.add(identLabel);
				panNav0.add(ident1);

				panNav0.add(passwordLabel);
				panNav0.add(password1);

				panNav0.add(portLabel);
				panNav0.add(port1);
				
				panNav0.add(databaseLabel);
				panNav0.add(database2);
				panNav0.add(icon);

			JPanel content = new JPanel();
			content.setBackground(Color.white);
			content.setPreferredSize(new Dimension(340, 200));
			content.setLayout(new BorderLayout());
			content.add(panNav0);

			JPanel control = new JPanel();
			okBouton1 = new JButton("Connexion");
			okBouton1.addActionListener(new StateListener());
			cancelBouton = new JButton("Annuler");
			cancelBouton.addActionListener(new StateListener());
			control.add(okBouton1);
			control.add(cancelBouton);

			getContentPane().add(content, BorderLayout.CENTER);
			getContentPane().add(control, BorderLayout.SOUTH);
		}
	}

}
