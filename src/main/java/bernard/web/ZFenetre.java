/*
 * Builds and shows the tool's main window: a maximised frame titled with the current application
 * name, whose menu bar groups actions for managing web applications, browser previews,
 * initialisation, databases and help. Each menu item gets an anonymous listener that constructs
 * another window or calls a static helper, and most IOExceptions are only printed. Which browser
 * preview items appear is decided once, during construction, by scanning MakeNewAppli.ini for
 * Firefox and Chrome entries. setTitle1 re-reads the application name so the title can follow a
 * newly opened or created application.
 */
package bernard.web;

import bernard.sql.FenSql;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.WindowConstants;

public class ZFenetre extends JFrame
{
	/**
	 * Current window title, set in the constructor and replaced by setTitle1.
	 */
	private String NomAppli;
	/**
	 * Static, so the same bar is shared by every instance of this class.
	 */
	public  static JMenuBar menuBar = new JMenuBar();
	private	JMenu 	menuApplications	= new JMenu("Applications"	 ), menuSousFichier=new JMenu("Sous ficher"), menuEdition= new JMenu("Edition"),
					menuNavigateurs	= new JMenu("Visualisation dans les navigateurs"),menuInitialisation	= new JMenu("Initialisation de l'appli"),
					menuBases	= new JMenu("Bases de donn\u00e9es"	), menuAide	= new JMenu("?");
	private JMenuItem
                   item1=new JMenuItem("Ouvrir une application"),item2=new JMenuItem("Quitter"),
	               item3=new JMenuItem("Apper\u00e7u dans FireFox"),item4=new JMenuItem("Apper\u00e7u dans IE"),
	               item5=new JMenuItem("Modifier les couleurs du titre"),item6=new JMenuItem("Choisir le r\u00e9pertoire de l'application"),
	               item7=new JMenuItem("Listes Polices"),item8=new JMenuItem("Apper\u00e7u dans Chrome"),
	               item9=new JMenuItem("Lister les r\u00e9pertoires"),item10=new JMenuItem("Initialiser wamp"),
	               item11=new JMenuItem("Initialiser les navigateurs"),item12=new JMenuItem("Initialiser les param\u00e8tres SQL"),
	               item13=new JMenuItem("Cr\u00e9er nouvelle appli depuis g\u00e9n\u00e9rique"),item14=new JMenuItem("Saisie des donn\u00e9es de l'administrateur"),
	               item15=new JMenuItem("Incorporer les applications existantes"), item16= new JMenuItem("Ouvrir MakeNewAppli.ini"),
	               item17=new JMenuItem("Modifier le titre de index.php"),item18=new JMenuItem("Connexions aux bases"),
	               item19=new JMenuItem("A propos"), item20=new JMenuItem("Aide");
	private JCheckBoxMenuItem jcmi1=new JCheckBoxMenuItem("Choix 1"),jcmi2=new JCheckBoxMenuItem("Choix 2");
	private JRadioButtonMenuItem jrmi1=new JRadioButtonMenuItem("Radio 1"),jrmi2=new JRadioButtonMenuItem("Radio 2");

	public static void main(String[] args) throws IOException
	{
		// NouvelleVersion is constructed before the main window, so its work happens first.
		new NouvelleVersion();
		new ZFenetre();
	}

