// Stands for the firebase-functions ktx accessor: Firebase.functions is the recording replacement.
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
