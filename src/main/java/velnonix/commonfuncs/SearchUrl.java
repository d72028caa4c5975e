/*
 * Builds a web search URL from keywords joined by %20, appended as given, using Baidu under a
 * Chinese default locale and Google otherwise.
 */
package velnonix.commonfuncs;

public final class SearchUrl
{
	public static String buildSearchUrl(final String... keywords)
	{
		final String googleUrl = "http://www.google.com/search?q=";
		final String baiduUrl = "http://www.baidu.com/s?wd=";
		String params = "";
		for(final String keyword : keywords)
		{
			if(params.length() > 0)
			{
				params = params + "%20";
			}
			params = params + keyword;
		}
		return AppHelper.isChineseLocale() ? baiduUrl + params : googleUrl + params;
	}
}
