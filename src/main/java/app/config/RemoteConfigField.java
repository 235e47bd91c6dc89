package app.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.factory.DefaultObjectFactory;
import app.transform.DefaultTransformer;

/**
 * Per-field mapping options: whether the field is included, the name it is
 * mapped under, and the object factory and transformer classes to use for it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RemoteConfigField {
    /**
     * The annotation has RUNTIME retention, so these options stay readable by reflection while the
     * app runs.
     */
    String name() default "";

    /**
     * Defaults to true, so a field is mapped unless it is explicitly excluded.
     */
    boolean include() default true;

    Class objectFactory() default DefaultObjectFactory.class;

    Class transformer() default DefaultTransformer.class;
}
