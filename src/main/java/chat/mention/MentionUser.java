/*
 * Holds a mention target's id and name and renders the name as coloured, @-prefixed text.
 */
package chat.mention;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.jvm.internal.Intrinsics;

public final class MentionUser {
    public final String userId;
    /**
     * Non-final, yet part of equals and hashCode, so a user must not be renamed while held in a
     * hash-based collection.
     */
    public String userName;

    public MentionUser(String id, String name) {
        this.userId = id;
        this.userName = name;
    }

    public final Spannable toMentionSpan() {
        // For example, the name Ann gives @Ann, with the colour span over all 4 characters;
        // exclusive-exclusive means text typed at either edge stays uncoloured.
        SpannableString mentionTag = new SpannableString("@" + this.userName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3F4557"));
        mentionTag.setSpan(colorSpan, 0, mentionTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mentionTag;
    }


    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public String toString() {
        return "User(id='" + this.userId + "', name='" + this.userName + "')";
    }

    /**
     * Equal when both id and name match as compared by Intrinsics.areEqual; hashCode uses the same two fields,
     * so keep them in step.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MentionUser) {
                MentionUser otherUser = (MentionUser)other;
                if (Intrinsics.areEqual(this.userId, otherUser.userId) && Intrinsics.areEqual(this.userName, otherUser.userName)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.userId;
        // Null fields hash as 0; for example, an id with hash h and a null name give 31*h.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.userName;
        return result + (value != null ? value.hashCode() : 0);
    }
}
