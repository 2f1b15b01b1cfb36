/*
 * Single-method callback interface that hands an AssignedGroup value to whoever implements it.
 */
package app.ads;

public interface ActionCallback {
    void onAction(AssignedGroup assignedGroup);
}
