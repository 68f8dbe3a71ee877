/*
 * Holds five constant int arrays, named for toolbar, spinner, text, view and item use. Only the
 * fields are final, so any code can change an element of an array and every reader sees that
 * change.
 */
package util;

public final class AttrIds {
    public static final int[] TOOLBAR_ATTRS = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969121};
    public static final int[] SPINNER_ATTRS = new int[]{2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030};
    public static final int[] TEXT_ATTRS = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969022, 2130969031, 2130969032, 2130969033, 2130969669};
    public static final int[] VIEW_ATTRS = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ITEM_ATTRS = new int[]{16843173, 16844052};
}
