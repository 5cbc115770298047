/*
 * Installs RongIM listeners and turns each received chat message into a system notification that
 * opens MainActivity. init, or getInstance(Context) on first use, runs the constructor that
 * registers the location, conversation-behaviour, connection and receive listeners. The inner
 * listeners share the outer context and the manager field. onReceived sets manager, and
 * clearNotification cancels through it, so clearing has no effect before the first message
 * arrives. Connection changes are only logged, except being kicked offline by another client,
 * which disconnects.
 */
package com.evnorix.guochuang.rong;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MainActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

/**
 * 融云事件监听的统一注册
 */
public class UserContextEvent {

    /**
     * 上下文
     */
    private Context context;

    /**
     * Null until OnReceiveMessageListener first posts a notification.
     */
    private NotificationManager manager;

    private final static String TAG = UserContextEvent.class.getSimpleName();

    /**
     * One shared instance. init always replaces it, while both getInstance overloads create it
     * only when it is null.
     */
    private static UserContextEvent instance = null;
    SharedPreferences sp;


    private UserContextEvent() {
    }

    /**
     * Construction has side effects. Each call, including each repeated init, builds new listener
     * objects and registers all four with RongIM.
     */
    private UserContextEvent(Context context) {
        this.context = context;
        this.instance = this;

        RongIM.setLocationProvider(new LocationProvider());
        RongIM.setConversationBehaviorListener(new ConversationBehaviorListener());
        RongIM.setConnectionStatusListener(new ConnectionStatusListener());
        RongIM.setOnReceiveMessageListener(new OnReceiveMessageListener());
    }

    public static void init(Context context) {
        instance = new UserContextEvent(context);
    }

    /**
     * When nothing exists yet, this creates an instance with no context and registers no
     * listeners.
     */
    public static UserContextEvent getInstance() {
        if (instance == null) {
            //让方法同步
            synchronized (UserContextEvent.class) {
                instance = new UserContextEvent();
            }
        }
        return instance;
    }

    /**
     * Only the context from the first creation is kept; later arguments are ignored once an
     * instance exists.
     */
    public static UserContextEvent getInstance(Context context) {
        if (instance == null) {
            instance = new UserContextEvent(context);
        }
        return instance;
    }

    private class MyReceiveUnreadCountChangedListener implements RongIM.OnReceiveUnreadCountChangedListener {

        @Override
        public void onMessageIncreased(int i) {

        }
    }

    private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

    public RongIM.LocationProvider.LocationCallback getLastLocationCallback() {
        return mLastLocationCallback;
    }

    public void setLastLocationCallback(RongIM.LocationProvider.LocationCallback lastLocationCallback) {
        mLastLocationCallback = lastLocationCallback;
    }

    class LocationProvider implements RongIM.LocationProvider {

        /**
         * 开始定位
         *
         * @param context  Context
         * @param callback 定位结果的回调
         */
        @Override
        public void onStartLocation(Context context, LocationCallback callback) {

        }
    }

    /**
     * Registers a fresh connection listener through RongIMClient directly, separately from the one
     * the constructor sets via RongIM.
     */
    public void setConnectionStatusListener() {
        RongIMClient.setConnectionStatusListener(new ConnectionStatusListener());

    }

    /**
     * Copies the field to a local before the null check. cancelAll removes every notification this
     * app has posted, not only chat ones.
     */
    public void clearNotification() {
        NotificationManager manager = this.manager;
        if (manager != null) {
            manager.cancelAll();
        }
    }

    class ConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus status) {
            Log.i("RongIMClient", "onChanged:" + status);
            // Only KICKED_OFFLINE_BY_OTHER_CLIENT triggers an action. Other statuses, including
            // any not listed, are just logged above.
            switch (status) {
                case CONNECTED:

                    break;
                case DISCONNECTED:
                    break;
                case CONNECTING:
                    break;
                case NETWORK_UNAVAILABLE:
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    RongIM.getInstance().disconnect();
                    break;
            }
        }
    }

    class ConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {

            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            // Location clicks fall through to the final log and return false. Only image messages
            // return true, before reaching that log.
            if (message.getContent() instanceof LocationMessage) {
            }else  if (message.getContent() instanceof RichContentMessage) {
                RichContentMessage rm = (RichContentMessage) message.getContent();

                Log.i("onMessageClick", "extra:" + rm.getExtra());

            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage)message.getContent();

                String url = imageMessage.getRemoteUri().toString();
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                return true;
            }

            Log.i("onMessageClick", message.getObjectName() + ":" + message.getMessageId());

            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s) {
            return false;
        }
    }

    public Bitmap getAppIcon() {
        // The launcher icon must be a BitmapDrawable; any other drawable type makes the cast throw
        // ClassCastException.
        Drawable drawable = RongContext.getInstance().getApplicationInfo().loadIcon(RongContext.getInstance().getPackageManager());
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    class OnReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(Message message, int i) {
            // cont stays "" for rich-content and information messages, so their notifications show
            // no text. Any type not matched is labelled "[位置]".
            String cont = "";
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage)messageContent;
                textMessage.getExtra();

                Log.i(TAG, "onReceived-TextMessage:" + textMessage.getContent());
                 cont = textMessage.getContent();

            } else if (messageContent instanceof ImageMessage) {//图片消息
                ImageMessage imageMessage = (ImageMessage) messageContent;
                Log.i(TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());
                cont = "[图片]";

            } else if (messageContent instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;

                Log.i(TAG, "onReceived-voiceMessage:" + voiceMessage.getUri().toString());
                cont = "[语音]";
            } else if (messageContent instanceof RichContentMessage) {
                RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                Log.i(TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());
            } else if (messageContent instanceof InformationNotificationMessage) {//小灰条
                InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;

                Log.i(TAG, "onReceived-informationNotificationMessage:" + informationNotificationMessage.getMessage());
            } else {
                cont = "[位置]";
                Log.i(TAG, "onReceived-其他消息，自己来判断处理");
            }
            String title = "对方消息";

            // The sender's name becomes the title only when user info is attached to the content;
            // otherwise the default "对方消息" stays.
            if (message.getContent().getUserInfo() == null)
                title="对方消息";
            else
                title=message.getContent().getUserInfo().getName();
            // Stored in the field rather than a local so clearNotification can later cancel what
            // was posted here.
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context).
                    setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher)).
                    setSmallIcon(R.mipmap.ic_launcher).
                    setTicker("您有一条消息").
                    setContentTitle(title).
                    setContentText(cont).
                    setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL);
            Intent intent = new Intent(context, MainActivity.class);
            // MainActivity receives "IndexTag" = "3" when the notification is tapped. CLEAR_TOP
            // reuses an existing MainActivity and drops the activities above it.
            intent.putExtra("IndexTag", "3");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every chat notification share one
            // PendingIntent. Since the extras are always the same, each tap behaves alike.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
              builder.setContentIntent(pendingIntent);
            // The message id serves as the notification id, so each message gets its own entry,
            // and a repeated id replaces the earlier notification.
            manager.notify(message.getMessageId(), builder.build());

            return true;
        }
    }
}
