package obsatra;

/**
 * Told by the ad manager when the ad on screen has changed.
 */
public interface Refreshable {

	void refresh();
}
