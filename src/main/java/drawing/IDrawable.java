package drawing;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * interface for some graphical drawing
 *
 */
public interface IDrawable {

	/**
	 * draws the drawing in the graphic context given by the graphic stuff.
	 *
	 * @param g
	 *            the graphic stuff
	 */
	public void draw(Graphics g);

	/**
	 * delivers a rectangle covering the drawing
	 *
	 * @return a rectangle covering the drawing
	 */
	public Rectangle getRectangle();

}
