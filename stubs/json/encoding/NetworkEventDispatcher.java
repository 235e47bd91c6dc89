// Stand-in for firebase-encoders-json's private timestamp encoder (JsonDataEncoderBuilder's value
// encoder for Date, not public in the served library), under the name the project's code gives it:
// writes a Date as an RFC 3339 string in UTC with milliseconds.
package json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class NetworkEventDispatcher implements ValueEncoder<Date> {
    private static final DateFormat RFC_3339;

    static {
        RFC_3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        RFC_3339.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date date, ValueEncoderContext context) throws IOException {
        context.add(RFC_3339.format(date));
    }
}
