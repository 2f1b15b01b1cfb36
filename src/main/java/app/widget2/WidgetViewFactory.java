/*
 * Fills the breath-work widget layout as RemoteViews. createWidgetViews sets the background image,
 * the click targets and the title text, and createErrorViews sets only an error title.
 * bindBackgroundImage and bindClickIntents are reached through the INSTANCE singleton. The caller
 * supplies both PendingIntents, so this class never decides what a tap launches, only which view
 * gets which intent.
 */
package app.widget2;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import app.analytics2.PeriodEventLogger;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel;

public final class WidgetViewFactory {
    public static final WidgetViewFactory INSTANCE = new WidgetViewFactory();

    private WidgetViewFactory() {
    }

    private final void bindClickIntents(
            RemoteViews remoteViews,
            WidgetPreferencesDataModel widgetPreferencesDataModel,
            PendingIntent pendingIntent,
            PendingIntent editIntent
    ) {
        // A widget that is still on its first setup sends a tap anywhere on the layout to the edit
        // intent, so the first tap leads to configuration. After setup, the layout uses the main
        // intent.
        remoteViews.setOnClickPendingIntent(
                R.id.widget_parent_layout,
                widgetPreferencesDataModel.isFirstSetup() ? editIntent : pendingIntent
        );
        // The edit button is bound to the edit intent whatever the setup state.
        remoteViews.setOnClickPendingIntent(R.id.editButtonContainer, editIntent);
    }

    private final void bindBackgroundImage(
            RemoteViews remoteViews,
            boolean useDefaultBackground,
            WidgetPreferencesDataModel widgetPreferencesDataModel
    ) {
        try {
            // Precedence runs as follows: a stored drawable resource id wins, then the
            // default-background flag, then a bitmap decoded from the saved image path. beach_23
            // is the fallback when decoding yields null.
            if (widgetPreferencesDataModel.getDrawableResId() != null) {
                remoteViews.setImageViewResource(
                        R.id.widgetBackgroundImage,
                        widgetPreferencesDataModel.getDrawableResId().intValue()
                );
                return;
            }
            if (useDefaultBackground) {
                remoteViews.setImageViewResource(R.id.widgetBackgroundImage, R.drawable.beach_23);
                return;
            }
            // decodeFile reports a missing or undecodable file by returning null rather than
            // throwing, hence the null branch below.
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(widgetPreferencesDataModel.getImagePath());
            if (bitmapDecodeFile != null) {
                remoteViews.setImageViewBitmap(R.id.widgetBackgroundImage, bitmapDecodeFile);
            } else {
                remoteViews.setImageViewResource(R.id.widgetBackgroundImage, R.drawable.beach_23);
            }
        } catch (Throwable throwable) {
            // 24 is the mask of the arguments left at their defaults
            PeriodEventLogger.logPeriodEventDefault(
                    new PeriodEventLogger(),
                    "bug",
                    "widgetTiles",
                    "widget img: " + throwable.getMessage(),
                    null,
                    null,
                    24,
                    null
            );
        }
    }

    public final RemoteViews createWidgetViews(
            boolean useDefaultBackground,
            Context context,
            WidgetPreferencesDataModel widgetPreferencesDataModel,
            PendingIntent pendingIntent,
            PendingIntent editIntent
    ) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.breath_work_widget
        );
        INSTANCE.bindBackgroundImage(remoteViews, useDefaultBackground, widgetPreferencesDataModel);
        INSTANCE.bindClickIntents(
                remoteViews,
                widgetPreferencesDataModel,
                pendingIntent,
                editIntent
        );
        remoteViews.setTextViewText(
                R.id.widget_title,
                widgetPreferencesDataModel.getTitle()
        );
        return remoteViews;
    }

    /**
     * Uses the same layout but sets only the title, so the background and click behaviour stay at
     * the layout's defaults.
     */
    public final RemoteViews createErrorViews(Context context) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.breath_work_widget
        );
        remoteViews.setTextViewText(R.id.widget_title, "Error");
        return remoteViews;
    }
}
