package unnamed;

/**
 * App settings read from the JAD.
 */
public final class AppProperties {

	public static String iof, appName, vendor, smId, stats;
	public static int appId;
}
