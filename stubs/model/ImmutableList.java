// Stands in for the crash-report model's immutable list.
package model;

import java.util.AbstractList;
import java.util.List;

public final class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    public ImmutableList(List<?> items) { this.items = items.toArray(); }

    @Override
    public Object get(int index) { return items[index]; }

    @Override
    public int size() { return items.length; }
}
