/*
 * Reacts to a broadcast whose action equals "notification_button_clicked", ignoring case, by
 * working on Main3Activity's static fields. It sets the break comment and clicks K_G_button. It
 * then cancels the notification by notfyId and clears the shared builder.
 */
package com.minelix.timeStar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

//------------Notfification-----------
public class NotificationListner extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
            if (intent.getAction().equalsIgnoreCase("notification_button_clicked"))
            {
                Main3Activity.Comment.setText(context.getString(R.string.m_break));
                TextView button = Main3Activity.K_G_button;
                button.performClick();
                button.setPressed(true);
                button.invalidate();

                Main3Activity.notificationManager.cancel(Main3Activity.notfyId);

                Main3Activity.builder = null;

            }
    }
}
