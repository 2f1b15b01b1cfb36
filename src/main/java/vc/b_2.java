package vc;

import com.google.android.gms.tasks.Task;

public interface b_2 {
    /**
     * The result arrives later through the returned Task, not as a direct value.
     */
    Task getAppSetIdInfo();
}
