/*
 * Extends NotificationCompat.Builder so that a custom content view can show the notification's own
 * title, text, small icon and actions. The overridden setters record each value before passing it
 * to the base builder, and addAction only collects actions. build then writes the recorded values
 * into the custom view and adds the remaining actions to the base builder. Setting a custom view
 * is what makes these records show up as visible content.
 */
package com.obleza.support;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.loader.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CustomizableNotificationBuilder extends NotificationCompat.Builder {

    private CharSequence title;
    private CharSequence text;
    private int smallIcon;
    private RemoteViews customContentView;
    private List<NotificationCompat.Action> actions = new LinkedList<>();
    private Context context;
    private Bitmap largeIcon;

    public CustomizableNotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.context = context;
    }

    @Override
    public NotificationCompat.Builder setContentTitle(CharSequence title) {
        this.title = title;
        return super.setContentTitle(title);
    }

    @Override
    public NotificationCompat.Builder setContentText(CharSequence text) {
        this.text = text;
        return super.setContentText(text);
    }

    @Override
    public NotificationCompat.Builder setSmallIcon(int icon) {
        smallIcon = icon;
        return super.setSmallIcon(icon);
    }

    @Override
    public NotificationCompat.Builder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return super.setLargeIcon(icon);
    }

    /**
     * Convenience overload that inflates a layout from the context's package into RemoteViews.
     */
    public NotificationCompat.Builder setCustomContentView(int layoutId) {
        return setCustomContentView(new RemoteViews(context.getPackageName(), layoutId));
    }

    @Override
    public NotificationCompat.Builder setCustomContentView(RemoteViews contentView) {
        customContentView = contentView;
        return super.setCustomContentView(contentView);
    }

    /**
     * Routes through addAction(Action), so both overloads only queue the action until build.
     */
    @Override
    public NotificationCompat.Builder addAction(int icon, CharSequence title, PendingIntent intent) {
        return addAction(new NotificationCompat.Action(icon, title, intent));
    }

    @Override
    public NotificationCompat.Builder addAction(NotificationCompat.Action action) {
        // The base builder is not called here; build decides where each action goes.
        actions.add(action);
        return this;
    }

    @Override
    public Notification build() {
        // A null title or text hides its view instead of leaving it with whatever the layout
        // holds, which is how NotificationWork's nulled title disappears.
        if(customContentView!=null) {
            if(title!=null)
                customContentView.setTextViewText(R.id.title, title);
            else
                customContentView.setViewVisibility(R.id.title, View.GONE);

            if(text!=null)
                customContentView.setTextViewText(R.id.text, text);
            else
                customContentView.setViewVisibility(R.id.text, View.GONE);

            // An icon of 0 means none was set, so the layout's own image stays.
            if(smallIcon!=0)
                customContentView.setImageViewResource(com.obleza.Norsarix.R.id.small_icon, smallIcon);

            int[] actionsIds = {com.obleza.Norsarix.R.id.action0, com.obleza.Norsarix.R.id.action1,
                com.obleza.Norsarix.R.id.action2};

            // up to three actions are shown inside the custom view, the rest go to the standard action list
            Iterator<NotificationCompat.Action> actionIt = actions.iterator();
            // Actions fill action0 to action2 in the order they were added, and each one is
            // removed from the list, so with five actions two reach the standard list below. The
            // list is consumed, so a later build sees only what remained.
            for(int i = 0; i<actionsIds.length && actionIt.hasNext(); i++) {
                NotificationCompat.Action action = actionIt.next();
                customContentView.setOnClickPendingIntent(actionsIds[i], action.getActionIntent());
                customContentView.setImageViewResource(actionsIds[i], action.getIcon());
                customContentView.setContentDescription(actionsIds[i], action.getTitle());
                customContentView.setViewVisibility(actionsIds[i], View.VISIBLE);

                actionIt.remove();
            }
        }

        // Without a custom view, every queued action is added here.
        for (NotificationCompat.Action action : actions) {
            super.addAction(action);
        }

        return super.build();
    }
}
