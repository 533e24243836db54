/*
 * Callback base for a parser, receiving text, tags with their attributes, and character chunks.
 */
package unnamed;

public abstract class TagHandler {

    public TagHandler() {
    }

    public abstract void onText(String s);

    public abstract void onTag(String s, StringMap stringmap);

    public abstract void onCharacters(char ac[], int i);
}
