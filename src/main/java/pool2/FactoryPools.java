package pool2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * Factory methods for {@link Pool}s that create a new object through a {@link Factory} when the
 * wrapped pool is empty and run a {@link Resetter} on every object that is released.
 */
@SuppressWarnings("type.arguments.not.inferred")
public abstract class FactoryPools {
    private static final String TAG = "FactoryPools";
    /**
     * Shared by every pool from createPool. It holds no state, so one instance serves them all,
     * and released objects go back unchanged.
     */
    private static final Resetter NOOP_RESETTER =
            new Resetter() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    //region Helpers
    @SuppressWarnings("unchecked")
    private static Pool wrap(Pool pool, Factory factory) {
        // The wrapped pool supplies reused objects; the factory is called only when that pool is
        // empty.
        return FactoryPools.newReusablePool(pool, factory, FactoryPools.getNoopResetter());
    }

    private static Pool newReusablePool(Pool pool, Factory factory, Resetter resetter) {
        return new ReusablePool(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static Resetter getNoopResetter() {
        return NOOP_RESETTER;
    }
    //endregion

    //region Initializers
    public static Pool createPool(int size, Factory factory) {
        return wrap(new SimplePool(size), factory);
    }

    public static Pool createDefaultPool() {
        return createListPool(20);
    }

    /**
     * Lists are cleared on release, so a list returned by acquire starts empty whatever the
     * previous user left in it.
     */
    public static Pool createListPool(int size) {
        Pool pool = new SimplePool(size);
        Factory factory = new Factory() {
            @Override
            public List create() {
                return new ArrayList();
            }
        };
        Resetter resetter = new Resetter() {
            @Override
            public void reset(Object obj) {
                clear((List) obj);
            }

            public void clear(List obj) {
                obj.clear();
            }
        };
        return FactoryPools.newReusablePool(pool, factory, resetter);
    }
    //endregion

    //region Classes
    /**
     * Objects whose {@link PoolState} is updated when they are acquired from or released to a pool.
     *
     */
    public interface Poolable {
        PoolState getPoolState();
    }

    /**
     * An interface to create objects for a pool.
     *
     */
    public interface Factory {
        Object create();
    }

    /**
     * An interface to reset objects before they are returned to a pool.
     *
     */
    public interface Resetter {

        void reset(Object obj);
    }

    /**
     * Keeps the Poolable recycled flag true while an object sits in the pool and false once it is
     * handed out.
     */
    private static final class ReusablePool implements Pool {
        private final Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        ReusablePool(Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(Object instance) {
            // The flag is set and the resetter runs even when the wrapped pool declines the
            // instance.
            if (instance instanceof Poolable) {
                PoolState state = ((Poolable) instance).getPoolState();
                state.setRecycled(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        @Override
        public Object acquire() {
            Object result = pool.acquire();
            // Null means the wrapped pool is empty. A factory that returns null makes the verbose
            // log line throw.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                PoolState state = ((Poolable) result).getPoolState();
                state.setRecycled(false);
            }
            return result;
        }
    }
    //endregion
}