	public ZFenetre () throws IOException
	{
		// Relative path, resolved against the process's working directory.
		final Image i=Toolkit.getDefaultToolkit().getImage("images/ballon039.png");
		this.setIconImage(i);
		// An IOException while reading the name propagates out of the constructor, so the window
		// is never shown.
		NomAppli="MakeNewAppliWeb : "+LitDirAppli.LitNomAppli();
		final Toolkit outil  = getToolkit();
		final Dimension taillefenetre = outil.getScreenSize();
		this.setSize(taillefenetre);
		this.pack();
		this.setDefaultLookAndFeelDecorated(true);
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		// Closing the window ends the whole JVM, not just this frame.
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.setLocation(0, 0);
		this.setTitle(NomAppli);
		menuApplications.add(item1);
		ButtonGroup bg = new ButtonGroup();
		bg.add(jrmi1);
		bg.add(jrmi1);

		// After OuvrirApplication's constructor returns, the title is re-read and the title-colour
		// dialog is opened; if setTitle1 throws, the colour dialog is skipped.
		item1.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { // Ouvrir une application
			new OuvrirApplication();
				try { setTitle1();
				new ModifierCouleursTitre("");}
				catch (IOException e) { e.printStackTrace(); } } } );

		item2.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { System.exit(0); } } );

		item3.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { try { LanceIe.LanceFirefox(); } catch (IOException e)
		{ e.printStackTrace(); } } } );

		item8.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { try { LanceIe.LanceChrome(); } catch (IOException e)
		{ e.printStackTrace(); } } } );

		item4.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new LanceIe(); } } );
		item5.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) {
			try { new ModifierCouleursTitre(""); }
			catch (IOException e) {System.out.println("SYSTEME NON INITIALISE"); e.printStackTrace(); } } } );
		item6.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { try { new InitDirAppli(); } catch (IOException e) { e.printStackTrace(); } } } );
		item7.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { Outils.liste_fontes(); } } );
		item9.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { Outils.liste_repertoires(); } } );
		item10.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new ChercheServeur().ChercheServeur(); } } );
		item11.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new InitBrowser1(); } } );
		item12.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new InitSql(); } } );
		// Same follow-up as item1, but in two separate try blocks, so the colour dialog still
		// opens when the title refresh fails.
		item13.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new CreerAppliDepuisGenerique(); try { setTitle1(); } catch (IOException e1)
		{ e1.printStackTrace(); } try { new ModifierCouleursTitre(""); } catch (IOException e) {System.out.println("SYSTEME NON INITIALISE"); e.printStackTrace(); } } } );
		item14.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new AdminSaisie(); } } );

		item15.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { try { new IncorporerApplications();
		} catch (IOException e) { e.printStackTrace(); } } } );
		item16.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { try { LanceIe.LanceNotePad(); } catch (IOException e)
		{ e.printStackTrace(); } } } );

		item17.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { try { new ModifierTitreIndex(); } catch (IOException e) { e.printStackTrace(); } } } );
		item18.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new FenSql(""); } } );
		item19.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { new FenVersion(); } } );

		// Opens the help file with the system's default viewer; when Desktop or its OPEN action is
		// unsupported, the click does nothing.
		item20.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) {
			if (Desktop.isDesktopSupported())
			{
			    final Desktop desktop = Desktop.getDesktop();
			    if (desktop.isSupported(Desktop.Action.OPEN))
			    {
			     // open throws an IOException, printed here, if no application is associated with it.
			     try { desktop.open(new File("documentation"+File.separator+"MakeNewAppliWeb.chm"));} catch (IOException e) { e.printStackTrace(); }
			    }
			}
		} } );





		// Applications menu order: item1 (added earlier), item13, item15, a separator, then
		// Quitter.
		menuApplications.add(item13);
		menuApplications.add(item15);
		menuApplications.addSeparator();
		menuApplications.add(item2);
		menuEdition.add(item5);
		menuEdition.add(item17);
		menuEdition.add(item7);
		menuEdition.add(item9);
		String str2="",nav="";
		boolean trouvefirefox=false,trouvechrome=false,trouve=false;

		// Reads lines until both browsers are found or the file ends. For a line like <Firefox :
		// X/>, the value starts 11 characters after the marker's index (the marker's length) and
		// ends just before />; Chrome's marker is 10 characters long. The value must be followed
		// by /> on the same line.
		try { final BufferedReader bis = new BufferedReader(new InputStreamReader(new FileInputStream("MakeNewAppli.ini")));
			while ((str2 = bis.readLine()) != null && !trouve) {
				if (str2.indexOf("<Firefox : ")>=0) { nav = str2.substring(str2.indexOf("<Firefox : ") + 11, str2.indexOf("/>"));
					// A value of 8 characters or fewer counts as no browser configured.
					if (nav.length() > 8) { trouvefirefox = true; } }
				if (str2.indexOf("<Chrome : ")>=0) {nav = str2.substring(str2.indexOf("<Chrome : ") + 10, str2.indexOf("/>"));
					if (nav.length() > 8) { trouvechrome = true; } }
				if  (trouvechrome && trouvefirefox) { trouve=true; } }

			bis.close(); }
		catch (final FileNotFoundException e) { }
		catch (final IOException e){ e.printStackTrace(); }

		// Firefox and Chrome previews are offered only when the ini named them; the IE item is
		// always present.
		if (trouvefirefox) menuNavigateurs.add(item3);
		menuNavigateurs.add(item4);
		if (trouvechrome) menuNavigateurs.add(item8);
		menuInitialisation.add(item10);
		menuInitialisation.add(item11);
		menuInitialisation.add(item12);
		menuInitialisation.add(item14);
		menuInitialisation.add(item16);
		menuInitialisation.add(item6);
		menuBases.add(item18);
		menuAide.add(item19);
		menuAide.add(item20);

		menuBar.add(menuApplications);
		menuBar.add(menuEdition);
		menuBar.add(menuNavigateurs);
		menuBar.add(menuInitialisation);
		menuBar.add(menuBases);
		menuBar.add(menuAide);
		// The window is shown only after the menu bar is attached.
		this.setJMenuBar(menuBar);
		this.setVisible(true);
	}

	/**
	 * Rebuilds the title with the same prefix as the constructor, reading the name again; called
	 * after an application is opened or created.
	 */
	public void setTitle1() throws IOException
	{
		NomAppli="MakeNewAppliWeb : "+LitDirAppli.LitNomAppli();
		setTitle(NomAppli);
	}


}
