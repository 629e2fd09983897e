import javax.swing.JLabel;
import javax.swing.JPanel;

// Class: Invdx
// Extends: Formula
// Implements: None
//
// Description: This class provides the code for the Inverse
// formula which has the form y = a/(x+b) + c (where a, b, and c are
// given as inputs by the user).  
//
//************************************************************************

public class Invdx extends Formula
{
	JLabel j = new JLabel();
	/**
	 * Set by connect when a pair crosses the asymptote and cleared on the next call, so it carries
	 * state from one call to the next.
	 */
	boolean inv = false;

	/*

	Method: Invdx() [Second Constructor]

	Input: None.

	Output: None.

	Description: This is the no-argument constructor for the class,
	which uses default coefficients.

	*/

	Invdx()
	{
		this(1.0, 0.0, 0.0); // a is set to 1.0, b and c to 0.0, then call Invdx(double, double, double)
	}

	/*

	Method: Invdx(double,double,double) [Third Constructor]

	Input: a, b, and c, doubles, the coefficients for the function.

	Output: None.

	Description: This is the third (and final) constructor for the
	function y = a/(x+b) + c.

	*/

	Invdx(double a, double b, double c)
	{
		super();
		this.c = new double [3];
		this.c[0] = a;
		this.c[1] = b;
		this.c[2] = c;
	}

	/*

	Method: y(double)

	Input: x, a double, the x coordinate for the function (horizontal
	axis on screen).

	Output: y, a double, the y coordinate for the inverse
	function (vertical axis on screen).

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the y coordinate for any
	given x coordinate for the function y = a/(x+b) + c.

	*/

	public double y(double x)
	{
		// At x = -b this divides by zero, and double arithmetic then returns an infinity (NaN when
		// a is also zero) instead of throwing. For a = 1, b = 0, c = 0, x = 2 the result is 0.5.
		return c[0] / (x + c[1]) + c[2];
	}

	/*

	Method: toString()

	Input: None.

	Output: buffer, a StringBuffer object, the string representation of
	the function form.

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the string representation
	of the function form.

	*/

	public String toString()
	{
		// The sign of b is printed as it is, so b = -2 gives "1/(x + -2) + 0".
		StringBuffer buffer;

		// a, b, and c are formatted with the appropriate characters and placed in buffer

		buffer = new StringBuffer().append(nf.format(c[0])).append("/(x + ").append(nf.format(c[1])).append(") + ").append(nf.format(c[2]));

		return buffer.toString(); // return the string representation of buffer
	}

	/*

	Method: connect(P,P)

	Input: p1, P object, the last or previous point on the line to
	be drawn; and p2, P object, the current point on the line to be
	drawn.

	Output: Boolean (always true).

	Description: This method is required from the superclass, and when
	called by means of polymorphism adjusts the points on either side
	of the asymptote at x = -b so that the two sections of the graph
	are drawn off the edge of the screen.

	*/

	public boolean connect(P p1, P p2)
	{
		// This is a special case: there is division by zero at x = -b.
		// We want to make the sections on either side of the
		// asymptote draw off the edge of the screen, so the
		// p1 or p2 next to the asymptote (that would otherwise
		// cause a false connection between the two sections)
		// is set to a practically infinite y value.

		if (inv)
		{
			// This branch runs on the call after a crossing and gives p1 the large value of the
			// opposite sign to the one given to p2 in that call; it relies on pairs arriving in
			// order along x.
			if (c[0] > 0.0)
			{
				p1.y = 2.1474836E07;
			}
			else
			{
				p1.y = -2.1474836E07;
			}
			// Clearing the flag here means only one pair after a crossing is adjusted, and that
			// pair is not itself tested for a crossing.
			inv = false;
		}
		else if (p1.x < (-c[1]) && p2.x >= (-c[1]))
		{
			// A pair with p1 left of x = -b and p2 at or right of it spans the asymptote, so p2.x
			// exactly equal to -b counts as a crossing. Point x values must use the same units as
			// y(x).
			inv = true;
			// The sign follows a, and a zero or negative a takes the else branch.
			if (c[0] > 0.0)
			{
				p2.y = -2.1474836E07;
			}
			else
			{
				p2.y = 2.1474836E07;
			}
		}
		return true;
	}

	/*

	Method: vShift(double)

	Input: shift, a double value which is the vertical shift
	determined by the input mouse y coordinate.

	Output: None.

	Description: This method is required from the superclass, and
	when called by means of polymorphism just increases the value of
	c (the vertical shift variable).

	*/

	public void vShift(double shift)
	{
		// Moves the curve and its horizontal asymptote y = c together.
		c[2] += shift;
	}

	/*

	Method: hShift(double)

	Input: shift, a double value which is the horizontal shift
	determined by the input mouse x coordinate.

	Output: None.

	Description: This method is required from the superclass, and
	when called by means of polymorphism just increases the value of
	b (the horizontal shift variable).

	*/

	public void hShift(double shift)
	{
		// Raising b moves the asymptote x = -b, and with it the whole curve, to lower x by shift.
		c[1] += shift;
	}

	/*

	Method: aChange(double)

	Input: a, a double value which is added to a.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism just changes the value of a.

	*/

	public void aChange(double a)
	{
		c[0] += a;
	}

	/*

	Method: bChange(double)

	Input: b, a double value which is passed on to aChange.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism changes the value of a through
	aChange.

	*/

	public void bChange(double b)
	{
		aChange(b);
	}

	/*

	Method: vChange(P, P)

	Input: None.

	Output: None.

	Description: This method is required from the superclass, and
	when called by means of polymorphism is overridden so that the
	graph is not scaled when the standard input is made.

	*/

	public void vChange(P p1, P p2)
	{
	}

	/*

	Method: hChange(P, P)

	Input: None.

	Output: None.

	Description: This method is required from the superclass, and
	when called by means of polymorphism is overridden so that the
	graph is not scaled when the standard input is made.

	*/

	public void hChange(P p1, P p2)
	{
	}

	/*

	Method: name()

	Input: None.

	Output: name, a String object, the name of the inverse function.

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the name of the
	function, 'Inverse'.

	*/

	public String name()
	{
		return "Inverse";
	}

	/*

	Method: setup(JPanel)

	Input: panel, a JPanel object.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism adds the JLabel displaying the
	formula used.

	*/

	public void setup(JPanel panel)
	{
		panel.add(j);
	}

	/*

	Method: display()

	Input: None.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism sets the text on the JLabel used to
	display the formula.

	*/

	public void display()
	{
		j.setText(toString());
	}
}
