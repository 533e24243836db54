package unnamed;

/**
 * Stand-in for the map library's internal jam style data, read by {@link XmlParser}. The stand-in
 * map downloads no jams, so it keeps nothing of what it reads.
 */
public class JamsData extends TagHandler {

    @Override
    public void onText(String s) {
    }

    @Override
    public void onTag(String s, StringMap stringmap) {
    }

    @Override
    public void onCharacters(char[] ac, int i) {
    }
}
