/*
 * Previews a page banner: a rounded rectangle centred in a strip as wide as the page, with an
 * optional grey shadow, an optional vertical gradient and a centred bold title. Sizes come in as
 * strings such as "200px" and colours as web strings read by Color.decode. The constructors and
 * setters fill the fields that paintComponent reads on every repaint.
 */
package bernard.web;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class Panneau extends JPanel{

	public Color couleur1, couleur2, couleur_font_titre, couleurp;
	public String width;
	public String intitule;
	public String font_titre;
	public int width1;
	public int height1;
	public int posX; // position en X du rectangle
	public int posY; // position en Y du rectangle
	public int decalageX; // décalage X de l'ombrage du rectangle
	public int decalageY; // décalage Y de l'ombrage du rectangle
	int largeur;
	
    int radius=0;
    boolean degrade;
    boolean ombreActive=false;
    
    public Panneau(String couleur, String width, String height) // constructeur (hauteur et largeur sont en px et se terminent par le mot px)
    {
		setCouleur(couleur,1);
		setHauteur(height);
		setLargeur(width);
		posX=0;
		posY=10;		
    }
	public Panneau(String couleur, String width, String height, int largeurPage, String intitule1, String fontTitre, int rayon, String couleurDegrade, boolean degradeActif,
			int[] ombre, String couleurFontTitre, String couleurPage) // constructeur (hauteur et largeur sont en px et se terminent par le mot px)
    {
		setCouleur(couleur,1);
		setHauteur(height);
		setLargeur(width);
		this.intitule=intitule1;
		this.radius=rayon;
		this.degrade=degradeActif;
		this.couleur_font_titre = Color.decode(couleurFontTitre);
		if (fontTitre.indexOf(",")>0) // on extrait le premier nom de police de la liste des polices donnée (par exemple la police Arial à partir d'une description : Arial, Helvetica, sans-serif)
			font_titre=fontTitre.substring(0, fontTitre.indexOf(","));
		else font_titre=fontTitre;
		this.largeur=largeurPage;
		// Needs width1, which setLargeur just set: a page of 800 and a width of "200px" give
		// posX=(800-200)/2=300.
		posX=(largeur-width1)/2;
		posY=10;	
		//Couleur dégradée
		if (degrade) setCouleur(couleurDegrade,2);
		
		//Position de l'ombre
		decalageX=ombre[0];
		decalageY=ombre[1];
		// Any non-zero shift turns the shadow on.
		if (decalageX!=0) ombreActive=true;
		if (decalageY!=0) ombreActive=true;
		setCouleurPage(couleurPage);
    }

	public Panneau(String couleur, String width, String height, int largeurPage) // constructeur (hauteur et largeur sont en px et se terminent par le mot px)
    {
		setCouleur(couleur,1);
		setHauteur(height);
		setLargeur(width);
		this.largeur=largeurPage;
		posX=(largeur-width1)/2;
		posY=10;	
		
    }

	/**
	 * Uses the same rule as the full constructor; ombreActive is only ever set to true, so a later
	 * {0,0} still leaves an earlier shadow drawn.
	 */
	public void setOmbre(int[] ombre) {
		decalageX=ombre[0];
		decalageY=ombre[1];
		if (decalageX!=0) ombreActive=true;
		if (decalageY!=0) ombreActive=true;
		
	}

	/**
	 * Any number other than 1 or 2 changes nothing.
	 */
	public void setCouleur(String couleur, int numeroCouleur) // définit la couleur de remplissage Swing du panneau (couleur Web, p. ex. "#FF0000" pour Red)
	{
		int nocouleur=numeroCouleur;
		if (nocouleur==1) couleur1=Color.decode(couleur);
		if (nocouleur==2) couleur2=Color.decode(couleur);
	}

	public void setCouleurPage(String couleur) // définit la couleur de la page
	{
		couleurp=Color.decode(couleur);
	}

	public void setHauteur(String height) // définit la hauteur du panneau
	{
		// Keeps what comes before "px": "150px" gives 150. A string without "px" makes substring
		// throw.
		height1=Integer.parseInt(height.substring(0,height.indexOf("px")));
	}
	
	/**
	 * Sets the width and the page width, and centres the rectangle in that page, using the same
	 * formula as the constructors.
	 */
	public void setLargeur(String width, int largeur) // définit la valeur de la coordonnée X (largeur) du panneau
	{
		width1=Integer.parseInt(width.substring(0,width.indexOf("px")));
		this.largeur=largeur;
		posX=(largeur-width1)/2;
		posY=10;	
	}

	public void setLargeur(String width) // définit la largeur du panneau
	{
		width1=Integer.parseInt(width.substring(0,width.indexOf("px")));
	}
	
	public void setRadius(int rayon) // définit le rayon d'arrondi du rectangle (radius est l'attribut associé)
	{
		this.radius=rayon;
	}

  
    public void paintComponent(Graphics g) 
{
	 Graphics2D g2= (Graphics2D) g;
// remplit la page avec la couleur du fond de la page
 	g2.setColor(couleurp);
	// Clears a 100-pixel strip and the area around the shifted rectangle with the page colour
	// before the shadow and panel are drawn.
	g2.fillRect(0, 0, largeur, 100);
	g2.fillRect(posX-10+decalageX-1, posY-10+decalageY-1, width1+15, height1+10);
	g2.fillRect(posX+decalageX-1, posY+decalageY-1, width1+15, height1+10);
// Panneau
		if (ombreActive) { 
		g2.setColor (Color.GRAY); // ombrage
		g2.fillRoundRect (posX+decalageX, posY+decalageY, width1, height1, radius, radius);
		}
		if (degrade) {
	 // The gradient runs from the top of the rectangle, posY, to its bottom, posY+height1.
	 GradientPaint grad = new GradientPaint(posX, posY, couleur1, posX, posY+height1, couleur2);
	 g2.setPaint(grad);
	 g2.fillRoundRect (posX,posY, width1, height1, radius, radius); // panneau
		} else {
			g2.setColor (couleur1);
			g2.fillRoundRect (posX,posY, width1, height1, radius, radius); // panneau
		}
		if (intitule!=null && intitule.length()>0) {
	// Titre du panneau			
	 Font mon_font = new Font(font_titre, Font.BOLD, 30);
	 g2.setColor(couleur_font_titre);
	 g2.setFont(mon_font);
	 FontMetrics m = this.getFontMetrics(g2.getFont());//Permet la récup des métrics de la fonte
 	 // Centres the title on the whole page width using the measured string width; the baseline is
 	 // 30 pixels below the top of the rectangle.
 	 g2.drawString(intitule, (largeur-m.stringWidth(intitule))/2, posY+30);
 	 System.out.println("font : "+mon_font+"height1 = "+height1);
		}

} 
   
}
