// Stand-in for androidx.core's font style extractor (private in TypefaceCompatBaseImpl) under the
// project's name: weight and italic of a font entry.
package fontstyle;

public interface FontStyleReader {
    int getPriority(Object font);

    boolean isEnabled(Object font);
}
