package obsatra;

/**
 * The app side of the ads: goes on after the start or exit ad and opens ad links.
 */
public interface SMListener {

	void startMainApp();

	void exitMainApp();

	void iOpenUrl(String url);
}
