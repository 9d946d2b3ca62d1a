/*
 * Supplies the row labels of CaptionActivity's list. A title's index in this array is its position
 * in that list.
 */
package listeners;

/**
 * Caption categories in list order: the first six read an asset file, the rest
 * CaptionActivity.categories.
 */
public final class CaptionTitles {
    public static final String[] titles = {"Girls", "Emotion", "Friends", "Hilarious", "Insta", "Motivational",
            "Love", "Travel", "Birthday", "Food"};
}
