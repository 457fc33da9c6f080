/*
 * Supplies a piece of text on request through getText.
 */
package unnamed;

public interface TextProvider {

	String getText();
}
