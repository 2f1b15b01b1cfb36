/*
 * Reports launch-count milestones and a global preference value. trackRating reads the launch
 * counter and the "kalvi" int, then sorts the counter into buckets set by a fixed list of
 * thresholds. It writes a remote increment only on the launch where the bucket changes. When the
 * global value is set, it also logs that value together with the current bucket.
 */
package app.launch;

import app.analytics2.CollectionWriter;
import app.analytics2.ErrorReporter;
import app.data2.PreferencesStore;

import kotlin.TuplesKt;

import com.google.firebase.firestore.FieldValue;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RatingTracker {

    private final PreferencesStore repository;

    public RatingTracker(PreferencesStore repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    private int getGlobalValue(){
        return repository.getInt("global", "kalvi", -1);
    }

    private int getLaunchCount() {
        int launchCounter = repository.getInt("data", "launchCounter", 0);
        return launchCounter;
    }

    private List getThresholds() {
        return CollectionsKt.listOf(new Integer[]{0, 1, 3, 4, 5, 8, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 90, 100, 500, 1000, 5000, 10000, 20000});
    }

    /**
     * Returns the 1-based position of the first threshold at or above input, or 29 when input is
     * past all 28 thresholds. For example, 9 gives 7 (threshold 10), and any negative input gives
     * 1.
     */
    private int findBucket(int input) {
        Iterator _itr = getThresholds().iterator();
        int bucketIndex = 0;

        while (_itr.hasNext()) {
            bucketIndex++;
            if (input <= (int) _itr.next()) {
                return bucketIndex;
            }
        }

        int count = getThresholds().size() + 1;

        return count;

    }


    private void logRateChange(int globalValue, int launchCount){
        // The map's single key is "[global] - [launchCount]", and FieldValue.increment(1) tells
        // Firestore to add one to that field.
        Map collectStats = MapsKt.mapOf(TuplesKt.to("[" + globalValue + "] - [" + launchCount + "]", FieldValue.increment(1L)));
        new CollectionWriter().writeDocument("EV", "BWC", collectStats);
    }

    private void reportState() {
        int launchCount = getLaunchCount();

        // The two buckets differ only when launchCount - 1 equals a threshold. For example, 11
        // compares bucket 7 with bucket 8 and logs, while 10 compares 7 with 7 and does not.
        int nextBucketState = findBucket(launchCount - 1);
        int currentBucketState = findBucket(launchCount);
        int globalValue = getGlobalValue();

        if (nextBucketState != currentBucketState) {
            logRateChange(globalValue, launchCount);
        }

        if(globalValue!=-1){
            ErrorReporter.logDocumentDefault(new ErrorReporter(), "GBW", "GP " + globalValue + " - " +
                    "LC " + currentBucketState, null, null, 12, null);


        }
    }

    public void trackRating() {
        reportState();
    }




}
