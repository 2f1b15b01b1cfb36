/*
 * Defines one Feature named additional_video_csi at version 1L and a one-element array holding
 * that same instance.
 */
package app.ads5;

public abstract class AdConstants {
    public static final com.google.android.gms.common.Feature additionalVideoCsi = new com.google.android.gms.common.Feature("additional_video_csi", 1L);
    public static final com.google.android.gms.common.Feature[] csiSignals = new com.google.android.gms.common.Feature[]{additionalVideoCsi};
}
