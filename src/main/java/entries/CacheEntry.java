package entries;

/**
 * A stored installation entry: its id, auth token, the token's lifetime and creation time (both in
 * seconds; CacheEntryValidator adds them) and its registration status (StatusErrorFilter passes
 * statuses 3 to 5 on).
 */
public final class CacheEntry {
    public final String id;
    public final String token;
    public final long expiresIn;
    public final long createdAt;
    private final int status;

    public CacheEntry(String id, String token, long expiresIn, long createdAt, int status) {
        this.id = id;
        this.token = token;
        this.expiresIn = expiresIn;
        this.createdAt = createdAt;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
