package app.res;

// Attribute resource ids of a styleable.
public final class AttrIds {
    /**
     * Kept in ascending order like styleable arrays; entries are read by index, so do not reorder.
     */
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969025, 2130969026, 2130969027, 2130969028,
            2130969029, 2130969174, 2130969446, 2130969511, 2130969522};
}
