/* Stand-in for the Tingyun (NetworkBench) APM agent, which no registry serves: each call hands on to the Android or library call it wraps and records nothing. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class NBSJSONObjectInstrumentation {
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
