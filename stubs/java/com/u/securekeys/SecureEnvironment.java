package com.u.securekeys;

/**
 * Stand-in for the secure-keys library: it decodes nothing. A key's value comes from this machine's
 * setting of the same name (a JVM system property, e.g. -Dapi_main=http://apps.example/api).
 */
public final class SecureEnvironment {

    public static String getString(String key) {
        return System.getProperty(key);
    }
}
