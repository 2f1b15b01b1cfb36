/*
 * A WorkManager worker that posts an affirmation through AffirmationReminderWork each time it
 * runs, using the context and reminder store it was built with. It reports success once
 * postAffirmation returns; if that call throws, doWork ends with the exception instead of a
 * result.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.affirmations.AffirmationReminderStore;
import app.data2.AppDao;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AffirmationWorker extends CoroutineWorker {
    public static final Companion Companion = new Companion(null);
    public static final int CACHE_SIZE = 8;
    private final Context context;
    private final AppDao roomDatabaseRepository;
    private final AffirmationReminderStore affirmationsCategoryRepository;

    /**
     * Because of the extra AppDao and store arguments, WorkManager's default factory, which looks
     * for a (Context, WorkerParameters) constructor, cannot build this class; a custom
     * WorkerFactory must supply them.
     */
    public AffirmationWorker(Context context, WorkerParameters workerParams, AppDao roomDatabaseRepository, AffirmationReminderStore affirmationsCategoryRepository) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        Intrinsics.checkNotNullParameter(roomDatabaseRepository, "roomDatabaseRepository");
        Intrinsics.checkNotNullParameter(affirmationsCategoryRepository, "affirmationsCategoryRepository");
        this.context = context;
        this.roomDatabaseRepository = roomDatabaseRepository;
        this.affirmationsCategoryRepository = affirmationsCategoryRepository;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public Object doWork(Continuation continuation) {
        // Runs to completion without suspending, so the continuation is unused and the Result is
        // returned directly.
        AffirmationReminderWork.INSTANCE.postAffirmation(this.context, this.affirmationsCategoryRepository);
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        return result;
    }
}
