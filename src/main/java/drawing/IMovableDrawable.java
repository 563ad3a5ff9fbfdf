package drawing;

import java.awt.Point;

/**
 * interface for a movable drawing
 *
 */
public interface IMovableDrawable extends IDrawable {

	/**
	 * sets the position of the drawing (top of triangle for exemple)
	 *
	 * @param p
	 *            the position
	 */
	public void setPosition(Point p);

	/**
	 * delivers the position of the drawing
	 *
	 * @return the position of the drawing
	 */
	public Point getPosition();

}
