/*
 * GET and POST method names; the annotation itself exists only in source.
 */
package app.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RequestMethod {
    String METHOD_GET = "GET";
    String METHOD_POST = "POST";
}
