/*
 * Shows a Swing window where the user ticks Firefox and/or Chrome. On the launch button it
 * searches the disk for firefox.exe and redisplays the same frame with the found path in an
 * editable field. The tick boxes write bFirefox and bChrome through StateListener, and
 * actionPerformed reads bFirefox to decide whether to search the Outils.cherche_program directory
 * before scanning C:\. Both screens are built in the shared content panel and shown in guiFrame,
 * so the constructor must build the first screen before any button event can arrive.
 */
package bernard.web;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Handles all three buttons itself as their ActionListener; the window actually shown is guiFrame,
 * not this JFrame instance.
 */
public class InitBrowser extends JFrame implements ActionListener
	{
	
	/**
	 * Mirror the tick state of check1 and check2; only StateListener writes them and both start
	 * false, so an untouched box counts as unticked.
	 */
	boolean bFirefox;
	boolean bChrome;
	JCheckBox check1= new JCheckBox(" Firefox");
	JCheckBox check2= new JCheckBox("Chrome");
	/**
	 * Frame used for both screens; HIDE_ON_CLOSE means the title-bar close only hides it, while
	 * Annuler and Enregistrer les navigateurs dispose it.
	 */
	JFrame guiFrame; 
	/**
	 * boutonEnregistrer starts the search on the first screen, boutonEnregistrer1 is placed only
	 * on the second screen, and boutonAnnuler is placed on both.
	 */
	JButton boutonEnregistrer;
	JButton boutonEnregistrer1;
	JButton boutonAnnuler;

	JLabel Intitule= new JLabel();
	/**
	 * Single panel used as content pane by both screens; the second screen adds its cells to it
	 * after removing the first screen's ones.
	 */
	JPanel content=new JPanel();
	/**
	 * Attached to the path field; every key callback is empty, so typing only edits the text.
	 */
	class ClavierListener implements KeyListener {
 		public void keyPressed(KeyEvent event) {
 			// ne rien écrire ici ça ne sert à rien
 		}
 		public void keyReleased(KeyEvent event) {
 			// ne rien écrire ici ça ne sert à rien
 		}
 		public void keyTyped(KeyEvent event) {
 			// ne rien écrire ici ça ne sert à rien
 		}	
 		/**
 		 * Sleeps 100 ms; an interruption is only printed.
 		 */
 		private void pause() {
 			//ici on devra mettre des choses pour agir
 			// à l'appui sur le touches
 			try{
 				Thread.sleep(100);
 			}
 			catch(InterruptedException e) {
 				e.printStackTrace();
 			}	
 		}
 	}
	
	/**
	 * Building and showing the window is the constructor's whole job; the frame is visible once
	 * this returns.
	 */
	public InitBrowser(){
	InitBrowser1();
	}
	/**
	 * Builds the first screen: a title row, one row per tick box, spacer cells and the launch and
	 * cancel buttons, then shows guiFrame centred at 400x250.
	 */
	public void InitBrowser1()
		{
     
		 guiFrame= new JFrame();
		 guiFrame.setSize(400,250);
	     guiFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	     guiFrame.setLocationRelativeTo(null); 
	
	      //This will center the JFrame in the middle of the screen
	     Intitule.setText("     Initialisation des navigateurs      ");
		
		Font police = new Font("Arial", Font.BOLD, 14);
		Intitule.setFont(police);
		Intitule.setFont(police);
		Intitule.setForeground(Color.BLUE);
		
		
		boutonEnregistrer = new JButton("Lancer l'initialisation");
		boutonEnregistrer1 = new JButton("Enregistrer les navigateurs");
		boutonAnnuler = new JButton("Annuler");
		boutonEnregistrer.addActionListener(this);
		boutonEnregistrer1.addActionListener(this);
		boutonAnnuler.addActionListener(this);
		
		
		// Shared by both tick boxes: logs the source's text and state, then copies isSelected into
		// the flag matching the source, so each box updates only its own flag.
		class StateListener implements ActionListener {
	    	public void actionPerformed(ActionEvent e){
	        System.out.println("source : "+((JCheckBox) e.getSource()).getText()+
	        					" - état : "+((JCheckBox) e.getSource()).isSelected()); 
	        					if(e.getSource() == check1) 
		      						{
		      						if (check1.isSelected())
		      							bFirefox=true;
		      						else
		      							bFirefox=false;
		      						}
	        					if(e.getSource() == check2) 
		      						{
		      						if (check2.isSelected())
		      							bChrome=true;
		      						else
		      							bChrome=false;
		      						}				
	        }
	     }

	     // Each box gets its own StateListener instance; the listener keeps no state of its own.
	     check1.addActionListener(new StateListener());
	     check2.addActionListener(new StateListener());
	     
	     
		
        //Création du contenu
        int width = 60;
        int height = 50;

        JPanel cell1 = new JPanel();
        cell1.setBackground(Color.white);
        cell1.setPreferredSize(new Dimension(width,height));
        cell1.add(Intitule);
        JPanel cell2 = new JPanel();
        cell2.setBackground(Color.white);
        cell2.setPreferredSize(new Dimension(width,height));
        cell2.add(check1);
        JPanel cell3 = new JPanel();
        cell3.setBackground(Color.white);
        cell3.setPreferredSize(new Dimension(width,height));
        cell3.add(check2);
        JPanel cell4 = new JPanel();
        cell4.setBackground(Color.white);
        cell4.setPreferredSize(new Dimension(width,height));
        JPanel cell5 = new JPanel();
        cell5.setBackground(Color.white);
        cell5.setPreferredSize(new Dimension(width,height));
         JPanel cell6 = new JPanel();
        cell6.setBackground(Color.white);
        cell6.setPreferredSize(new Dimension(width,height));
         JPanel cell7 = new JPanel();
        cell7.setBackground(Color.white);
        cell7.setPreferredSize(new Dimension(width,height));
         JPanel cell8 = new JPanel();
        cell8.setBackground(Color.white);
        cell8.setPreferredSize(new Dimension(width,height));
         JPanel cell9 = new JPanel();
        cell9.setBackground(Color.white);
        cell9.setPreferredSize(new Dimension(width,height));
         JPanel cell10 = new JPanel();
        cell10.setBackground(Color.WHITE);
        cell10.setPreferredSize(new Dimension(width,height));

       

        content.setPreferredSize(new Dimension(450,250));
        content.setBackground(Color.WHITE);
        // Grid: row 0 title over two columns, row 1 Firefox box, row 2 spacer cell9, row 3 Chrome
        // box with cell4 beside it, rows 4 and 5 spacers, row 6 launch button in column 0 and
        // Annuler in column 1.
        content.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        //Voici maintenant la position des cellules
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight=1;
        gbc.gridwidth=2;
        content.add(cell1,gbc);
        
        gbc.gridwidth=GridBagConstraints.REMAINDER;
      
        
        gbc.gridheight=1;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth=1;
        content.add(cell2,gbc);
        
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth=1;
        content.add(cell9,gbc);
        
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth=1;
        content.add(cell3,gbc);
        
        // No gridwidth=1 follows this REMAINDER, so cell4 is added spanning to the end of row 3;
        // every other cell has its REMAINDER reset to 1 before being added.
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.gridx = 1;
        gbc.gridheight=1;
        gbc.gridy = 3;
        content.add(cell4,gbc);
        
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth=1;
        gbc.gridheight=1;
        content.add(cell5,gbc);
        
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.gridwidth=1;
        gbc.gridheight=1;
        content.add(cell7,gbc);
        
        
        gbc.gridx = 1;
        gbc.gridy = 5;
        gbc.gridwidth=1;
        gbc.gridheight=1;
             
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        gbc.gridy = 6;
        gbc.gridheight=1;
        gbc.gridwidth=1;
        
        content.add(boutonEnregistrer,gbc);
        
        gbc.gridwidth=1;
        gbc.gridx = 1;
        gbc.gridy = 6;
        content.add(boutonAnnuler,gbc);

        gbc.gridwidth=GridBagConstraints.REMAINDER;
        
        gbc.gridwidth=1;
        
        // Content pane set just before showing, so the frame displays the fully built panel.
        guiFrame.setContentPane(content);
	    guiFrame.setVisible(true);
    	}//fin InitBrowser1
    @Override
	public void actionPerformed(ActionEvent arg0) {
		
		
		if(arg0.getSource()==this.boutonAnnuler){
			  // Disposing releases the frame whichever screen is currently shown.
			  this.guiFrame.dispose();
		}
		if(arg0.getSource()==this.boutonEnregistrer){
			
			// rep1 stays null unless a search succeeds; when set, it holds the found path with
			// every backslash doubled.
			String rep1 = null;
			String rep;

			// Frame hidden while it is resized and relaid out for the second screen; it is shown
			// again below.
			guiFrame.setVisible(false);
			 guiFrame.setSize(600,250);
		     guiFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		     guiFrame.setLocationRelativeTo(null); 
		     Intitule.setText("     Recherche des navigateurs      ");
				
			Font police = new Font("Arial", Font.BOLD, 14);
			Intitule.setFont(police);
			Intitule.setForeground(Color.BLUE);
			
			// First-screen widgets are hidden here; their cells are removed from content before
			// the second screen's cells are added.
			check1.setVisible(false);
			check2.setVisible(false);
			boutonEnregistrer.setVisible(false);
			boutonAnnuler.setVisible(true);
			Intitule.setVisible(true);
		
			
		      guiFrame.setContentPane(content);
			  guiFrame.setVisible(true);
			// The directory from Outils.cherche_program is searched only when Firefox was ticked;
			// a null from either call leaves rep1 null.
			if (this.bFirefox){
				rep = Outils.cherche_program(); 
				if (rep!= null)
					{
					rep = Outils.ChercheFichier (rep,"firefox.exe");
					if (rep!= null){
						rep1="";
						// Copies rep one character at a time, adding a second backslash after each
						// backslash: C:\Prog\firefox.exe becomes C:\\Prog\\firefox.exe.
						for (int i=0;i<rep.length(); i++){
							rep1=rep1+rep.charAt(i);
							if (rep.charAt(i)=='\\') rep1=rep1+'\\';
						}
					}
				}	
			}//fin if firefox
			// Scans the whole C:\ drive whenever rep1 is still null, including when Firefox was
			// not ticked at all.
			if (rep1==null){
				
				rep = Outils.ChercheFichier ("C:\\","firefox.exe");
				if (rep!= null)
					{
					rep1="";
					for (int i=0;i<rep.length(); i++){
						rep1=rep1+rep.charAt(i);
						if (rep.charAt(i)=='\\') rep1=rep1+'\\';
					}
				}
			}
			
			//Création du panel de choix
			JLabel firefox;
			
			// Second-screen cells are 80x40, except cell2, which holds the path field at 200x200
			// on a red background.
			int width = 80;
	        int height = 40;
	        
	        
	        	// The label tells whether a path was found.
	        	firefox = new JLabel (rep1!=null ? "Firefox trouvé" : "Firefox non trouvé");
	        	JTextField chemin_firefox = new JTextField (rep1);
	        	chemin_firefox.setFont(police);
	        	chemin_firefox.setForeground(Color.BLUE);
	    		chemin_firefox.addKeyListener(new ClavierListener());
	        
	        JPanel cell1 = new JPanel();
	        cell1.setBackground(Color.white);
	        cell1.setPreferredSize(new Dimension(width,height));
	        cell1.add(firefox);
	        JPanel cell2 = new JPanel();
	        cell2.setBackground(Color.red);
	        cell2.setPreferredSize(new Dimension(200,200));
	        cell2.add(chemin_firefox);
	        JPanel cell3 = new JPanel();
	        cell3.setBackground(Color.white);
	        cell3.setPreferredSize(new Dimension(width,height));
	        JPanel cell4 = new JPanel();
	        cell4.setBackground(Color.white);
	        cell4.setPreferredSize(new Dimension(width,height));
	        JPanel cell5 = new JPanel();
	        cell5.setBackground(Color.white);
	        cell5.setPreferredSize(new Dimension(width,height));
	         JPanel cell6 = new JPanel();
	        cell6.setBackground(Color.white);
	        cell6.setPreferredSize(new Dimension(width,height));
	         JPanel cell7 = new JPanel();
	        cell7.setBackground(Color.white);
	        cell7.setPreferredSize(new Dimension(width,height));
	         JPanel cell8 = new JPanel();
	        cell8.setBackground(Color.white);
	        cell8.setPreferredSize(new Dimension(width,height));
	         JPanel cell9 = new JPanel();
	        cell9.setBackground(Color.white);
	        cell9.setPreferredSize(new Dimension(width,height));
	         JPanel cell10 = new JPanel();
	        cell10.setBackground(Color.WHITE);
	        cell10.setPreferredSize(new Dimension(width,height));
	        
	        content.setPreferredSize(new Dimension(450,250));
	        content.setBackground(Color.WHITE);
	        // The first screen's cells are removed, and a new GridBagLayout replaces its layout
	        // manager on the same panel.
	        content.removeAll();
	        content.setLayout(new GridBagLayout());
	        GridBagConstraints gbc = new GridBagConstraints();
	        //Voici maintenant la position des cellules
	        gbc.gridx = 0;
	        gbc.gridy = 0;
	        gbc.gridheight=1;
	        gbc.gridwidth=2;
	        content.add(cell1,gbc);
	        
	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	      
	        
	        gbc.gridheight=1;
	        gbc.gridx = 0;
	        gbc.gridy = 2;
	        gbc.gridwidth=3;
	        content.add(cell2,gbc);
	        
	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	        gbc.gridx = 0;
	        gbc.gridy = 4;
	        gbc.gridwidth=1;
	        content.add(cell3,gbc);
	        
	        // As on the first screen, gridwidth is left at REMAINDER here, so cell4 spans to the
	        // end of row 5.
	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	        gbc.gridx = 1;
	        gbc.gridheight=1;
	        gbc.gridy = 5;
	        content.add(cell4,gbc);
	        
	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	        gbc.gridx = 0;
	        gbc.gridy = 6;
	        gbc.gridwidth=1;
	        gbc.gridheight=1;
	        content.add(cell5,gbc);
	        
	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	        gbc.gridx = 0;
	        gbc.gridy = 6;
	        gbc.gridwidth=1;
	        gbc.gridheight=1;
	        content.add(cell7,gbc);
	        
	        
	        gbc.gridx = 1;
	        gbc.gridy = 6;
	        gbc.gridwidth=1;
	        gbc.gridheight=1;
	             
	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	        gbc.gridx = 0;
	        gbc.gridy = 7;
	        gbc.gridheight=1;
	        gbc.gridwidth=1;
	        
	        content.add(boutonEnregistrer1,gbc);
	        
	        gbc.gridwidth=1;
	        gbc.gridx = 1;
	        gbc.gridy = 7;
	        // boutonAnnuler, removed from content with the first screen, goes to row 7, column 1.
	        content.add(boutonAnnuler,gbc);

	        gbc.gridwidth=GridBagConstraints.REMAINDER;
	        gbc.gridwidth=1;
	        
	        // Preferred width raised to 600 to match the resized frame.
	        content.setPreferredSize(new Dimension(600,250));
	        content.setBackground(Color.WHITE);
	        guiFrame.setContentPane(content);
		    guiFrame.setVisible(true);
	        
			System.out.println("Firefox = "+rep1);
		}
		
		
		
		// Disposes the frame, closing the second screen.
		if(arg0.getSource()==this.boutonEnregistrer1){
			this.guiFrame.dispose();
		}
		
		
	}
	
	}
