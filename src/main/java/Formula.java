import java.text.NumberFormat;

import javax.swing.JPanel;

/*

Class: Formula
Extends: Object
Implements: None

Description: This class is the superclass of all the formulas and their
graph so it holds the variables and methods common to those
functions.  Specific details are implemented in the subclasses.

*/

public abstract class Formula
{
	/**
	 * Each formula keeps its own default-locale formatter for its toString text.
	 */
	NumberFormat nf = NumberFormat.getInstance();

	/**
	 * Coefficients, allocated by each subclass constructor; the length differs per formula, so
	 * shared code must not assume a size.
	 */
	double[] c;

	// These methods should be implemented by subclasses to return required variables.

	public abstract double y(double x);
	public abstract String toString();

	// These methods should be implemented by subclasses to change the graph of their function.

	public abstract boolean connect(P lp1, P lp2);
	public abstract void vShift(double v);
	public abstract void hShift(double h);
	public abstract void vChange(P p1, P p2);
	public abstract void hChange(P p1, P p2);

	// These methods should be implemented by subclasses to return required variables.

	public abstract String name();

	// This method should be implemented by subclasses to set up visual aspects of their functions.

	public abstract void setup(JPanel panel);

	// This method should be implemented by subclasses to display labels with the formula.

	public abstract void display();
}
