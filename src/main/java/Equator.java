/*
 * Plots one chosen formula on a graph in a Swing window that can be panned and zoomed, with
 * entered data points drawn on top. The Equator frame builds the layout: an equation panel, four
 * tool toggles that set JGraph.action, and menus whose items send their labels to
 * JGraph.actionPerformed. JGraph owns the view state (centre cx, cy, visible span dimx, dimy,
 * pixel size appw, apph) and converts between pixel and Cartesian coordinates. JData draws its
 * points through those same conversions, so the points follow every pan and zoom. Mouse presses,
 * drags and releases on JGraph change either the formula or the view, depending on the active
 * tool, and each change triggers a repaint.
 */
import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.MouseInputListener;

public class Equator extends JFrame implements AWTEventListener{
	static final int startSize = 500;
	static final int minSize = 350;
	static Equator E;
	/**
	 * Sizes the frame to startSize square, forbids shrinking below minSize, and centres it by
	 * offsetting half the frame from the screen midpoint, e.g. a 1920x1080 screen puts the corner
	 * at (710, 290).
	 */
	public static void main(String[] s){
		E = new Equator();
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		E.setSize(startSize,startSize);
		E.setMinimumSize(new Dimension(minSize, minSize));
		E.setLocation((int)d.getWidth()/2-startSize/2,(int)d.getHeight()/2-startSize/2);
		E.setDefaultCloseOperation(EXIT_ON_CLOSE);
		E.setTitle("Equator");
		E.setVisible(true);
	}
	static JTextArea ta = new JTextArea("");
	/**
	 * Appends the text of every event passed in to the shared text area, one per line.
	 */
	public void eventDispatched(AWTEvent e){
		ta.append(e+"\n");
	}
	JToggleButton mv;
	JToggleButton bb;
	JToggleButton mg;
	JToggleButton zg;
	JGraph g;
	static JToggleButton selected;
	/**
	 * Tool toggles are created selected, so the active tool is shown as the one that is
	 * deselected: the previous tool is set back to selected and b is cleared.
	 */
	static void changeSelected(JToggleButton b){
		if (selected!=null) selected.setSelected(true);
		selected = b;
		selected.setSelected(false);
	}
	/**
	 * Pins minimum, maximum and preferred size to the same w by h, so layouts neither stretch nor
	 * shrink c.
	 */
	static void setSize(JComponent c, int w, int h){
		c.setMinimumSize(new Dimension(w,h));
		c.setMaximumSize(new Dimension(w,h));
		c.setPreferredSize(new Dimension(w,h));
	}
	Equator(){
		ClassLoader cl = ClassLoader.getSystemClassLoader();
		Container cp = getContentPane();
		cp.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		int bs = 50;
		JPanel equation = new JPanel();
		equation.setLayout(new BoxLayout(equation, BoxLayout.LINE_AXIS));
		equation.setBorder(new TitledBorder(null, "Equation", TitledBorder.LEFT, TitledBorder.TOP));
		setSize(equation, 500, 60);
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		cp.add(equation, gbc);
		// Icons come from the root of the system class path. The listeners below read the field g
		// only when clicked, and g is assigned further down before the constructor returns.
		mv = new JToggleButton(new ImageIcon(cl.getResource("move.png")), true);
		setSize(mv, bs, bs);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		cp.add(mv, gbc);
		mv.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				g.action = JGraph.MOVE;
				changeSelected(mv);
			}
		});
		// Makes move the starting tool, matching JGraph's default action of 0 (MOVE).
		changeSelected(mv);
		bb = new JToggleButton(new ImageIcon(cl.getResource("bend.png")), true);
		setSize(bb, bs, bs);
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		cp.add(bb, gbc);
		bb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				g.action = JGraph.BEND;
				changeSelected(bb);
			}
		});
		mg = new JToggleButton(new ImageIcon(cl.getResource("moveg.png")), true);
		setSize(mg, bs, bs);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		cp.add(mg, gbc);
		mg.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				g.action = JGraph.CENTER;
				changeSelected(mg);
			}
		});
		zg = new JToggleButton(new ImageIcon(cl.getResource("zoom.png")), true);
		setSize(zg, bs, bs);
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.gridwidth = 1;
		// As the last toolbar cell, zoom takes all remaining rows and sits at their top-left, so
		// the buttons stay stacked at the top.
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		cp.add(zg, gbc);
		zg.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				g.action = JGraph.ZOOM;
				changeSelected(zg);
			}
		});
		// The graph listens to its own mouse, motion and resize events. The data overlay fills it
		// through BorderLayout and is not opaque, so the plot shows through.
		g = new JGraph(this, equation);
		g.setOpaque(true);
		g.addMouseListener(g);
		g.addMouseMotionListener(g);
		g.addComponentListener(g);
		JData data = new JData(this, g);
		data.setBorder(new TitledBorder(null, "", TitledBorder.RIGHT, TitledBorder.BOTTOM));
		data.setOpaque(false);
		g.setLayout(new BorderLayout());
		g.add(data, BorderLayout.CENTER);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		// Only the graph has weight, so it takes all extra space when the window grows.
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(0,2,2,2);
		gbc.fill = GridBagConstraints.BOTH;
		cp.add(g, gbc);
		JMenuBar mb = new JMenuBar();
		JMenu enterData = new JMenu("Enter Data");
		enterData.setMnemonic(KeyEvent.VK_D);
		mb.add(enterData);
		enterData.addMenuListener(data);
		JMenu equations = new JMenu("Equations");
		equations.setMnemonic(KeyEvent.VK_E);
		mb.add(equations);
		JMenuItem exp = new JMenuItem("Exponential");
		JMenuItem qu = new JMenuItem("Quadratic");
		JMenuItem reciprocal = new JMenuItem("Reciprocal");
		JMenuItem lin = new JMenuItem("Linear");
		equations.add(lin);
		equations.add(qu);
		equations.add(reciprocal);
		equations.add(exp);
		// Each item's label is its action command, which JGraph.actionPerformed dispatches on.
		exp.addActionListener(g);
		qu.addActionListener(g);
		reciprocal.addActionListener(g);
		lin.addActionListener(g);
		JMenu colour = new JMenu("Line Colour");
		colour.setMnemonic(KeyEvent.VK_C);
		mb.add(colour);
		JMenuItem red = new JMenuItem("Red");
		JMenuItem green = new JMenuItem("Green");
		JMenuItem blue = new JMenuItem("Blue");
		colour.add(red);
		colour.add(green);
		colour.add(blue);
		red.addActionListener(g);
		green.addActionListener(g);
		blue.addActionListener(g);
		JMenu lineSize = new JMenu("Line Size");
		lineSize.setMnemonic(KeyEvent.VK_S);
		mb.add(lineSize);
		JMenuItem ls1 = new JMenuItem("1");
		JMenuItem ls2 = new JMenuItem("2");
		JMenuItem ls3 = new JMenuItem("3");
		JMenuItem ls4 = new JMenuItem("4");
		lineSize.add(ls1);
		lineSize.add(ls2);
		lineSize.add(ls3);
		lineSize.add(ls4);
		ls1.addActionListener(g);
		ls2.addActionListener(g);
		ls3.addActionListener(g);
		ls4.addActionListener(g);
		JMenu reset = new JMenu("Reset Graph");
		reset.setMnemonic(KeyEvent.VK_R);
		mb.add(reset);
		reset.addMenuListener(new MenuListener(){
			public void menuDeselected(MenuEvent e){
				//do nothing
			}
			public void menuCanceled(MenuEvent e){
				//do nothing
			}
			// Selecting the menu itself resets the view; it has no items.
			public void menuSelected(MenuEvent e){
				g.defaultValues();
			}
		});
		mb.add(new JSeparator());
		JMenu exit = new JMenu("Exit");
		exit.setMnemonic(KeyEvent.VK_X);
		mb.add(exit);
		// Exit likewise acts on selection of the bare menu.
		exit.addMenuListener(new ExitMenuListener(this));
		setJMenuBar(mb);
	}
	/**
	 * Draws the formula, axes, centre marker, pointer readout and zoom box, and maps between
	 * pixels and Cartesian coordinates using the centre (cx, cy), the span shown (dimx, dimy) and
	 * the component size (appw, apph).
	 */
	public static class JGraph extends JComponent implements MouseInputListener, ActionListener, ComponentListener{
		private final Equator equator;
		NumberFormat nf;
		private double dimx, dimy, cx, cy;
		Formula f;
		Color c;
		int lt;
		int apph, appw;
		JPanel eqp;
		/**
		 * Current tool, one of MOVE, BEND, CENTER or ZOOM; it chooses what mouse drags and
		 * releases do.
		 */
		int action;
		static final int MOVE = 0;
		static final int BEND = 1;
		static final int CENTER = 2;
		static final int ZOOM = 3;
		Font bf, af;
		FontRenderContext fr;
		JGraph(Equator equator, JPanel eqp){
			this.equator = equator;
			nf = NumberFormat.getInstance();
			c = Color.blue;
			zooming = false;
			this.eqp = eqp;
			// setFormula uses eqp, so eqp must be assigned first.
			setFormula(new X());
			defaultValues();
		}
		/**
		 * Restores the view to the origin, a 20 by 20 unit window and line width 2; the formula
		 * and colour are left as they are.
		 */
		public void defaultValues(){
			cx = cy = 0;
			dimx = dimy = 20;
			lt = 2;
			repaint();
		}
		protected void paintComponent(Graphics g1){
			Graphics2D g = (Graphics2D)g1;
			Color bc = g.getColor();
			// Fonts and the render context are captured on the first paint only, since they need a
			// live Graphics; af is a 10-point version used for axis labels.
			if (bf == null){
				bf = g.getFont();
				af = bf.deriveFont(10f);
				fr = g.getFontMetrics(bf).getFontRenderContext();
			}
			g.setColor(getBackground());
			g.fillRect(0,0,appw,apph);
			g.setStroke(new BasicStroke(lt));
			g.setColor(c);
			// The curve is drawn before the axes, so the axes lie on top of it.
			plotFormula(g, f);
			g.setStroke(new BasicStroke(1));
			g.setColor(Color.darkGray);
			drawAxes(g);
			
			g.setColor(Color.green.darker().darker());
			P cent = cartesianToViewpoint(cx, cy);
			g.fillOval((int)cent.x-2, (int)cent.y-2, 5, 5);

			g.setColor(Color.black);
			// Readout of the Cartesian point under the pointer, drawn at the top-left with its
			// baseline one pixel below the text height.
			String pointString = "("+nf.format(xCart(atX))+", "+nf.format(yCart(atY))+")";
			Rectangle2D rect = new TextLayout(pointString, bf, fr).getBounds();
			g.drawString(pointString, 1, (int)rect.getHeight()+1);

			if (action == ZOOM && zooming == true){
				g.setStroke(new BasicStroke(2));
				g.setColor(Color.orange);
				g.drawRect(Math.min(zX, atX), Math.min(zY, atY), Math.abs(atX-zX),Math.abs(atY-zY));
			}
			g.setColor(bc);
			f.display();
		}
		void plotFormula(Graphics2D g, Formula f){
			// Samples one x per pixel column (increment = dimx/appw, e.g. 20/500 = 0.04) from the
			// left edge to the right, and draws each segment that the formula's connect allows. If
			// appw is still 0, the increment is infinite and the loop draws nothing.
			double increment = dimx/appw;
			P tmpp, p;
			tmpp = new P(cx-dimx/2, f.y(cx-dimx/2));
			for (double x1 = cx-dimx/2+increment; x1 < cx+(dimx/2); x1+=increment){
				p = new P(x1, f.y(x1));
				if (f.connect(tmpp, p)) g.drawLine(xView(tmpp.x), yView(tmpp.y), xView(p.x), yView(p.y));
				tmpp = p;
			}
		}
		void drawAxes(Graphics2D g){
			int tick = 3;
			double x, y;
			double zeroOX, zeroOY;
			zeroOX = dimx/2;
			zeroOY = dimy/2;
			g.setFont(af);
			// The x axis spans the visible width at y = 0, so it lies outside the component when y
			// = 0 is off screen.
			P p0 = cartesianToViewpoint(cx-zeroOX, 0);
			P p1 = cartesianToViewpoint(cx+zeroOX, 0);
			g.drawLine((int)p0.x, (int)p0.y, (int)p1.x, (int)p1.y);
			double inc = dimx/10;
			// Ticks start from the left edge rounded down to a whole number, then toward zero to a
			// multiple of a tenth of the span. With cx = 0 and dimx = 20, z = -10 and -10 % 2 = 0,
			// so ticks fall at -10, -8, ... 10.
			double z = Math.floor(cx-zeroOX);
			for (x = z-z%(dimx/10); x <= cx+zeroOX; x+=inc){
				P p = cartesianToViewpoint(x, 0);			
				g.drawLine((int)p.x,(int)p.y-tick,(int)p.x,(int)p.y+tick);
				g.drawString(nf.format(x),(int)(p.x),(int)(p.y-3));
			}
			p0 = cartesianToViewpoint(0, cy-zeroOY);
			p1 = cartesianToViewpoint(0, cy+zeroOY);
			g.drawLine((int)p0.x, (int)p0.y, (int)p1.x, (int)p1.y);
			inc = dimy/10;
			z = Math.floor(cy-zeroOY);
			for (y = z-z%(dimy/10); y <= cy+zeroOY; y+=inc){
				// skip the label at the origin, already on the x axis
				if ((y <= 0.0000000001 && y >= -0.0000000001) == false){
					P p = cartesianToViewpoint(0, y);			
					g.drawLine((int)(p.x)-tick,(int)(p.y),(int)(p.x)+tick,(int)(p.y));
					g.drawString(nf.format(y),(int)(p.x+5),(int)(p.y));
				}
			}
			g.setFont(bf);
		}
		P cartesianToViewpoint(double x, double y){
			return new P(xView(x), yView(y));
		}
		P viewpointToCartesian(int x, int y){
			return new P(xCart(x), yCart(y));
		}

		/**
		 * Maps Cartesian x to a pixel column, with cx landing at appw/2. With cx = 0, dimx = 20
		 * and appw = 500, x = 5 gives (0.25 + 0.5) * 500 = 375. Results outside int range become a
		 * hundredth of the matching limit before the cast.
		 */
		int xView(double x){
			double r = ((x-cx)/dimx+0.5)*appw;
			if (r < Integer.MIN_VALUE) r = Integer.MIN_VALUE/100;
			else if (r > Integer.MAX_VALUE) r = Integer.MAX_VALUE/100;
			return (int)r;
		}
		/**
		 * Same as xView but flipped, since pixel y grows downward: with cy = 0, dimy = 20 and apph
		 * = 400, y = 5 gives (-0.25 + 0.5) * 400 = 100.
		 */
		int yView(double y){
			double r = (-(y-cy)/dimy+0.5)*apph;
			if (r < Integer.MIN_VALUE) r = Integer.MIN_VALUE/100;
			else if (r > Integer.MAX_VALUE) r = Integer.MAX_VALUE/100;			
			return (int)r;
		}
		/**
		 * Inverse of xView without the clamp: pixel 375 with the values above gives (0.75 - 0.5) *
		 * 20 + 0 = 5.
		 */
		double xCart(int x){
			return (((double)x/appw)-0.5)*dimx+cx;
		}
		double yCart(int y){
			return (((double)y/apph)-0.5)*-dimy+cy;
		}
		/**
		 * atX, atY hold the last pointer position, zX, zY the press position, and nwX, nwY the
		 * position of the current drag event.
		 */
		int atX, atY;
		int nwX, nwY;
		int zX, zY;
		boolean zooming;
		/**
		 * Empties the equation panel, hands it to the new formula's setup, then repaints the
		 * panel.
		 */
		void setFormula(Formula f1){
			eqp.removeAll();
			f = f1;
			f.setup(eqp);
			eqp.repaint();
		}
		public void actionPerformed(ActionEvent e1){
			String e = e1.getActionCommand();
			// Dispatches on the first character of the menu label. 'Red' and 'Reciprocal' share
			// 'R', so the third character ('d' or 'c') tells them apart.
			switch (e.charAt(0)){
				case 'E':
					setFormula(new Expx());
					break;
				case 'Q':
					setFormula(new Xsquared2());
					break;
				case 'L':
					setFormula(new X());
					break;
				case 'R':
					if (e.charAt(2) == 'd') c = Color.red;
					else if (e.charAt(2) == 'c') setFormula(new Invdx());
					break;
				case 'G':
					c = Color.green;break;
				case 'B':
					c = Color.blue;break;
				case '1':
					lt = 1;break;
				case '2':
					lt = 2;break;
				case '3':
					lt = 3;break;
				case '4':
					lt = 4;break;
				default:	
			}
			repaint();
		}
		public void mouseClicked(MouseEvent me){
		}
		public void mousePressed(MouseEvent me){
			// Every press records the start point; only ZOOM also starts the rubber band.
			zX = me.getX();
			zY = me.getY();
			switch (action){
				case BEND:
					break;
				case ZOOM:
					zooming = true;
			 		break;
				default:
			}
		}
		public void mouseReleased(MouseEvent me){
			int x = me.getX();
			int y = me.getY();
			switch (action){
				case ZOOM:
					// A release on the same row or column as the press zooms out tenfold, e.g.
					// dimx 20 becomes 200. Otherwise the box between the press and the last
					// pointer position becomes the new view, centred on the box. In both cases
					// spans above 1 are rounded up to whole units.
					if (x == zX || y == zY){
						dimy*=10;
						dimx*=10;
						if (dimx > 1) dimx = Math.ceil(dimx);
						if (dimy > 1) dimy = Math.ceil(dimy);						
					} else{
						double startX = xCart(zX);
						double endX = xCart(atX);
						double startY = yCart(zY);
						double endY = yCart(atY);
						dimx = (Math.abs(startX-endX));
						dimy = Math.abs(startY-endY);
						if (dimx > 1) dimx = Math.ceil(dimx);
						if (dimy > 1) dimy = Math.ceil(dimy);
						cx = Math.min(startX, endX)+dimx/2;
						cy = Math.min(startY, endY)+dimy/2;
					}
					// Both spans are kept between 0.02 and 20000 units, whichever zoom path ran.
					if (dimy > 20000) dimy = 20000;
					if (dimy < 0.02) dimy = 0.02;
					if (dimx > 20000) dimx = 20000;
					if (dimx < 0.02) dimx = 0.02;
					zooming = false;
					repaint();
					break;
				default:
			}
		}
		public void mouseEntered(MouseEvent me){
		}
		public void mouseExited(MouseEvent me){
		}
		/**
		 * Tracks the pointer for the readout and the zoom box, and as the reference point for the
		 * next drag step.
		 */
		public void mouseMoved(MouseEvent me){
			atX = me.getX();
			atY = me.getY();
			repaint();
		}
		public void mouseDragged(MouseEvent me){
			nwY = me.getY();
			nwX = me.getX();
			switch (action){
				case MOVE:
					// atX, atY still hold the previous event's position, so each drag applies only
					// the pixel delta since then, scaled to Cartesian units per pixel. The
					// mouseMoved call at the end advances the reference.
					f.vShift(dimy/apph*(atY-nwY));
					f.hShift(dimx/appw*(atX-nwX));
					break;
				case BEND:
					// Takes the curve point above the press position and the Cartesian point at
					// atX, atY, and passes both to the formula's vChange.
					double x1 = xCart(zX);
					P p = new P(x1, f.y(x1));
					f.vChange(p, viewpointToCartesian(atX, atY));
					break;
				case CENTER:
					// Pans the view with the pointer; cy is subtracted because pixel y grows
					// downward.
					cy -= (dimy/apph)*(atY-nwY);
					cx += (dimx/appw)*(atX-nwX);
					break;
			}
			repaint();
			mouseMoved(me);
		}

		public void componentHidden(ComponentEvent e1){
		}
		public void componentMoved(ComponentEvent e1){
		}
		/**
		 * Caches the pixel size that every coordinate conversion divides or multiplies by; both
		 * stay 0 until the first resize.
		 */
		public void componentResized(ComponentEvent e1){
			apph = this.getHeight();
			appw = this.getWidth();	
		}
		public void componentShown(ComponentEvent e1){
		}
	}
	/**
	 * Overlay that draws up to NDV entered points as dots through the graph's conversions. It also
	 * owns a separate window of paired X and Y fields that feed those points; selecting the Enter
	 * Data menu shows that window.
	 */
	public static class JData extends JComponent implements MenuListener{
		private final Equator equator;
		int NDV;
		Color c;
		int ps;
		/**
		 * Number of leading entries in datax and datay that hold valid points.
		 */
		int data;
		double datax[];
		double datay[];
		NumberFormat nf;
		JGraph jg;
		JFrame w;
		JDataField tfx[];
		JDataField tfy[];
		JData(Equator equator, JGraph g){
			this.equator = equator;
			NDV = 1000;
			c = Color.black;
			ps = 5;
			data = 0;
			datax = new double [NDV];
			datay = new double [NDV];
			nf = NumberFormat.getInstance();
			w = new JFrame();
			tfx = new JDataField [NDV];
			tfy = new JDataField [NDV];
			jg = g;
			w.setLayout(new BorderLayout());
			w.setTitle("Enter Data...");
			w.setSize(200,500);
			JPanel p = new JPanel();
			p.setLayout(new GridLayout(1, 2));
			JLabel JLx = new JLabel("X");
			JLx.setHorizontalAlignment(JLabel.CENTER);
			JLabel JLy = new JLabel("Y");
			JLy.setHorizontalAlignment(JLabel.CENTER);
			p.add(JLx);
			p.add(JLy);
			JPanel tfl = new JPanel();
			tfl.setLayout(new GridLayout(NDV, 2));
			//Create TF ...
			for (int i = 0; i < NDV; i++){
				tfx[i] = new JDataField(this, 3);
				tfy[i] = new JDataField(this, 3);
				if (i < data){
					tfx[i].setText(nf.format(datax[i]));
					tfy[i].setText(nf.format(datay[i]));
				}
				tfl.add(tfx[i]);
				tfl.add(tfy[i]);
			}
			// Chains the fields in reading order x0, y0, x1, y1, ... so a paste can flow across
			// rows; the last y field ends the chain.
			for (int i = 0; i < NDV; i++){
				tfx[i].setNext(tfy[i]);
				if (i < NDV-1) tfy[i].setNext(tfx[i+1]);
			}
			JPanel rs = new JPanel();
			rs.setLayout(new GridLayout(1, 2));
			JButton update = new JButton("Update");
			update.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Rebuilds the point list from the fields, skipping any row where either text
					// fails to parse (blank included) and packing the rest. Rows (1, 2), blank,
					// (3, 4) give datax = [1, 3] and data = 2.
					datax = new double [NDV];
					datay = new double [NDV];
					int pos = 0;
					for (int i = 0; i < NDV; i++){
						Double dx, dy;
						try{dx = Double.valueOf(tfx[i].getText()); dy = Double.valueOf(tfy[i].getText());}catch (Exception f){continue;}
						datax[pos] = dx;
						datay[pos] = dy;
						pos++;
					}
					data = pos;
					repaint();
				}
			});
			rs.add(update);
			JButton clearAll = new JButton("Clear All");
			clearAll.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					for (int i = 0; i < NDV; i++){
						tfx[i].setText("");
						tfy[i].setText("");
					}
					data = 0;
					repaint();
				}
			});
			rs.add(clearAll);
			JPanel mainContent = new JPanel();
			mainContent.setLayout(new BorderLayout());
			mainContent.add(p, BorderLayout.NORTH);
			mainContent.add(new JScrollPane(tfl), BorderLayout.CENTER);
			mainContent.add(rs, BorderLayout.SOUTH);
			w.add(mainContent, BorderLayout.CENTER);
		}
		protected void paintComponent(Graphics g){
			Color bc = g.getColor();
			// A fill with alpha 1 out of 255 leaves the graph visible beneath.
			g.setColor(new Color(0,0,0,1));
			g.fillRect(0,0,jg.appw,jg.apph);
			g.setColor(c);
			for (int i = 0; i < data; i++){
				// Each dot is ps pixels wide, centred on the point's pixel position.
				g.fillOval(jg.xView(datax[i])-ps/2, jg.yView(datay[i])-ps/2, ps, ps);
			}
			g.setColor(bc);
		}
		static class JDataField extends JTextField{
			JDataField next;
			private final JData owner;
			JDataField(JData owner, int i){
				super(i);
				this.owner = owner;
				next = null;
			}
			public void setNext(JDataField n){
				next = n;
			}
			/**
			 * Splits the clipboard text on whitespace and writes one token into this field and
			 * into each following field in the chain. Any exception, including running out of
			 * tokens, ends the paste without a message, and the fields filled so far keep their
			 * text.
			 */
			public void paste(){
				try {
					Clipboard cl = Toolkit.getDefaultToolkit().getSystemClipboard();
					String tab = (String)cl.getData(DataFlavor.stringFlavor);
					StringTokenizer st = new StringTokenizer(tab);
					getToken(st);
				} catch (Exception exc){
				}
			}
			public void getToken(StringTokenizer st){
				setText(st.nextToken());
				if (next != null) next.getToken(st);
			}
			
		}
		public void menuCanceled(MenuEvent e){
			//nothing
		}
		public void menuDeselected(MenuEvent e){
		}
		/**
		 * Opening the Enter Data menu shows the data window; the menu has no items.
		 */
		public void menuSelected(MenuEvent e){
			w.setVisible(true);
		}
	}
}
