/*
 * Drives the Equator window from end to end. start launches it once and waits for the graph to be
 * laid out, and before each test resetState puts the formula, view, pen size and tool back to a
 * known state. Each test then sends menu selections, button clicks and mouse events on the Swing
 * event thread, and checks the graph's formula, view bounds, pen and data fields. The window and
 * graph are shared by all tests, so one test's state carries into the next unless the reset clears
 * it.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The jobs of the program, run through the window that Equator.main builds.
public class EquatorTest
{
	static Equator.JGraph g;
	static String startEquation;

	interface Step { void run() throws Exception; }

	/**
	 * Runs the step synchronously on the event thread. A checked exception is wrapped on the way
	 * out, and the InvocationTargetException is unwrapped so that a failed assertion, which is an
	 * Error, reaches JUnit as itself.
	 */
	static void onEdt(Step s) throws Exception
	{
		try { SwingUtilities.invokeAndWait(() -> { try { s.run(); } catch (Exception e) { throw new RuntimeException(e); } }); }
		catch (InvocationTargetException e) { if (e.getCause() instanceof Error) throw (Error) e.getCause(); throw (RuntimeException) e.getCause(); }
	}

	@BeforeClass
	public static void start() throws Exception
	{
		Equator.main(new String[0]);
		// Polls up to 100 times, 50 ms apart, until the frame has a graph with a nonzero width. If
		// the graph never appears, the loop just ends and later assertions fail.
		for (int i = 0; i < 100 && (Equator.E.g == null || Equator.E.g.appw == 0); i++) Thread.sleep(50);
		g = Equator.E.g;
		// Read before any test changes the formula, so the start test sees the first label
		// whatever order tests run in.
		startEquation = shownEquation();
	}

	@Before
	public void resetState() throws Exception
	{
		// Linear and Reset Graph restore the formula, view and pen size. The final click selects
		// the tool that the move and pointer tests use without choosing one.
		click("Linear");
		openMenu("Reset Graph");
		onEdt(() -> Equator.E.mv.doClick());
	}

	static JMenu menu(String label)
	{
		JMenuBar mb = Equator.E.getJMenuBar();
		for (int i = 0; i < mb.getMenuCount(); i++)
			if (mb.getMenu(i) != null && mb.getMenu(i).getText().equals(label)) return mb.getMenu(i);
		throw new AssertionError("no menu " + label);
	}

	static void openMenu(String label) throws Exception
	{
		// Selecting and then deselecting the menu fires its menu listener, so menus that act as
		// commands run without a popup being shown.
		onEdt(() -> { menu(label).setSelected(true); menu(label).setSelected(false); });
	}

	static void click(String label) throws Exception
	{
		// The first item in any top-level menu whose label matches exactly is clicked, so labels
		// such as "1" to "4" must not repeat.
		onEdt(() -> {
			JMenuBar mb = Equator.E.getJMenuBar();
			for (int i = 0; i < mb.getMenuCount(); i++)
				for (Component c : mb.getMenu(i).getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(label)) { ((JMenuItem) c).doClick(); return; }
			throw new AssertionError("no item " + label);
		});
	}

	static void mouse(int id, int x, int y) throws Exception
	{
		onEdt(() -> g.dispatchEvent(new MouseEvent(g, id, System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	static void drag(int x0, int y0, int x1, int y1) throws Exception
	{
		// Sends a full gesture. Equal start and end points still send all four events, which the
		// zoom test uses as a plain click.
		mouse(MouseEvent.MOUSE_MOVED, x0, y0);
		mouse(MouseEvent.MOUSE_PRESSED, x0, y0);
		mouse(MouseEvent.MOUSE_DRAGGED, x1, y1);
		mouse(MouseEvent.MOUSE_RELEASED, x1, y1);
	}

	static String shownEquation() throws Exception
	{
		String[] text = new String[1];
		onEdt(() -> {
			// Painting first lets the equation panel reflect the current formula before its single
			// label is read.
			g.paintImmediately(0, 0, g.getWidth(), g.getHeight());
			assertEquals(1, g.eqp.getComponentCount());
			text[0] = ((JLabel) g.eqp.getComponent(0)).getText();
		});
		return text[0];
	}

	/**
	 * Centre and span are found from the screen edges in graph units. Screen y grows downward, so
	 * spanY subtracts the bottom from the top.
	 */
	static double centreX() { return (g.xCart(0) + g.xCart(g.appw)) / 2; }
	static double centreY() { return (g.yCart(0) + g.yCart(g.apph)) / 2; }
	static double spanX() { return g.xCart(g.appw) - g.xCart(0); }
	static double spanY() { return g.yCart(0) - g.yCart(g.apph); }

	@Test
	public void startShowsEquationToolsAndGraph() throws Exception
	{
		assertTrue(Equator.E.isShowing());
		assertEquals("1x + 0", startEquation);
		assertTrue(Equator.E.mv.isShowing() && Equator.E.bb.isShowing() && Equator.E.mg.isShowing() && Equator.E.zg.isShowing());
		assertTrue(g.isShowing() && g.appw > 0 && g.apph > 0);
	}

	@Test
	public void equationsMenuSetsFormulaAndLabel() throws Exception
	{
		String[] labels = { "Linear", "Quadratic", "Reciprocal", "Exponential" };
		Class<?>[] kinds = { X.class, Xsquared2.class, Invdx.class, Expx.class };
		for (int i = 0; i < labels.length; i++)
		{
			click(labels[i]);
			assertEquals(kinds[i], g.f.getClass());
			assertEquals(g.f.toString(), shownEquation());
		}
	}

	@Test
	public void moveToolShiftsCurve() throws Exception
	{
		drag(200, 200, 200, 180);
		// Dragging up 20 pixels in a 20-unit-tall view moves the line up 20*20/apph units. The
		// slope stays 1 and the intercept takes that value.
		assertEquals(20 * 20.0 / g.apph, g.f.c[1], 1e-9);
		assertEquals(1, g.f.c[0], 1e-9);
	}

	@Test
	public void bendToolPassesLineThroughPointer() throws Exception
	{
		onEdt(() -> Equator.E.bb.doClick());
		assertEquals(Equator.JGraph.BEND, g.action);
		// Pressing and releasing at one point makes the curve pass through (3/4 width, 1/8
		// height).
		drag(g.appw * 3 / 4, g.apph / 8, g.appw * 3 / 4, g.apph / 8);
		assertEquals(g.yCart(g.apph / 8), g.f.y(g.xCart(g.appw * 3 / 4)), 1e-9);
	}

	@Test
	public void moveGraphToolMovesCentre() throws Exception
	{
		onEdt(() -> Equator.E.mg.doClick());
		drag(200, 200, 240, 190);
		// Dragging right 40 pixels and up 10 moves the centre opposite the pointer, to
		// (-40*20/appw, -10*20/apph).
		assertEquals(-40 * 20.0 / g.appw, centreX(), 1e-9);
		assertEquals(-10 * 20.0 / g.apph, centreY(), 1e-9);
	}

	@Test
	public void zoomToolSetsViewAndClampsSpans() throws Exception
	{
		onEdt(() -> Equator.E.zg.doClick());
		// A box half the width and a quarter of the height, counting both end pixels, turns the 20
		// by 20 view into spans of 10 and 5.
		drag(g.appw / 4, g.apph / 4, g.appw / 4 + g.appw / 2 - 1, g.apph / 4 + g.apph / 4 - 1);
		assertEquals(10, spanX(), 1e-9);
		assertEquals(5, spanY(), 1e-9);
		double cx = centreX();
		// A click with no area zooms out tenfold about the same centre, from 10 to 100. Four more
		// clicks would overshoot, but both spans stop at 20000.
		drag(10, 10, 10, 10);
		assertEquals(100, spanX(), 1e-9);
		assertEquals(cx, centreX(), 1e-9);
		for (int i = 0; i < 4; i++) drag(10, 10, 10, 10);
		assertEquals(20000, spanX(), 1e-9);
		assertEquals(20000, spanY(), 1e-9);
		openMenu("Reset Graph");
		// Starting from the reset view, two tiny boxes shrink both spans down to the smallest
		// value, 0.02.
		drag(10, 10, 11, 11);
		drag(10, 10, 11, 11);
		assertEquals(0.02, spanX(), 1e-9);
		assertEquals(0.02, spanY(), 1e-9);
	}

	@Test
	public void pointerReadoutFollowsMouse() throws Exception
	{
		// In the reset view, centred at the origin and 20 units wide, the bottom-right corner
		// reads (10, -10).
		mouse(MouseEvent.MOUSE_MOVED, g.appw, g.apph);
		assertEquals("10", g.nf.format(g.xCart(g.atX)));
		assertEquals("-10", g.nf.format(g.yCart(g.atY)));
	}

	@Test
	public void colourAndSizeMenusSetPen() throws Exception
	{
		click("Red");
		assertEquals(Color.red, g.c);
		assertTrue(g.f instanceof X);
		click("Green");
		assertEquals(Color.green, g.c);
		click("Blue");
		assertEquals(Color.blue, g.c);
		for (int i = 1; i <= 4; i++)
		{
			click("" + i);
			assertEquals(i, g.lt);
		}
	}

	@Test
	public void resetGraphRestoresView() throws Exception
	{
		onEdt(() -> Equator.E.mg.doClick());
		drag(200, 200, 250, 150);
		click("4");
		openMenu("Reset Graph");
		assertEquals(0, centreX(), 1e-9);
		assertEquals(0, centreY(), 1e-9);
		assertEquals(20, spanX(), 1e-9);
		assertEquals(20, spanY(), 1e-9);
		assertEquals(2, g.lt);
	}

	@Test
	public void enterDataPlotsParsedRowsClearsAndPastes() throws Exception
	{
		Equator.JData d = (Equator.JData) g.getComponent(0);
		openMenu("Enter Data");
		assertTrue(d.w.isVisible());
		// Rows with a non-numeric or empty x are skipped, leaving two points with the second at
		// (5, 6).
		String[][] rows = { { "1", "2" }, { "a", "3" }, { "", "4" }, { "5", "6" } };
		onEdt(() -> {
			for (int i = 0; i < rows.length; i++) { d.tfx[i].setText(rows[i][0]); d.tfy[i].setText(rows[i][1]); }
			clickButton(d.w, "Update");
		});
		assertEquals(2, d.data);
		assertEquals(5, d.datax[1], 0);
		assertEquals(6, d.datay[1], 0);
		onEdt(() -> clickButton(d.w, "Clear All"));
		assertEquals(0, d.data);
		assertEquals("", d.tfx[0].getText());
		assertEquals("", d.tfy[3].getText());
		// Pasting "7\t8\n9" into the first y field fills y0, x1 and y1 in reading order and leaves
		// x0 and x2 empty.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("7\t8\n9"), null);
		onEdt(() -> d.tfy[0].getActionMap().get(DefaultEditorKit.pasteAction).actionPerformed(new ActionEvent(d.tfy[0], 0, "")));
		assertEquals("", d.tfx[0].getText());
		assertEquals("7", d.tfy[0].getText());
		assertEquals("8", d.tfx[1].getText());
		assertEquals("9", d.tfy[1].getText());
		assertEquals("", d.tfx[2].getText());
		// Hidden again so the data window does not stay open into later tests.
		onEdt(() -> d.w.setVisible(false));
	}

	/**
	 * Searches depth first and clicks every matching button, not just the first.
	 */
	static void clickButton(Component c, String label)
	{
		if (c instanceof AbstractButton && label.equals(((AbstractButton) c).getText())) ((AbstractButton) c).doClick();
		else if (c instanceof Container) for (Component k : ((Container) c).getComponents()) clickButton(k, label);
	}

	@Test
	public void exitMenuIsJoinedToExitMenuListener()
	{
		assertTrue(menu("Exit").getMenuListeners()[0] instanceof ExitMenuListener);
	}
}
