/*
 * Lookup table from ordinal to switch case number, filled once at class load. Nine slots receive
 * case numbers 1 to 9; slot 6 holds 3, so slots 2 to 5 hold 4 to 7.
 */
package unnamed;

public abstract class SwitchMapping {
    public static final int[] ordinalMap;

    static {
        // Sized by the length of HashCombiner.newArray(9); any slot left unassigned keeps 0, which
        // matches none of the case numbers written.
        final int[] newArray = new int[HashCombiner.newArray(9).length];
        try {
            newArray[0] = 1;
        }
        catch (NoSuchFieldError t) {}
        try {
            newArray[1] = 2;
        }
        catch (NoSuchFieldError t2) {}
        try {
            newArray[6] = 3;
        }
        catch (NoSuchFieldError t3) {}
        try {
            newArray[2] = 4;
        }
        catch (NoSuchFieldError t4) {}
        try {
            newArray[3] = 5;
        }
        catch (NoSuchFieldError t5) {}
        try {
            newArray[4] = 6;
        }
        catch (NoSuchFieldError t6) {}
        try {
            newArray[5] = 7;
        }
        catch (NoSuchFieldError t7) {}
        try {
            newArray[7] = 8;
        }
        catch (NoSuchFieldError t8) {}
        try {
            newArray[8] = 9;
        }
        catch (NoSuchFieldError t9) {}
        ordinalMap = newArray;
    }
}
