package unnamed;

import java.util.Vector;

/**
 * Keeps each listener once and hands an event to them in order until one consumes it.
 */
public final class EventDispatcher {

	private final Vector listeners = new Vector();

	public final void addListener(ActionListener listener) {
		if(!this.listeners.contains(listener)) {
			this.listeners.addElement(listener);
		}
	}

	public final void removeListener(ActionListener listener) {
		this.listeners.removeElement(listener);
	}

	public final void fireActionEvent(ActionEvent event) {
		ActionListener[] copy = new ActionListener[this.listeners.size()];
		this.listeners.copyInto(copy);
		for(int i = 0; i < copy.length && !event.isConsumed(); i++) {
			copy[i].actionPerformed(event);
		}
	}
}
