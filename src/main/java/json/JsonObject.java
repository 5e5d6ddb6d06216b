package json;

import java.util.Map;

/** A class representing an object JsonElement type. */
public final class JsonObject extends JsonElement {
    /**
     * Backing map for all members. equals and hashCode of this object delegate to it.
     */
    public final jsoninternal.LinkedTreeMap<String, JsonElement> members =
            new jsoninternal.LinkedTreeMap<String, JsonElement>();

    /** Add a convenience method to quickly allow a property for a boolean value */
    public final void addProperty(String property, Boolean value) {
        // A null Boolean becomes JsonNull here, because the JsonPrimitive constructor throws on
        // null.
        add(property, value == null ? JsonNull.INSTANCE: new JsonPrimitive(value));
    }

    /** Add a convenience method to quickly allow a property for a String value */
    public final void addProperty(String property, String value) {
        add(property, value == null ? JsonNull.INSTANCE: new JsonPrimitive(value));
    }

    /**
     * Takes the value first and the name second, unlike the other overloads. A null number is
     * stored as JsonNull.
     */
    public final void addProperty(Number value, String property) {
        add(property, value == null ? JsonNull.INSTANCE: new JsonPrimitive(value));
    }

    /**
     * Each value is copied through its own deepCopy, so the result shares no mutable member
     * containers with this object.
     */
    @Override public final JsonObject deepCopy() {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            result.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return result;
    }

    /**
     * Adds a member, which is a name-value pair, to self. The name must be a String, but the value
     * can be an arbitrary JsonElement, thereby allowing you to build a full tree of JsonElements
     * rooted at this node.
     *
     * @param property name of the member.
     * @param value the member object.
     */
    public final void add(String property, JsonElement value) {
        // add never stores Java null, so get() returning null means the name is absent rather than
        // holding JSON null.
        if (value == null) {
            value = JsonNull.INSTANCE;
        }
        // A name that is already present has its value replaced.
        members.put(property, value);
    }

    /**
     * Returns a set of members of this object.
     */
    public final jsoninternal.LinkedTreeMap.EntrySet entrySet() {
        // The cast requires members.entrySet() to return a LinkedTreeMap.EntrySet.
        return (jsoninternal.LinkedTreeMap.EntrySet) members.entrySet();
    }

    /**
     * Returns the member with the specified name.
     *
     * @param property the name of the member that should be returned.
     * @return the member matching the name. Null if no such member exists.
     */
    public final JsonElement get(String property) {
        return members.get(property);
    }

    /**
     * Returns true if this object has the specified member name.
     *
     * @param property name of the member that is being checked.
     * @return true if the member is present, false otherwise.
     */
    public final boolean has(String property) {
        return members.containsKey(property);
    }

    /**
     * Equality depends only on the members map.
     */
    @Override public final boolean equals(Object o) {
        return (o == this) || (o instanceof JsonObject
                && ((JsonObject)o).members.equals(members));
    }

    @Override public final int hashCode() {
        return members.hashCode();
    }
}
