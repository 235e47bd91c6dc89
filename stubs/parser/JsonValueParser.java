// Stand-in for Lottie's value parser interface (package-private in lottie): what retrofit2.a_2
// implements to read a scaled value.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface JsonValueParser {
    Object m(JsonReader reader, float scale) throws IOException;
}
