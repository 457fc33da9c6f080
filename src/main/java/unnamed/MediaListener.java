/*
 * Wraps a media Player: play starts it and records this listener in a class-wide list, and the
 * listener closes the player once on end of media or an error. A start failure is sent through the
 * same close path and then rethrown as a RuntimeException.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MediaListener implements PlayerListener {

	private boolean closed;
	private Player player;
	private static Vector activeListeners;

	public MediaListener(Player player) {
		this.player = player;
		player.addPlayerListener(this);
	}

	public final void play() {
		if(!this.closed) {
			try {
				if(activeListeners == null) {
					activeListeners = new Vector();
				}

				synchronized(MediaListener.class) {
					activeListeners.addElement(this);
				}

				this.player.start();
			} catch (MediaException e) {
				e.printStackTrace();
				playerUpdate(this.player, "error", null);
				throw new RuntimeException(e.toString());
			}

		}
	}

	public void playerUpdate(Player source, String event, Object data) {
		if(!this.closed && ("endOfMedia".equals(event) || "error".equals(event) || "recordError".equals(event))) {
			this.player.getMediaTime();
			if(!this.closed) {
				// Set before cleanup so that later events and play calls do nothing for this
				// instance.
				this.closed = true;

				try {
					synchronized(MediaListener.class) {
						activeListeners.removeElement(this);
					}

					try {
						this.player.stop();
					} catch (Throwable ignored) {
					}

					this.player.close();
					this.player = null;
				} catch (Throwable ignored) {
				}

			}
		}
	}
}
