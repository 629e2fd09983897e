import javax.swing.JLabel;
import javax.swing.JPanel;

// Class: Expx
// Extends: Formula
// Implements: None
//
// Description: This class provides the code for the Exponential
// formula which has the form y = ae^bx + c (where a, b, and c are
// given as inputs by the user).
//
//************************************************************************

public class Expx extends Formula
{
	JLabel j = new JLabel();

	/*

	Method: Expx() [Second Constructor]

	Input: None.

	Output: None.

	Description: This is the no-argument constructor for the class,
	which uses default coefficients.

	*/

	Expx()
	{
		this(1.0, 1.0, 0.0); // a and b are set to 1.0, c to 0.0, then call Expx(double, double, double)
	}

	/*

	Method: Expx(double,double,double) [Third Constructor]

	Input: a, b, and c, doubles, the coefficients for the function.

	Output: None.

	Description: This is the third (and final) constructor for the
	function ae^(bx) + c.

	*/

	Expx(double a, double b, double c)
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

	Output: y, a double, the y coordinate for the exponential
	function (vertical axis on screen).

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the y coordinate for any
	given x coordinate for the function ae^bx + c.

	*/

	public double y(double x)
	{
		// Math.exp overflows to infinity once b·x passes about 709.78, so steep curves give
		// infinite or NaN y values far from the origin. For a = 2, b = 0.5, c = 1, x = 2 this
		// returns 2e + 1, about 6.44.
		return c[0] * Math.exp(c[1] * x) + c[2];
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
		// nf rounds to at most three decimals in the default locale, and a negative value keeps
		// its sign after the plus, so a = 1, b = 1, c = -2 gives "1e^(1x) + -2".
		StringBuffer buffer;

		// a, b, and c are formatted with the appropriate characters and placed in buffer

		buffer = new StringBuffer().append(nf.format(c[0])).append("e^(").append(nf.format(c[1])).append("x) + ").append(nf.format(c[2]));

		return buffer.toString(); // return the string representation of buffer
	}

	/*

	Method: connect(P,P)

	Input: lp1, P object, the last or previous point on the line to
	be drawn; and lp2, P object, the current point on the line to be
	drawn.

	Output: Boolean (always true).

	Description: This method is required from the superclass, and when
	called by means of polymorphism connects the points on the graph
	that should be connected.  In the case of the
	formulas ae^bx + c, no other points need to be connected, so
	this is always true.

	*/

	public boolean connect(P lp1, P lp2)
	{
		// The curve ae^bx + c has no breaks, so every pair of consecutive points is joined.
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
		// Adding to c moves the whole curve together with its horizontal asymptote y = c.
		c[2] += shift;
	}

	/*

	Method: hShift(double)

	Input: shift, a double value which is the horizontal shift
	determined by the input mouse x coordinate.

	Output: None.

	Description: This method is required from the superclass, and
	when called by means of polymorphism shifts the graph horizontally
	by multiplying a by e^(b * shift).

	*/

	public void hShift(double shift)
	{
		// Because a·e^(b(x + shift)) equals (a·e^(b·shift))·e^(bx), scaling a moves the curve to
		// lower x by shift and leaves b and c alone. For a = 1, b = 1, shift = 1, a becomes about
		// 2.718. With b = 0 nothing changes.
		c[0] *= Math.exp(c[1] * shift);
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

	Input: b, a double value which is added to b.

	Output: None.

	Description: This method is required from the superclass, and when
	called by means of polymorphism just changes the value of b.

	*/

	public void bChange(double b)
	{
		c[1] += b;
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

	Output: name, a String object, the name of the exponential function.

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the name of the
	function, 'Exponential'.

	*/

	public String name()
	{
		return "Exponential";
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
		// The same label object is added on every call, and in Swing a component has a single
		// parent, so a later setup on another panel moves the label there.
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
		// The label stays blank until this runs, so it must be called again after any coefficient
		// change.
		j.setText(toString());
	}
}
