/*
 * Builds and returns a new HashMap holding one fixed string-to-string entry on each call.
 */
package com.u.securekeys;

import java.util.HashMap;

final class ProcessedMap {
    public static final HashMap retrieve() {
        HashMap map = new HashMap();
        map.put("40bb2515a077a76ea8079ca801c1ea8dbd1308a0880c1c7c04163efad18d2eb8", "fpEW4occguEM0SNC8g0dgS==");
        return map;
    }
}
