/*
 * Exits the application with status 0 as soon as its menu is selected, without waiting for an
 * item; deselect and cancel events do nothing.
 */
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

final class ExitMenuListener implements MenuListener {
	private final Equator equator;

	ExitMenuListener(Equator equator) {
		this.equator = equator;
	}
	public void menuDeselected(MenuEvent e){
		//do nothing
	}
	public void menuCanceled(MenuEvent e){
		//do nothing
	}
	public void menuSelected(MenuEvent e){
		System.exit(0);
	}
}
