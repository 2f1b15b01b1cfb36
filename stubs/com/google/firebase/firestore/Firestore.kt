// Stands for the firestore ktx accessor: Firebase.firestore is the local Firestore replacement.
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
