package app.functions

import android.app.Activity
import com.google.firebase.Firebase
import com.google.firebase.functions.functions

/**
 * Calls a callable cloud function by name. The request id travels with the parameters, so each send is
 * a separate request; onResult gets true once the call succeeded and false when it failed.
 */
class CloudFunctionCaller {
    companion object {
        fun executeCloudFunction(activity: Activity, name: String, requestId: String, params: Map<String, Any?>, onResult: (Boolean) -> Unit) {
            Firebase.functions.getHttpsCallable(name).call(params + ("requestId" to requestId))
                .addOnSuccessListener { onResult(true) }
                .addOnFailureListener { onResult(false) }
        }
    }
}
