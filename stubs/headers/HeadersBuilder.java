// Stand-in for OkHttp 2's Headers.Builder (OkHttp 2 is not a dependency; its list is private)
// under the project's name: names and values in one flat list.
package headers;

import java.util.ArrayList;
import java.util.List;

public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>();
}
