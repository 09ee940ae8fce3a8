// Stand-in for the Bugtags network monitor (not served by any registry): hands the connection back unchanged.
package com.bugtags.library.agent.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
