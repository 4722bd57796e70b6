package app.adapter;

/**
 * The same collectable resource rows as HighestAdapter, used by the discover and more lists.
 */
public class OtherAdapter extends HighestAdapter {
}
