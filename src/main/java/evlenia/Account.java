/*
 * Holds two nullable strings, name and detail, with value semantics: equals and hashCode use both
 * fields, and copy builds a new instance from given values. toString joins the two fields with a
 * string from AltStringDecoder. The nested AccountJson, exposed as the static Companion, maps an
 * Account to and from a JSON object under two keys that AltStringDecoder also produces. fromJson
 * returns null for null, empty or unparsable text. toJson ignores a JSONException and returns
 * whatever was put before it.
 */
package evlenia;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Account {
    @NotNull
    public static final AccountJson Companion = new AccountJson(null);
    @Nullable
    public String name;
    @Nullable
    public String detail;
    @Nullable
    public final String getNameSafe() {
        return this.name;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
    @Nullable
    public final String getDetail() {
        return this.detail;
    }

    public final void setDetail(@Nullable String detail) {
        this.detail = detail;
    }
    @Nullable
    public final String getDetailSafe() {
        return this.detail;
    }
    public Account(@Nullable String name, @Nullable String detail) {
        super();
        this.name = name;
        this.detail = detail;
    }

    /**
     * Each set bit in mask nulls a field, whatever value was passed: bit 1 clears name and bit 2
     * clears detail. For example, mask 3 yields both null, which is how the no-argument
     * constructor and fromJson start.
     */
    public Account(String name, String detail, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : detail);
    }

    public Account() {
        this(null, null, 3, null);
    }

    /**
     * Here a set bit keeps the source account's field instead of the argument. For example,
     * copy$default(a, "x", null, 2, null) gives name "x" and a's detail.
     */
    public static Account copy$default(Account account, String name, String detail, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = account.name;
        }

        if ((mask & 2) != 0) {
            detail = account.detail;
        }

        Account copy = account.copy(name, detail);
        return copy;
    }

    @NotNull
    public final Account copy(@Nullable String name, @Nullable String detail) {
        return new Account(name, detail);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
    // Detail is appended only when name is also non-empty, so name null with detail "d" gives "",
    // while name "n" with detail null gives "n".
    if (!TextUtils.isEmpty(this.name)) {
        builder.append(this.name);
    }

    if (!TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.detail)) {
        builder.append(AltStringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.detail);
    }

        String text = builder.toString();
        return text;
    }

    @Override
    public int hashCode() {
        String value = this.name;
        // Computes 31 * hash(name) + hash(detail), with a null field counting as 0. It uses the
        // same two fields that equals compares.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.detail;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            // Requires exactly the Account class and then compares both fields with null-safe
            // equality, where two nulls count as equal.
            if (other != null && IntrinsicsKt.areEqual(Account.class, other.getClass())) {
                Account account = (Account) other;
                String otherName = account.getName();
                String otherDetail = account.getDetail();
                if (this.name != null ? !IntrinsicsKt.areEqual(this.name, otherName) : otherName != null) {
                    return false;
                }
                if (this.detail != null) {
                    return IntrinsicsKt.areEqual(this.detail, otherDetail);
                }
                return otherDetail == null;
            }

            return false;
        } else {
            return true;
        }
    }


    public static final class AccountJson {

        @Nullable
        public final Account fromJson(@Nullable String json) {
            // TextUtils.isEmpty is true for both null and "", so either input returns null before
            // any parsing is tried.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONObject object;
            if (json == null) {
                object = null;
            } else {
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    return null;
                }
            }

            // org.json optString returns "" for a missing key, so an absent field comes back as an
            // empty string, not null.
            Account account = new Account(null, null, 3, null);
            account.setName(object != null
                    ? object.optString(AltStringDecoder.decode(new byte[]{}, new byte[]{})) : null);
            account.setDetail(object != null
                    ? object.optString(AltStringDecoder.decode(new byte[]{}, new byte[]{})) : null);
            return account;
        }

        @NotNull
        public final String toJson(@NotNull Account account) {
            JSONObject object = new JSONObject();
            String json;
            try {
                // With org.json, putting a null value removes the key, so a null name or detail is
                // left out of the text and later reads back through fromJson as "".
                object.put(AltStringDecoder.decode(new byte[]{}, new byte[]{}), account.getNameSafe());
                object.put(AltStringDecoder.decode(new byte[]{}, new byte[]{}), account.getDetailSafe());
            } catch (JSONException e) {
                // ignored, the object is returned as far as it was filled
            }

            json = object.toString();
            return json;
        }


        public AccountJson() {
        }

        public AccountJson(ConstructorMarker marker) {
            this();
        }
    }
}
