/*
 * Exposes one shared MultiEncoder, constructed with 2, as a static encoder configuration.
 */
package app.core2;

import com.google.firebase.encoders.config.Configurator;
import json.encoding.MultiEncoder;

public abstract class EncoderConfig implements Configurator {
    public static final MultiEncoder encoderConfig = new MultiEncoder(2);
}
