package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/** Collects a notification's parts and builds it with android.app.Notification.Builder. */
public final class t54 {
    private final Context context;
    private final String channelId;
    /** Holds the small icon and the flags. */
    public final Notification x = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public String p;
    public int v;
    public boolean y;

    public t54(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts longer than 5120 chars are cut, as the framework does. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void d(int flag, boolean on) {
        x.flags = on ? x.flags | flag : x.flags & ~flag;
    }

    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(x.icon).setContentTitle(e).setContentText(f).setContentIntent(g)
                .setCategory(p).setVisibility(v);
        // Before API 31 nothing here asks for sound or vibration, so the notification is silent anyway.
        if (y && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setSilent(true);
        }
        Notification notification = builder.build();
        notification.flags |= x.flags;
        return notification;
    }
}
