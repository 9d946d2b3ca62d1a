/*
 * Holds a feature name. toString returns the name unchanged, so string concatenation prints the
 * bare name.
 */
package common;

/** A named feature; MissingFeatureException names it in its message. */
public final class Feature {

    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
