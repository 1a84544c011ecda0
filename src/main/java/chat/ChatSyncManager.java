/*
 * Builds and sends a POST to the chat sync endpoint, reporting the result to the given
 * MessageSyncListener through a ChatSyncCallback. One lazily created instance owns the
 * NetworkManager used for every sync. The request always carries messages_count. It adds
 * last_message_messaged_at only for a nonzero timestamp, and read_messages only for a non-empty
 * array.
 */
package chat;

import com.instabug.library.networkv2.NetworkManager;

import app.helpers.ChatSyncCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import logging.InstabugLog;

import org.json.JSONArray;

import requests.Request;
import requests.RequestParam;

import sync.MessageSyncListener;

public final class ChatSyncManager {

    public static ChatSyncManager instance = null;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static ChatSyncManager getInstance() {
        synchronized (ChatSyncManager.class.getName()) {
            if (instance == null) {
                instance = new ChatSyncManager();
            }

            return instance;
        }
    }

    public final NetworkManager networkManager = new NetworkManager();

    public final void syncMessages(
            final long lastMessageSentAt,
            final int messagesCount,
            final JSONArray readMessagesJson,
            final MessageSyncListener messageSyncListener
    ) {

        InstabugLog.log("IBG-BR", "Syncing messages with server");
        Request.Builder messagesRequest = new Request.Builder();
        messagesRequest.endpoint = "/chats/sync";
        messagesRequest.method = "POST";

        // The last message date is only sent when one is given
        if (lastMessageSentAt != 0) {
            Calendar calendar = Calendar.getInstance();
            // The timestamp is taken as seconds and scaled to milliseconds, so 1 becomes 1000 ms
            // and formats as 1970-01-01T00:00:01.000Z.
            calendar.setTimeInMillis(lastMessageSentAt * 1000);
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            // Formatting in UTC makes the literal 'Z' suffix match the actual offset.
            s.setTimeZone(TimeZone.getTimeZone("UTC"));

            String formattedDate = s.format(calendar.getTime());
            messagesRequest.addParam(new RequestParam<>("last_message_messaged_at", formattedDate));
        }
        messagesRequest.addParam(new RequestParam<>("messages_count", messagesCount));

        // readMessagesJson must not be null, since length() is called on it.
        if (!(readMessagesJson.length() == 0)) {
            messagesRequest.addParam(new RequestParam<>("read_messages", readMessagesJson));
        }

        // Sending returns without a result here; the outcome reaches messageSyncListener through
        // the ChatSyncCallback wrapper.
        networkManager.doRequest(
                "CHATS",
                1,
                new Request(messagesRequest),
                new ChatSyncCallback(messageSyncListener)
        );
    }
}
