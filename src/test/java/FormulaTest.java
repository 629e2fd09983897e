/*
 * Checks each formula class directly, without the window: evaluation, text form, vertical and
 * horizontal shifts, vChange, and the reciprocal's connect across its asymptote.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// The rules each formula rests on.
public class FormulaTest
{
	@Test
	public void linear()
	{
		X f = new X(2, -1);
		assertEquals(5, f.y(3), 1e-12);
		assertEquals("2x + -1", f.toString());
		f.vShift(2);
		// After vShift the intercept is 1. hShift(3) then adds slope times 3, giving 2(x+3)+1, so
		// the intercept is 7.
		f.hShift(3);
		assertEquals(7, f.c[1], 1e-12);
		// Through (2, 9) with intercept 7, the slope becomes (9-7)/2 = 1. A point at x = 0 leaves
		// the slope unchanged.
		f.vChange(null, new P(2, 9));
		assertEquals(1, f.c[0], 1e-12);
		f.vChange(null, new P(0, 9));
		assertEquals(1, f.c[0], 1e-12);
	}

	@Test
	public void quadratic()
	{
		Xsquared2 f = new Xsquared2(2, 1, 3);
		assertEquals(11, f.y(1), 1e-12);
		// The formula is 2(x+1)^2 + 3, so y(1) = 11.
		assertEquals("2x^2 + 4x + 5", f.toString());
		f.vShift(1);
		f.hShift(-1);
		// The shifts give 2x^2 + 4, so y(2) = 12.
		assertEquals(12, f.y(2), 1e-12);
		f.vChange(null, new P(2, 8));
		assertEquals(2, f.c[0], 1e-12);
		f.vChange(null, new P(0, 8));
		assertEquals(2, f.c[0], 1e-12);
		f = new Xsquared2(0, 0, 0);
		f.vChange(null, new P(2, 8));
		assertEquals(0, f.c[0], 0);
	}

	@Test
	public void reciprocal()
	{
		Invdx f = new Invdx(1, -2, 0);
		assertEquals(0.5, f.y(4), 1e-12);
		assertEquals("1/(x + -2) + 0", f.toString());
		f.vShift(1);
		// The shifts give 1/(x + -1) + 1, which moves the asymptote to x = 1.
		f.hShift(1);
		assertEquals(2, f.y(2), 1e-12);
		P left = new P(0.9, f.y(0.9)), right = new P(1.1, f.y(1.1)), next = new P(1.3, f.y(1.3));
		// The points straddle x = 1. connect reports true and sets the right end to the fixed
		// value with the sign shown, then to the opposite sign when it starts the next segment.
		assertTrue(f.connect(left, right));
		assertEquals(-2.1474836E07, right.y, 0);
		assertTrue(f.connect(right, next));
		assertEquals(2.1474836E07, right.y, 0);
		assertEquals(f.y(1.3), next.y, 0);
		// A segment that does not cross x = 1 leaves its start point unchanged.
		assertTrue(f.connect(next, new P(1.5, 0)));
		assertEquals(f.y(1.3), next.y, 0);
	}

	@Test
	public void exponential()
	{
		Expx f = new Expx(2, 1, 1);
		assertEquals(2 * Math.E + 1, f.y(1), 1e-12);
		assertEquals("2e^(1x) + 1", f.toString());
		f.vShift(-1);
		f.hShift(1);
		assertEquals(2 * Math.E, f.y(0), 1e-12);
	}
}
