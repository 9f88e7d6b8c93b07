/*
 * Three int compile-time constants with consecutive values, 2131689472 through 2131689474.
 */
package app.resources;

public final class XmlRes {
    public static final int file_paths = 2131689472;
    public static final int mimetypes = 2131689473;
    public static final int network_security_config = 2131689474;
}
