/*
 * Single shared comparator. It calls Collator.getInstance() on every compare, so the default
 * locale at the time of the call decides the order.
 */
package velnonix.commonfuncs;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders two display names by the collation rules of the current default locale.
 */
public final class NameComparator implements Comparator<String>
{
	private static final NameComparator	instance	= new NameComparator();

	public static NameComparator getInstance()
	{
		return instance;
	}

	@Override
	public final int compare(final String lhs, final String rhs)
	{
		return Collator.getInstance().compare(lhs, rhs);
	}
}
