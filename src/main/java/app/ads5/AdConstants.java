package app.ads5;

public abstract class AdConstants {
    public static final zc.d_2 additionalVideoCsi = new zc.d_2("additional_video_csi", 1L);
    /**
     * Array holding the single additionalVideoCsi entry; new signals belong in it.
     */
    public static final zc.d_2[] csiSignals = new zc.d_2[]{additionalVideoCsi};
}
