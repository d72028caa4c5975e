package app.dialog;

import java.util.Comparator;

/**
 * Comparator that orders {@code ListItem} objects based on their title string.
 */
final class ItemNameComparator implements Comparator
{
	/**
	 * Compares two {@code ListItem} objects by their titles, ignoring case.
	 *
	 * @param lhs the first object to be compared.
	 * @param rhs the second object to be compared.
	 * @return a negative integer, zero, or a positive integer as the
	 *         first argument is less than, equal to, or greater than the
	 *         second.
	 */
	@Override
	public final int compare(Object lhs, Object rhs)
	{
		ListItem item1 = (ListItem)lhs;
		ListItem item2 = (ListItem)rhs;
		// Both objects must be ListItem with non-null titles. Ignoring case orders "apple" before
		// "Banana".
		return item1.title.compareToIgnoreCase(item2.title);
	}
}
