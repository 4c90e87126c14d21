package kll.dod.rtk.libs.core.util;

public class ArrayUtils {

    /** True when there are no values or any of them is null or blank. */
    public static boolean isEmpty(String[] values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (value == null || value.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }
}
