// Stand-in for the version-check library's (com.allenliu.versionchecklib) request parameters.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Query parameters of the version request. */
public class HttpParams extends LinkedHashMap<String, Object> {
}
