// Stand-in for Lottie's JSON value reader (package-private in lottie): a number, or the first number
// of an array.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class Percentage {
    private Percentage() {
    }

    public static float readValue(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NUMBER) {
            return (float) reader.nextDouble();
        }
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            throw new IllegalArgumentException("Unknown value for token of type " + reader.peek());
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
