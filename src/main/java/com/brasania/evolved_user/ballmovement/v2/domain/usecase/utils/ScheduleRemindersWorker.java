/*
 * A WorkManager worker that, on each run, calls AffirmationReminderWork.planToday with the context
 * and reminder store it was given and then reports success. An exception from planToday ends
 * doWork without a Result.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.affirmations.AffirmationReminderStore;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleRemindersWorker extends CoroutineWorker {
    public static final Companion Companion = new Companion(null);
    public static final int CACHE_SIZE = 8;
    private final Context deviceProtectedStorageContext;
    private final AffirmationReminderStore affirmationsCategoryRepository;

    /**
     * The context goes to the CoroutineWorker super constructor first, as Java requires, so the
     * null checks only run after it. Because of the store argument, a custom WorkerFactory must
     * build this worker, since the default one only handles the two-argument constructor.
     */
    public ScheduleRemindersWorker(Context deviceProtectedStorageContext, WorkerParameters workerParams, AffirmationReminderStore affirmationsCategoryRepository) {
        super(deviceProtectedStorageContext, workerParams);
        Intrinsics.checkNotNullParameter(deviceProtectedStorageContext, "deviceProtectedStorageContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        Intrinsics.checkNotNullParameter(affirmationsCategoryRepository, "affirmationsCategoryRepository");
        this.deviceProtectedStorageContext = deviceProtectedStorageContext;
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
        // Nothing here suspends, so the continuation is ignored and Result.success() is returned
        // as a plain value.
        AffirmationReminderWork.INSTANCE.planToday(this.deviceProtectedStorageContext, this.affirmationsCategoryRepository);
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        return result;
    }
}
