import javax.swing.JLabel;
import javax.swing.JPanel;

// Class: Xsquared2
// Extends: Formula
// Implements: None
//
// Description: This class provides the code for the Quadratic
// formula which has the form y = a(x + b)^2 + c (where a, b, and c
// are given as inputs by the user).
//
//************************************************************************

public class Xsquared2 extends Formula
{
	JLabel j = new JLabel();
	
	/*
	
	Method: Xsquared2() [Second Constructor]
	
	Input: None.
	
	Output: None.
	
	Description: This is the no-argument constructor for the class,
	which uses default coefficients.
	
	*/

	Xsquared2()
	{
		this(1.0, 0.0, 0.0); // a is set to 1.0, b and c to 0.0, then call Xsquared2(double, double, double)
	}
	
	/*
	
	Method: Xsquared2(double,double,double) [Third Constructor]
	
	Input: a, b, and c, doubles, the coefficients for the function.
	
	Output: None.
	
	Description: This is the third (and final) constructor for the
	function y = a(x + b)^2 + c.
	
	*/

	Xsquared2(double a, double b, double c)
	{
		super();
		this.c = new double [4];
		this.c[0] = a;
		this.c[1] = b;
		this.c[2] = c;
	}
	
	/*

	Method: y(double)

	Input: x, a double, the x coordinate for the function (horizontal
	axis on screen).

	Output: y, a double, the y coordinate for the quadratic function
	(vertical axis on screen).

	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the y coordinate for any
	given x coordinate for the function a(x + b)^2 + c which has been
	expanded.

	*/
	
	public double y(double x)
	{
		// This is the expanded form of a(x + b)^2 + c. For a = 2, b = 1, c = 3, x = 1 it gives 2 +
		// 4 + 2 + 3 = 11, matching 2(1 + 1)^2 + 3.
		return c[0] * x * x + 2 * c[0] * c[1] * x + c[0] * c[1] * c[1] + c[2];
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
		// The label shows the expanded coefficients, not a, b and c, so a = 2, b = 1, c = 3 prints
		// "2x^2 + 4x + 5".
		StringBuffer buffer;
		
		// a, b, and c are formatted with the appropriate characters and placed in buffer
		
		buffer = new StringBuffer().append(nf.format(c[0])).append("x^2 + ").append(nf.format(2 * c[0] * c[1])).append("x + ").append(nf.format(c[0] * c[1] * c[1] + c[2]));
		
		return buffer.toString();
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
	formulas ax^2 + bx + c, no other points need to be connected, so
	this is always true.
	
	*/
	
	public boolean connect(P lp1, P lp2)
	{
		return true;
	}
	
	/*
	
	Method: vShift(double)
	
	Input: v, a double value which is the vertical shift
	determined by the input mouse y coordinate.
	
	Output: None.
	
	Description: This method is required from the superclass, and when
	called by means of polymorphism just changes the value of the c
	(vertical shift) variable.
	
	*/
	
	public void vShift(double v)
	{
		// Raises the vertex height c, moving the whole parabola by v.
		c[2] += v;
	}
	
	/*
	
	Method: hShift(double)
	
	Input: h, a double value which is the horizontal shift
	determined by the input mouse x coordinate.
	
	Output: None.
	
	Description: This method is required from the superclass, and when
	called by means of polymorphism just changes the value of the b
	(horizontal shift) variable.
	
	*/
	
	public void hShift(double h)
	{
		// Adding to b moves the vertex, which sits at x = -b, to lower x by h.
		c[1] += h;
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
	when called by means of polymorphism sets a to p2.y / p2.x^2
	unless a or p2.x is zero.
	
	*/
	
	public void vChange(P p1, P p2)
	{
		// A zero a is left as it is, so once a reaches zero this method no longer changes it. A
		// zero p2.x leaves a as it is because no a can then be solved for.
		if (c[0] != 0 && p2.x != 0)
		{
			// Sets a so that a·x^2 passes through p2, ignoring b and c, which matches p2 exactly
			// only when both are zero. For p2 = (2, 8), a = 2.
			c[0] = p2.y / (p2.x * p2.x);
		}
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
	
	Output: name, a String object, the name of the quadratic function.
	
	Description: This method is required from the superclass, and when
	called by means of polymorphism returns the name of the
	function, 'Quadratic'.
	
	*/
	
	public String name()
	{
		return "Quadratic";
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
		// The single label is reused, so calling setup on a second panel moves it off the first.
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
		// The label text stays unchanged after a coefficient change until this is called again.
		j.setText(toString());
	}
}
