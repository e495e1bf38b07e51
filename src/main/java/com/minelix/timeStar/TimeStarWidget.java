package com.minelix.timeStar;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class TimeStarWidget extends AppWidgetProvider
{
    @Override
    public void onDisabled(Context context)
    {
        // Enter relevant functionality for when the last widget is disabled
    }

    @Override
    public void onEnabled(Context context)
    {
        // Enter relevant functionality for when the first widget is created
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        CharSequence widgetText = TimeStarWidgetConfigureActivity.loadTitlePref(context, appWidgetId);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.time_star_widget);
        views.setTextViewText(R.id.appwidget_text, widgetText);
        views.setImageViewResource(R.id.imageView_, R.drawable.app_icon);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
         // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds)
        {
            updateAppWidget(context, appWidgetManager, appWidgetId);

            AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);

            // Get the screen width in pixels.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int screenWidthPx = displayMetrics.widthPixels;

            info.minWidth = screenWidthPx;

        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // When the user deletes the widget, delete the preference associated with it.
        for (int appWidgetId : appWidgetIds) {
            TimeStarWidgetConfigureActivity.deleteTitlePref(context, appWidgetId);
        }
    }

    //Converting Pixel to DP using the density:
    public static float convertPixelsToDp(float px, Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px / (dm.densityDpi / 160f );
    }
}
