/*
 * Converts message entities between JSON text, a string map and a database cursor row, and back to
 * JSON. fromJson and toJson use the same ten keys, so toJson output can be read back by fromJson.
 * fromMap is the only reader that consults MessageValidator, returning null for entities it drops
 * or finds out of time. fromCursor fills a subset of fields and leaves serverTime and msgExpire
 * unset.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class MessageEntityParser {

    /**
     * Missing keys fall back to the opt defaults, 0 for numbers and an empty string for strings;
     * only input that cannot be parsed as a JSON object reaches the catch and yields null.
     */
    public static MessageEntity fromJson(String messageEntityString) {
        try {
            MessageEntity messageEntity = new MessageEntity();
            JSONObject jsonObject = new JSONObject(messageEntityString);
            messageEntity.expiryMillis = jsonObject.optLong("mLocalMessageId");
            messageEntity.adUnitId = jsonObject.optString("mRemoteMessageId");
            messageEntity.label = jsonObject.optString("mContactId");
            messageEntity.remoteTime = jsonObject.optLong("mRemoteMessageTime");
            messageEntity.token = jsonObject.optString("mMessageBody");
            messageEntity.status = jsonObject.optInt("mStatus");
            messageEntity.serverTime = jsonObject.optLong("mServerTime");
            messageEntity.attempts = jsonObject.optInt("mModule");
            messageEntity.messageType = jsonObject.optInt("mMessageType");
            messageEntity.msgExpire = jsonObject.optLong("mMsgExpire");
            return messageEntity;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null map gives a fresh entity rather than null, so null here always means the validator
     * rejected the message.
     */
    public static MessageEntity fromMap(Map<String, String> messageEntityMap, long time) {
        if (messageEntityMap == null){
            return new MessageEntity();
        }

        MessageEntity messageEntity = new MessageEntity();
        try {
            String timestampStr = messageEntityMap.get("time");
            long timestamp = 0;
            // An absent key and the literal text "null" both leave the timestamp at 0 instead of
            // making parseLong throw.
            if (timestampStr != null && !TextUtils.equals(timestampStr, "null")) {
                timestamp = Long.parseLong(timestampStr);
            }

            // A zero time falls back to the message's own time; for example, time 0 with a "time"
            // entry of 1500 gives serverTime 1500 and remoteTime 1500.
            if (time == 0) {
                time = timestamp;
            }
            messageEntity.adUnitId = messageEntityMap.get("messageId");
            // parseInt throws on a missing or non-numeric module, which skips every later
            // assignment and both validator checks.
            messageEntity.attempts = Integer.parseInt(messageEntityMap.get("module"));
            String body = messageEntityMap.get("body");
            messageEntity.token = body.replace("", "");
            messageEntity.remoteTime = timestamp;
            String messageExpireStr = messageEntityMap.get("validtime");
            // Without a usable validtime entry, msgExpire keeps the value the new entity started
            // with.
            if (messageExpireStr != null && !TextUtils.equals(messageExpireStr, "null")) {
                messageEntity.msgExpire = Long.parseLong(messageExpireStr); //消息过期时间
            }
            messageEntity.messageType = Integer.parseInt(messageEntityMap.get("messageType"));
            messageEntity.serverTime = time;
            messageEntity.label = messageEntityMap.get("");
            // Dropped when the validator rejects it or reports no time left
            if (MessageValidator.shouldDrop(messageEntity)) {
                return null;
            }
            if (MessageValidator.remainingTime(messageEntity) <= 0) {
                return null;
            }
        } catch (Exception e) {
            // Malformed fields leave the entity partially filled
        }
        return messageEntity;
    }

    @SuppressLint("Range")
    public static MessageEntity fromCursor(Cursor cursor) {
        if (cursor != null) {
            MessageEntity messageEntity = new MessageEntity();
            messageEntity.expiryMillis = cursor.getLong(cursor.getColumnIndex("_iso_id"));
            messageEntity.adUnitId = cursor.getString(cursor.getColumnIndex("iso_msgid"));
            messageEntity.remoteTime = cursor.getLong(cursor.getColumnIndex(""));
            messageEntity.token = cursor.getString(cursor.getColumnIndex(""));
            messageEntity.status = cursor.getInt(cursor.getColumnIndex("msg_status"));
            messageEntity.attempts = cursor.getInt(cursor.getColumnIndex("iso_module"));
            messageEntity.messageType = cursor.getInt(cursor.getColumnIndex("msg_type"));
            messageEntity.label = cursor.getString(cursor.getColumnIndex(""));
            return messageEntity;
        }
        return null;
    }

    /**
     * A failure while building the object is printed, and the method then returns an empty string
     * rather than null.
     */
    public static String toJson(MessageEntity messageEntity) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mLocalMessageId", messageEntity.expiryMillis);
            jsonObject.put("mRemoteMessageId", messageEntity.adUnitId);
            jsonObject.put("mContactId", messageEntity.label);
            jsonObject.put("mRemoteMessageTime", messageEntity.remoteTime);
            jsonObject.put("mMessageBody", messageEntity.token);
            jsonObject.put("mStatus", messageEntity.status);
            jsonObject.put("mServerTime", messageEntity.serverTime);
            jsonObject.put("mModule", messageEntity.attempts);
            jsonObject.put("mMessageType", messageEntity.messageType);
            jsonObject.put("mMsgExpire", messageEntity.msgExpire);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
