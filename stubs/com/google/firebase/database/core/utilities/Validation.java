// Stands in for the realtime database client: the checks of path strings.
package com.google.firebase.database.core.utilities;

import java.util.regex.Pattern;

public class Validation {
    private static final Pattern INVALID = Pattern.compile("[.#$\\[\\]]");

    /**
     * Checks a child path: it may not hold '.', '#', '$', '[' or ']'.
     */
    public static void validatePathString(String path) {
        if (INVALID.matcher(path).find()) {
            // Throws IllegalArgumentException, where the client throws DatabaseException.
            throw new IllegalArgumentException("Invalid path: " + path
                    + ". Paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /**
     * Checks a root path, as a child path.
     */
    public static void validateRootPathString(String path) {
        validatePathString(path);
    }
}
