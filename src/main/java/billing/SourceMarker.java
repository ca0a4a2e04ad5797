package billing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marker annotation that is kept only in source.
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker
{
    
}
