// Stands for a callable function's result: the recording replacement answers no data.
package com.google.firebase.functions;

public class HttpsCallableResult {
    HttpsCallableResult() {}
}
