/*
 * Holds one row of a content-provider catalog as sixteen mutable fields and writes it back through
 * the app's ContentResolver. insert stores every field except rowId, first resetting the previous
 * stored record through updateVisitCount, then reads the new row id from the returned URI. The two
 * update methods compare against the record HistoryStore loads and send only those of their
 * columns that changed, targeting that loaded record's row id. Column names and selection prefixes
 * all come from StringDecoder5.decode. A negative rowId marks a record that is not yet stored, and
 * copy, equals and hashCode treat all sixteen fields as the record's value.
 */
package evlenia;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataRecord {
    /**
     * Provider row id; negative means not stored, and the mask constructor's default is -1. insert
     * overwrites it with the id parsed from the inserted row's URI.
     */
    public long rowId;
    @Nullable
    public String key;
    @Nullable
    public String label;
    public int type;
    @Nullable
    public String source;
    @Nullable
    public String address;
    @Nullable
    public String icon;
    /**
     * Written as-is by insert; when a loaded previous record has 1 here, insert calls
     * updateVisitCount(0, 1) on it, which writes to the provider but never changes this field.
     */
    public int visitCount;
    public int flags;
    @Nullable
    public String title;
    @Nullable
    public String thumbnail;
    public long timestamp;
    @Nullable
    public String host;
    @Nullable
    public String description;
    @Nullable
    public String packageName;
    @Nullable
    public String note;

    public DataRecord(long rowId, @Nullable String key, @Nullable String label, int type, @Nullable String source, @Nullable String address, @Nullable String icon, int visitCount, int flags, @Nullable String title, @Nullable String thumbnail, long timestamp, @Nullable String host, @Nullable String description, @Nullable String packageName, @Nullable String note) {
        this.rowId = rowId;
        this.key = key;
        this.label = label;
        this.type = type;
        this.source = source;
        this.address = address;
        this.icon = icon;
        this.visitCount = visitCount;
        this.flags = flags;
        this.title = title;
        this.thumbnail = thumbnail;
        this.timestamp = timestamp;
        this.host = host;
        this.description = description;
        this.packageName = packageName;
        this.note = note;
    }

    /**
     * Compares this address with that of the record HistoryStore loads, null-safely so two nulls
     * count as equal, and when they differ updates only that column on the loaded record's row id,
     * not this.rowId. Returns false without touching the provider when nothing loads, the loaded
     * row id is negative or the addresses match, and true only when the provider reports at least
     * one updated row. Exceptions from the resolver are not caught here.
     */
    public final boolean updateAddressOnly(@NonNull Context context) {
        DataRecord current = HistoryStore.INSTANCE.loadRecord();
        boolean result = false;
        if (current == null || current.rowId < 0) {
            return false;
        }

        ContentValues values = new ContentValues();
        if (!TextUtils.equals(this.address, current.address)) {
            values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.address);
        }

        // An empty ContentValues means nothing changed, so no update is sent.
        if (values.size() <= 0) return false;
        // The selection is a decoded prefix with the loaded row id appended, so row 42 gives the
        // prefix followed by 42; no selection arguments are passed.
        int updated = context.getContentResolver().update(ProviderUris.getCatalogUri(context), values, Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), Long.valueOf(current.rowId)), null);
        if (updated > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Works like updateAddressOnly but checks source and address separately, so the update carries
     * one or two columns: if only source differs, values holds a single entry and the stored
     * address is left as it is.
     */
    public final boolean updateSourceAndAddress(@NonNull Context context) {
        DataRecord current = HistoryStore.INSTANCE.loadRecord();
        boolean result = false;
        if (current == null || current.rowId < 0) {
            return false;
        }

        ContentValues values = new ContentValues();
        if (!TextUtils.equals(this.source, current.source)) {
            values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.source);
        }
        if (!TextUtils.equals(this.address, current.address)) {
            values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.address);
        }

        if (values.size() <= 0) return false;
        int updated = context.getContentResolver().update(ProviderUris.getCatalogUri(context), values, Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), Long.valueOf(current.rowId)), null);
        if (updated > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Writes value into one decoded column of this record's own row. It does nothing when rowId is
     * negative, when AppManager.application is unset, or when value is anything but 0 or 1.
     * Neither the update count nor any exception is reported back, and no field of this object
     * changes.
     */
    public final void updateVisitCount(int value, int matchValue) {
        if (this.rowId < 0) {
            return;
        }
        Application application = AppManager.application;
        if (application == null) {
            return;
        }

        if (value == 1 || value == 0) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), Integer.valueOf(value));

            // A non-negative matchValue is appended after a second decoded piece: rowId 42 with
            // matchValue 1 gives prefix + 42 + piece + 1, while matchValue -1 gives just prefix +
            // 42.
            String whereClause = matchValue >= 0 ? StringDecoder5.decode(new byte[]{}, new byte[]{}) + rowId + StringDecoder5.decode(new byte[]{}, new byte[]{}) + matchValue : Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), Long.valueOf(rowId));

            try {
                Uri contentUri = ProviderUris.getCatalogUri(application);
                application.getContentResolver().update(contentUri, values, whereClause, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds this record as a new provider row and returns true only when the new row id can be read
     * back from the returned URI.
     */
    public final boolean insert(@NonNull Context context) {
        HistoryStore history = HistoryStore.INSTANCE;
        // The store is opened before loadRecord reads the previously stored record.
        history.ensureOpen();

        DataRecord last = history.loadRecord();
        // A previous record with visitCount 1 gets updateVisitCount(0, 1), so its row is written
        // with 0 and match value 1 before this record is added; any other count leaves that row
        // alone.
        if (last != null && last.visitCount == 1) {
            last.updateVisitCount(0, last.visitCount);
        }

        ContentValues values = new ContentValues();
        // rowId is never put, so the provider assigns the id; the int and long fields are boxed
        // for ContentValues.put.
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.key);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.label);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.type);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.source);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.address);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.description);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.icon);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.visitCount);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.flags);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.title);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.thumbnail);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), Long.valueOf(this.timestamp));
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.host);

        String pkg = this.packageName;
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the context's
        // package name without changing this.packageName.
        if (TextUtils.isEmpty(pkg)) {
            pkg = context.getPackageName();
        }
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), pkg);
        values.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), this.note);

        Uri inserted = null;
        // Any exception from the resolver is swallowed and leaves inserted null, which makes the
        // method return false.
        try {
            Uri contentUri = ProviderUris.getCatalogUri(context);
            inserted = context.getContentResolver().insert(contentUri, values);
        } catch (Exception e) {
        }

        if (inserted != null) {
            // The cached flag and the saved key are set before the URI path is checked, so both
            // stay set even if the method then returns false.
            history.setCachedFlag(true);
            String key = this.key;
            if (key != null) {
                SettingsStore.instance.saveName(context, key);
            }
            // The id is the second path segment, so a path of a/57 yields 57. Fewer than two
            // segments returns false and leaves rowId unchanged; a non-numeric segment makes
            // parseLong throw NumberFormatException.
            List<String> segments = inserted.getPathSegments();
            if (segments == null || segments.size() < 2) return false;
            String idStr = segments.get(1);
            this.rowId = Long.parseLong(idStr);
            return true;
        }
        return false;
    }

    /**
     * Builds a text form from twelve fields joined by decoded separators; label, description,
     * packageName and note are left out, so two unequal records can print the same.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.rowId);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.key);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.type);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.source);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.address);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.icon);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.visitCount);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.flags);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.title);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.thumbnail);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.timestamp);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        sb.append(this.host);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    // Constructor used for Kotlin default arguments; bit 0 of the mask selects the default row id.
    public DataRecord(long rowId, String key, String label, int type, String source, String address, String icon, int visitCount, int flags, String title, String thumbnail, long timestamp, String host, String description, String packageName, String note, int mask, ConstructorMarker marker) {
        // Bit 0 set gives rowId -1, the negative value updateVisitCount treats as not stored;
        // every other argument passes through whatever the mask holds.
        this((mask & 1) != 0 ? -1L : rowId, key, label, type, source, address, icon, visitCount, flags, title, thumbnail, timestamp, host, description, packageName, note);
    }

    /**
     * Returns a new record built only from the arguments; nothing is taken from this instance.
     */
    @NonNull
    public final DataRecord copy(long rowId, @Nullable String key, @Nullable String label, int type, @Nullable String source, @Nullable String address, @Nullable String icon, int visitCount, int flags, @Nullable String title, @Nullable String thumbnail, long timestamp, @Nullable String host, @Nullable String description, @Nullable String packageName, @Nullable String note) {
        return new DataRecord(rowId, key, label, type, source, address, icon, visitCount, flags, title, thumbnail, timestamp, host, description, packageName, note);
    }

    /**
     * Each set bit of mask keeps record's own field instead of the matching argument, bits
     * following parameter order from 1 for rowId to 32768 for note; mask 3 keeps rowId and key and
     * takes the other fourteen from the arguments. The result comes from record.copy, so record
     * itself is unchanged.
     */
    public static DataRecord copyDefault(DataRecord record, long rowId, String key, String label, int type, String source, String address, String icon, int visitCount, int flags, String title, String thumbnail, long timestamp, String host, String description, String packageName, String note, int mask, Object marker) {
        return record.copy((mask & 1) != 0 ? record.rowId : rowId, (mask & 2) != 0 ? record.key : key, (mask & 4) != 0 ? record.label : label, (mask & 8) != 0 ? record.type : type, (mask & 16) != 0 ? record.source : source, (mask & 32) != 0 ? record.address : address, (mask & 64) != 0 ? record.icon : icon, (mask & 128) != 0 ? record.visitCount : visitCount, (mask & 256) != 0 ? record.flags : flags, (mask & 512) != 0 ? record.title : title, (mask & 1024) != 0 ? record.thumbnail : thumbnail, (mask & 2048) != 0 ? record.timestamp : timestamp, (mask & 4096) != 0 ? record.host : host, (mask & 8192) != 0 ? record.description : description, (mask & 16384) != 0 ? record.packageName : packageName, (mask & 32768) != 0 ? record.note : note);
    }

    /**
     * getTypeValue and getType return the same field.
     */
    public final int getTypeValue() {
        return this.type;
    }

    public final long getRowIdValue() {
        return this.rowId;
    }

    /**
     * Only the field changes; insert writes description, but neither update method sends it.
     */
    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    /**
     * getVisitCount and getVisits return the same field.
     */
    public final int getVisitCount() {
        return this.visitCount;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getKey() {
        return this.key;
    }

    /**
     * Equal only when all sixteen fields match, strings compared null-safely through
     * Intrinsics.areEqual so two nulls count as equal; checking stops at the first differing
     * field.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataRecord)) {
            return false;
        }
        DataRecord dataRecord = (DataRecord) obj;
        if (this.rowId != dataRecord.rowId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, dataRecord.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, dataRecord.label)) {
            return false;
        }
        if (this.type != dataRecord.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, dataRecord.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, dataRecord.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, dataRecord.icon)) {
            return false;
        }
        if (this.visitCount != dataRecord.visitCount) {
            return false;
        }
        if (this.flags != dataRecord.flags) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, dataRecord.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, dataRecord.thumbnail)) {
            return false;
        }
        if (this.timestamp != dataRecord.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, dataRecord.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, dataRecord.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, dataRecord.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, dataRecord.note)) {
            return false;
        }
        return true;
    }

    public final void setNote(@Nullable String note) {
        this.note = note;
    }

    public final void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    /**
     * Folds the same sixteen fields in the same order as equals with the multiply-by-31 step, each
     * null string adding 0, so equal records always hash alike; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int withKey = (Long.hashCode(this.rowId) * 31) + (this.key == null ? 0 : this.key.hashCode());
        String label = this.label;
        // Each intermediate folds several fields: withSource adds label, type and source on top of
        // withKey.
        int withSource = (((((withKey * 31) + (label == null ? 0 : label.hashCode())) * 31) + this.type) * 31) + (this.source == null ? 0 : this.source.hashCode());
        String address = this.address;
        int withAddress = (withSource * 31) + (address == null ? 0 : address.hashCode());
        String icon = this.icon;
        int withFlags = (((((withAddress * 31) + (icon == null ? 0 : icon.hashCode())) * 31) + this.visitCount) * 31) + this.flags;
        String title = this.title;
        int withTitle = (withFlags * 31) + (title == null ? 0 : title.hashCode());
        String thumbnail = this.thumbnail;
        int withHost = (((((withTitle * 31) + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31) + Long.hashCode(this.timestamp)) * 31) + (this.host == null ? 0 : this.host.hashCode());
        String description = this.description;
        int withDescription = (withHost * 31) + (description == null ? 0 : description.hashCode());
        String packageName = this.packageName;
        int withPackageName = (withDescription * 31) + (packageName == null ? 0 : packageName.hashCode());
        String note = this.note;
        return (withPackageName * 31) + (note != null ? note.hashCode() : 0);
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final int getVisits() {
        return this.visitCount;
    }

    @Nullable
    public final String getHost() {
        return this.host;
    }

    @Nullable
    public final String getNote() {
        return this.note;
    }

    @Nullable
    public final String getThumbnail() {
        return this.thumbnail;
    }

    @Nullable
    public final String getNoteValue() {
        return this.note;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getFlags() {
        return this.flags;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final int getFlagsValue() {
        return this.flags;
    }

    @Nullable
    public final String getPackageNameValue() {
        return this.packageName;
    }

    @Nullable
    public final String getKeyValue() {
        return this.key;
    }

    @Nullable
    public final String getThumbnailRaw() {
        return this.thumbnail;
    }

    /**
     * updateVisitCount targets this id, so a negative value makes that method a no-op; the two
     * update methods ignore it and use the loaded record's id.
     */
    public final void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final int getType() {
        return this.type;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    /**
     * A non-null key is also saved through SettingsStore.saveName after a successful insert.
     */
    public final void setKey(@Nullable String key) {
        this.key = key;
    }

    /**
     * Only in memory; updateAddressOnly or updateSourceAndAddress pushes a changed address to the
     * loaded record's row.
     */
    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public final String getLabelValue() {
        return this.label;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final void setHost(@Nullable String host) {
        this.host = host;
    }

    @Nullable
    public final String getSourceValue() {
        return this.source;
    }

    @Nullable
    public final String getDescriptionText() {
        return this.description;
    }

    @Nullable
    public final String getIconValue() {
        return this.icon;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getTimestampValue() {
        return this.timestamp;
    }

    @Nullable
    public final String getHostValue() {
        return this.host;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitleText() {
        return this.title;
    }

    @Nullable
    public final String getAddressValue() {
        return this.address;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Changes only this object; the value reaches the provider when insert writes a new row.
     */
    public final void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
