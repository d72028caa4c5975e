/*
 * Plain record of a package name, a category index and a description; each setter returns this so
 * all three can be set in one chained expression, as KnownApps.put does.
 */
package velnonix.appcategory;

/**
 * Category of one package: category is the index (0-5) into AppCategory's arrays.
 */
final class CategoryInfo
{
	String	packageName;
	int		category;
	String	description;

	final CategoryInfo setPackageName(String packageName)
	{
		this.packageName = packageName;
		return this;
	}

	final CategoryInfo setCategory(int category)
	{
		this.category = category;
		return this;
	}

	final CategoryInfo setDescription(String description)
	{
		this.description = description;
		return this;
	}
}
