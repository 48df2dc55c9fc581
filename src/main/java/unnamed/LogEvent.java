/*
 * Holds one log event as an immutable value. It records the event time, an optional code, uptime,
 * source extension bytes or JSON text, the timezone offset and network connection details.
 * Equality and hashing cover all seven fields, and nullable ones are handled by explicit null
 * checks. The byte array is compared, hashed and printed by its contents, not by identity.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionDetails networkConnectionInfo;

    /**
     * Checks fields in order: time, code, uptime, extension bytes, JSON, offset, connection info.
     * The first mismatch falls through to false. Null code, JSON or connection info only matches
     * null on the other side.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        LogEventBase logEventBase = (LogEventBase) obj;
        LogEvent other = (LogEvent) logEventBase;
        Integer code = this.eventCode;
        if (this.eventTimeMs == other.eventTimeMs && (code != null ? code.equals(other.eventCode) : other.eventCode == null) && this.eventUptimeMs == other.eventUptimeMs) {
            byte[] otherExtension;
            // Both branches read the extension from the same object, because other and
            // logEventBase refer to one instance.
            if (logEventBase instanceof LogEvent) {
                otherExtension = ((LogEvent) logEventBase).sourceExtension;
            } else {
                otherExtension = other.sourceExtension;
            }
            String json = this.sourceExtensionJsonProto3;
            NetworkConnectionDetails connectionInfo = this.networkConnectionInfo;
            if (Arrays.equals(this.sourceExtension, otherExtension) && (json != null ? json.equals(other.sourceExtensionJsonProto3) : other.sourceExtensionJsonProto3 == null) && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds && (connectionInfo != null ? connectionInfo.equals(other.networkConnectionInfo) : other.networkConnectionInfo == null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each long is folded to an int by xoring its high and low 32-bit halves. For example, an
     * eventTimeMs of 4294967297 folds to 1. Each folded value is then combined by xor and
     * multiplication with 1000003 in field order. Null fields contribute 0, and the byte array
     * contributes Arrays.hashCode of its contents.
     */
    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        Integer code = this.eventCode;
        int hash = ((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003 ^ (code == null ? 0 : code.hashCode())) * 1000003;
        long uptimeMs = this.eventUptimeMs;
        int extensionHash = ((hash ^ (int) (uptimeMs ^ (uptimeMs >>> 32))) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String json = this.sourceExtensionJsonProto3;
        int jsonHash = (extensionHash ^ (json == null ? 0 : json.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        NetworkConnectionDetails connectionInfo = this.networkConnectionInfo;
        return (jsonHash ^ (int) (offsetSeconds ^ (offsetSeconds >>> 32))) * 1000003 ^ (connectionInfo != null ? connectionInfo.hashCode() : 0);
    }

    /**
     * Prints sourceExtension through Arrays.toString, so its bytes appear rather than an array
     * identity.
     */
    @Override
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionDetails networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }
}
