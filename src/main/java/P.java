// Class: P
// Extends: Object
// Implements: None
//
// Description: A point on the graph, in graph or screen coordinates.
//
//************************************************************************

public class P
{
	double x;
	double y;

	P(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
