/*
 * A map entry with a fixed key and a replaceable value. It carries two pairs of links, prev/next
 * and child/sibling, that owning code sets; nothing here maintains them.
 */
package unnamed;

public final class MapNode extends AbstractMapEntry {
    public MapNode prev, next;

    public MapNode child, sibling;
    public final Object key;
    public Object value;

    public MapNode( Object key , Object value ){
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey(){ return key; }
    @Override
    public final Object getValue(){ return value; }
    @Override
    public final Object setValue( Object value ){
        // Returns the previous value, as Map.Entry.setValue requires.
        final Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }
}
