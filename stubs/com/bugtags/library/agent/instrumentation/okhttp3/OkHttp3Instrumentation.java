// Stand-in for the Bugtags OkHttp monitor (not served by any registry): builds the request unobserved.
package com.bugtags.library.agent.instrumentation.okhttp3;

import okhttp3.Request;

public class OkHttp3Instrumentation {
    public static Request build(Request.Builder builder) {
        return builder.build();
    }
}
