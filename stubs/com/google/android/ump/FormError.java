// Stands for Google UMP's FormError (plain stand-in): the error a consent request or form reports; the stand-in
// reports none.
package com.google.android.ump;

public final class FormError {
    private FormError() {}
}
