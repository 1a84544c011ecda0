/*
 * Immutable value that pairs an event key with a count, equal only when both fields match.
 */
package sdkevent;

import app.support.runtime.Intrinsics;

import text.StringBuilders;

public final class SdkEvent {
    public final int count;
    public final String key;

    public SdkEvent(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkEvent) || !Intrinsics.areEqual(this.key, ((SdkEvent) obj).key) || this.count != ((SdkEvent) obj).count) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines key and count, e.g. key "a" (hash 97) with count 2 gives 97*31+2 = 3009. A null
        // key would throw here.
        return (this.key.hashCode() * 31) + Integer.hashCode(this.count);
    }

    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("SDKEvent(key=").append(this.key).append(", count="), this.count, ')');
    }
}
