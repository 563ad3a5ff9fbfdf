/*
 * Abstract base for a movable shape: it keeps a bounding rectangle and a colour, and treats the
 * rectangle's centre as the shape's position; subclasses supply only draw.
 */
package drawing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * drawing of a geometric form (rectangle, triangle, circle, ...) with a
 * rectangle and drawing color. The rectangle contains the whole form.
 *
 */
public abstract class FormDrawable implements IMovableDrawable {
	/**
	 * a rectangle containing the whole form.
	 */
	protected Rectangle rect;

	/**
	 * the color to draw the form (including the border)
	 */
	protected Color color;

	/**
	 * creates a drawable form drawing.
	 *
	 * @param color
	 *            the color of the drawing
	 * @param pos
	 *            the position of the center of the rectangle
	 * @param dim
	 *            the dimension of the rectangle containing the form.
	 */
	public FormDrawable(Color color, Point pos, Dimension dim) {
		this.color = color;
		// The rectangle gets its size first because setPosition needs width and height to centre
		// it.
		rect = new Rectangle(dim);
		setPosition(pos);
	}

	@Override
	public abstract void draw(Graphics g);

	@Override
	public Rectangle getRectangle() {
		// A copy, so callers cannot move or resize the shape through it.
		return (Rectangle)rect.clone();
	}

	@Override
	public Point getPosition() {
		Point p = rect.getLocation();
		p.x += rect.width / 2;
		p.y += rect.height / 2;
		return p;
	}

	@Override
	public void setPosition(Point p) {
		// Integer halves: width 5 and height 4 placed at (50,40) give corner (48,38), and
		// getPosition then returns (50,40) again.
		rect.x = p.x - rect.width / 2;
		rect.y = p.y - rect.height / 2;
	}
}
