package unnamed;

/**
 * App settings read from the JAD.
 */
public final class bf {

	public static String a, b, c, d, e;
	public static int a_2;
}
