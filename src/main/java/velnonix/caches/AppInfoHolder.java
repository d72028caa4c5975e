/*
 * Collects display data for an installed package or for an APK file, and is stored and serialized
 * by InfoCache. Both constructors fill the same AppInfo fields plus the version code and the
 * current locale language. isStale compares these with the current file time, version code and
 * language so the cache can rebuild outdated holders. A Bitmap is not serializable on its own, so
 * writeObject stores the icon as PNG bytes and readObject decodes it back.
 */
package velnonix.caches;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

import velnonix.commonfuncs.AppInfo;
import velnonix.commonfuncs.BitmapUtils;

/**
 * 提取APK包的信息
 */
public final class AppInfoHolder extends AppInfo implements Serializable  {
	private int versionCode;

	/**
	 * Default-locale language when the holder was built, so a locale change marks the cached label
	 * stale.
	 */
	private String language;

	/**
	 * Filled only during writeObject; a freshly built holder has no bytes here.
	 */
	private byte[] iconBytes;

	protected AppInfoHolder() {
	}

	protected AppInfoHolder(PackageInfo info, Context context) {
		// collect info related to an installed package
		PackageManager pm = context.getPackageManager();

		this.packageName = info.packageName;
		this.path = info.applicationInfo.sourceDir;
		this.versionCode = info.versionCode;
		this.version = normalizeVersion(info.versionName);

		Locale locale = Locale.getDefault();
		this.language = locale.getLanguage();

		this.label = pm.getApplicationLabel(info.applicationInfo).toString();

		this.icon = BitmapUtils.drawableToBitmap(info.applicationInfo
				.loadIcon(pm));

		this.size = new File(info.applicationInfo.sourceDir).length();
		// dataDir holds the human-readable APK size, not a directory; both list adapters display
		// it as the size.
		this.dataDir = Formatter.formatFileSize(context, this.size);

		// installTime is the APK file's modification time, which isStale compares later.
		this.installTime = new File(info.applicationInfo.sourceDir)
				.lastModified();
	}

	protected AppInfoHolder(File apkFile, Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
				0);

		if (info != null) {
			// Points both source paths at the file, so the label and icon lookups below read
			// resources from this archive.
			info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apkFile
					.getPath();

			this.packageName = info.packageName;
			this.path = apkFile.getPath();
			this.versionCode = info.versionCode;
			this.version = normalizeVersion(info.versionName);

			Locale locale = Locale.getDefault();
			this.language = locale.getLanguage();

			this.label = pm.getApplicationLabel(info.applicationInfo)
					.toString();

			this.icon = BitmapUtils
					.drawableToBitmap(pm
							.getApplicationIcon(info.applicationInfo));
			this.size = apkFile.length();
			this.dataDir = Formatter.formatFileSize(ctx, this.size);
			this.installTime = apkFile.lastModified();
		} else {
			// maybe this file is broken
			this.version = "Broken";
			this.packageName = apkFile.getName();
			this.path = apkFile.getPath();
			this.versionCode = -1;

			Locale locale = Locale.getDefault();
			this.language = locale.getLanguage();

			this.label = apkFile.getName();
			this.icon = BitmapUtils.getRedVipBitmap(ctx);
			this.size = apkFile.length();
			this.dataDir = Formatter.formatFileSize(ctx, this.size);
			this.installTime = apkFile.lastModified();
		}

	}

	/**
	 * Adds a leading v unless one is already there; null or empty input becomes an empty string.
	 * Example: 1.2 becomes v1.2, and V3 stays V3.
	 */
	private static String normalizeVersion(String version) {
		if (version == null || version.length() == 0) {
			version = "";
		} else {
			if (!version.startsWith("v") && !version.startsWith("V"))
				version = "v" + version;
		}
		return version;
	}

	/* 
	 * restore the icon from its serialized bytes
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		// defaultReadObject restores iconBytes first, which the decode below needs.
		ois.defaultReadObject();
		this.icon = BitmapFactory.decodeByteArray(this.iconBytes, 0,
				this.iconBytes.length);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		Bitmap bitmap = this.icon;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

		this.iconBytes = baos.toByteArray();

		// iconBytes is set before defaultWriteObject so the bytes go into the stream.
		oos.defaultWriteObject();
	}

	/**
	 * True when the APK's modification time or version code differs, or when the default locale
	 * language changed.
	 */
	protected final boolean isStale(PackageInfo packageInfo) {
		if (this.installTime != new File(packageInfo.applicationInfo.sourceDir)
				.lastModified()
				|| this.versionCode != packageInfo.versionCode)
			return true;

		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();

		if (!language.equals(this.language))
			return true;

		return false;
	}

	/**
	 * A file holder has no version code to compare, so only the modification time and the language
	 * are checked.
	 */
	protected final boolean isStale(File apkFile) {
		if (this.installTime != apkFile.lastModified())
			return true;

		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();

		if (!language.equals(this.language))
			return true;

		return false;
	}
}
