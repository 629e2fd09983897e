import javax.swing.JLabel;
import javax.swing.JPanel;

// Class: X
// Extends: Formula
// Implements: None
//
// Description: This class provides the code for the Linear formula
// which has the form y = ax + b (where a and b are given as inputs by
// the user).
//
//************************************************************************

public class X extends Formula
{
	JLabel j = new JLabel();

	/*

	Method: X() [Second Constructor]

	Input: None.

	Output: None.

	Description: This is the no-argument constructor for the class,
	which uses default coefficients.

	*/

	X()
	{
		this(1.0, 0.0); // a is set to 1.0, b to 0.0, then call X(double, double)
	}

	/*

	Method: X(double, double) [Third Constructor]

	Input: a and b, doubles, the coefficient a and the y intercept for
	the linear function.

	Output: None.

	Description: This is the third (and final) constructor for the
	function ax + b.

	*/

	X(double a, double b)
	{
		super();
		// Only two coefficients here, unlike the three-term formulas, so any code indexing c must
		// respect this length.
		c = new double [2];
		c[0] = a;
		c[1] = b;
	}

	/*

	Method: y(double)

	Input: x, a double, the x coordinate for the function (horizontal
	axis on screen).

	Output: y, a double, the y coordinate for the linear
	function (vertical axis on screen).

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the y coordinate for any
	given x coordinate for the function ax + b.

	*/

	public double y(double x)
	{
		// For a = 2, b = 1, x = 3 this returns 7.
		return c[0] * x + c[1];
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
		StringBuffer buffer;

		// A negative value keeps its sign after the plus, so a = 2, b = -1 gives "2x + -1".
		buffer = new StringBuffer().append(nf.format(c[0])).append("x + ").append(nf.format(c[1]));

		return buffer.toString();
	}

	/*

	Method: connect(P,P)

	Input: p1, P object, the last or previous point on the line to
	be drawn; and p2, P object, the current point on the line to be
	drawn.

	Output: Boolean (always true).

	Description: This method is required from the superclass, and when
	called by means of polymorphism connects the points on the graph
	that should be connected.  In the case of the
	formulas ax + b, no other points need to be connected, so
	this is always true.

	*/

	public boolean connect(P p1, P p2)
	{
		return true;
	}

	/*

	Method: vShift(double)

	Input: v, a double value which is the vertical shift
	determined by the input mouse y coordinate.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism just increases the value of the b
	(v or vertical shift) variable.

	*/

	public void vShift(double v)
	{
		// Since b is the intercept, adding v moves the line straight up or down.
		c[1] += v;
	}

	/*

	Method: hShift(double)

	Input: h, a double value which is the horizontal shift
	determined by the input mouse x coordinate.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism shifts the line horizontally by
	increasing b by a * h.

	*/

	public void hShift(double h)
	{
		// Adding a·h to b gives a(x + h) + b, which is the same line moved to lower x by h. For a
		// = 2, b = 1, h = 3, b becomes 7.
		c[1] += c[0] * h;
	}

	/*

	Method: aChange(double)

	Input: a, a double value which is added to a.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism just increases the value of a.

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

	Input: p1 and p2, the P objects of the two corners of the
	rectangle being inputted by the user.

	Output: None.

	Description: This method is required from the superclass, and
	when called by means of polymorphism sets the slope a so that
	the line passes through p2.

	*/

	public void vChange(P p1, P p2)
	{
		// The intercept b is held fixed, and a is kept unchanged when p2.x is zero because no
		// slope can then be solved for.
		if (p2.x != 0) // check to avoid dividing by zero
		{
			// Solves a·p2.x + b = p2.y for a, so the line passes through p2. For b = 1 and p2 =
			// (2, 5), a = 2. p1 is not read.
			c[0] = (p2.y - c[1]) / p2.x;
		}
	}

	/*

	Method: hChange(P, P)

	Input: p1 and p2, the P objects of the two corners of the
	rectangle being inputted by the user.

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

	Output: name, a String object, the name of the linear function.

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the name of the
	function, 'Linear'.

	*/

	public String name()
	{
		return "Linear";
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
		// The single label is reused, and a Swing component can have only one parent panel.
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
		// The label text updates only when this runs, not when a coefficient changes.
		j.setText(toString());
	}
}
