package unnamed;

public class CacheKey {

    public int groupId;
    public int itemId;
    public String tag;

    /**
     * Equal when both ids and the tags match, with two null tags counting as equal. hashCode uses
     * the same fields.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey theOther = (CacheKey) other;
        return groupId == theOther.groupId && itemId == theOther.itemId && (tag == null ? theOther.tag == null : tag.equals(theOther.tag));
    }

    @Override
    public int hashCode() {
        int result = groupId * 37 + itemId;
        return result * 37 + (tag != null ? tag.hashCode() : 0);
    }

}
