/*
 * Holds a fixed, ordered catalogue of ball images in a singleton. getBalls exposes the list and
 * findById searches it by id, falling back to a value equal to the first entry when nothing
 * matches. The list is built once in the static initializer.
 */
package app.content;

import com.brasania.evolved_user.ballmovement.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BallImages {
    public static final int BALL_COUNT = 8;
    /**
     * Declared before the static block, so INSTANCE already exists when that block calls
     * INSTANCE.defaultBall().
     */
    public static final BallImages INSTANCE = new BallImages();
    private static final List<BallImage> BALLS;

    private BallImages() {
    }

    public final BallImage defaultBall() {
        return new BallImage("ball0", R.drawable.ic_ball);
    }

    /**
     * Linear scan that returns the first entry whose id equals the argument; an unknown id yields
     * a fresh default image equal to the first list entry rather than null.
     */
    public final BallImage findById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator iterator = BALLS.iterator();
        Object candidate;
            while(true) {
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    if (!Intrinsics.areEqual(((BallImage)candidate).getId(), id)) {
                        continue;
                    }
                    break;
                }

                candidate = null;
                break;
            }

        BallImage found = (BallImage) candidate;
        if (found == null) {
            found = this.defaultBall();
        }

        return found;
    }

    public final List<BallImage> getBalls() {
        return BALLS;
    }

    static {
        BallImage[] balls = new BallImage[]{INSTANCE.defaultBall(),
                new BallImage("ball1", R.drawable.ic_2), new BallImage("ball2", R.drawable.ic_3),
                new BallImage("ball3", R.drawable.ic_sun), new BallImage("ball4", R.drawable.ic_sentiment_calm_24),
                new BallImage("ball5", R.drawable.ic_4), new BallImage("ball6", R.drawable.ic_5)};
        BALLS = CollectionsKt.listOf(balls);
    }
}
