/*
 * List of strings whose elements sit in the ArrayList b as String, ByteString or byte[] and become
 * String on read; get writes a decoded String back into its slot when the bytes pass a UTF-8
 * check. set and add accept only Strings, f appends raw ByteStrings, B and x return raw elements,
 * and each mutator calls a() before changing b.
 */
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class z_2 extends c_2 implements a0_2, RandomAccess {
    public final ArrayList<Object> b;

    static {
        new z_2(10).a = false;
    }

    public z_2(final int initialCapacity) {
        this.b = new ArrayList<>(initialCapacity);
    }

    /**
     * The given list becomes the backing store without copying, so changes made through either
     * side show in both.
     */
    public z_2(final ArrayList<Object> list) {
        this.b = list;
    }

    @Override
    public final a0_2 A() {
        return a ? new g1_2(this) : this;
    }

    /**
     * Invalid bytes are not cached, so each get on that index decodes again and returns a new
     * String; any other element type throws ClassCastException at the byte[] cast.
     */
    @Override
    public final Object get(final int index) {
        final Object o = b.get(index);
        final String s;
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            final ByteString bs = (ByteString) o;
            s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                b.set(index, s);
            }
            return s;
        } else {
            final byte[] ba = (byte[]) o;
            s = new String(ba, v_2.a);
            // Cache the decoded string only if the bytes pass the UTF-8 check.
            if (Utf8.a.f(0, ba, 0, ba.length) == 0) {
                b.set(index, s);
            }
            return s;
        }
    }

    @Override
    public final int size() {
        return b.size();
    }

    @Override
    public final Object set(final int index, final Object element) {
        // A non-String element throws ClassCastException before anything changes; the old element
        // is returned as a String through b(Object) and is not put back into the list.
        final String s = (String) element;
        a();
        return b(b.set(index, s));
    }

    @Override
    public final void add(final int index, final Object element) {
        final String s = (String) element;
        a();
        b.add(index, s);
        modCount++;
    }

    @Override
    public final Object remove(final int index) {
        a();
        final Object o = b.remove(index);
        modCount++;
        return b(o);
    }

    @Override
    public final boolean addAll(final Collection c) {
        // Appends at the end by passing size() as the insertion index.
        return addAll(size(), c);
    }

    @Override
    public final boolean addAll(final int index, final Collection c) {
        a();
        // When copying from another lazy string list, copy the raw elements to avoid
        // decoding them.
        final Collection<?> collection = c instanceof a0_2 ? ((a0_2) c).x() : c;
        boolean ret = b.addAll(index, collection);
        modCount++;
        return ret;
    }

    @Override
    public final void clear() {
        a();
        b.clear();
        modCount++;
    }

    @Override
    public final void f(final ByteString element) {
        a();
        b.add(element);
        modCount++;
    }

    @Override
    public final Object B(final int index) {
        return b.get(index);
    }

    @Override
    public final List<?> x() {
        return Collections.unmodifiableList(b);
    }

    /**
     * Converts a raw element to String without caching it, which is what set and remove need for
     * the element they return.
     */
    public static String b(final Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        } else {
            return new String((byte[]) o, v_2.a);
        }
    }

    /**
     * Rejects a capacity below size() with IllegalArgumentException; otherwise copies the element
     * references into a new list of that capacity and wraps it.
     */
    @Override
    public final v_2.e_2 w(final int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        final ArrayList<Object> newList = new ArrayList<>(capacity);
        newList.addAll(b);
        return new z_2(newList);
    }
}
