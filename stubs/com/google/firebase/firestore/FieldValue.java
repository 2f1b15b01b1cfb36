// Stands for Firestore's FieldValue: the increment sentinel, applied to the stored number by LocalDocuments.
package com.google.firebase.firestore;

public final class FieldValue {
    final Number operand;

    private FieldValue(Number operand) {
        this.operand = operand;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }
}
