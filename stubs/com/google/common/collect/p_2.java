// Guava's ImmutableList under the name the app calls: hands on to com.google.common.collect.ImmutableList.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Collection;

public final class p_2<E> extends AbstractList<E> {

    private final ImmutableList<E> list;

    private p_2(ImmutableList<E> list) {
        this.list = list;
    }

    public static <E> p_2<E> r(E element) {
        return new p_2<>(ImmutableList.of(element));
    }

    public static <E> p_2<E> m(Collection<? extends E> elements) {
        return new p_2<>(ImmutableList.copyOf(elements));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
