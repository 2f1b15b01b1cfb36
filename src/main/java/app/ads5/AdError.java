/*
 * Holds an error's code, message and domain plus an optional cause, and turns them into a c3_2
 * value or into indented JSON for toString.
 */
package app.ads5;

import com.google.android.gms.ads.internal.client.c3_2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    private final int code;
    private final String domain;
    private final String message;

    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, (null));
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only one level of cause is converted: the cause's own cause is passed as null, and so is the
     * last argument.
     */
    public final c3_2 toSdkError() {
        c3_2 causeError = cause == null ? null
                : new c3_2(cause.code, cause.message, cause.domain, null, null);
        return new c3_2(code, message, domain, causeError, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        // A missing cause is stored as the text null, not JSON null; a present one is nested by
        // calling toJson on it, so a chain of causes nests fully here.
        json.put("Cause", cause == null ? "null" : cause.toJson());
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
