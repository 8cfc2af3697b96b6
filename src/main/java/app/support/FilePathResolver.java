/*
 * Turns a Uri into a file path, returning null when it cannot. getPathFromUri handles
 * documents-provider URIs from the media and downloads providers, plain content URIs and file
 * URIs, reading the path from the provider's _data column through queryDataColumn.
 * getFileProviderPath is a separate fallback for URIs served by FileProvider: it finds the
 * matching provider among installed packages and calls FileProvider's private path mapping by
 * reflection.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class FilePathResolver {

	/**
	 * Reads the _data column of the first row only; null when there is no cursor, no row, or any
	 * exception, and the cursor is always closed in finally.
	 */
	public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String ret = null;
		String column = "_data";
		String[] projection = { column };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(column);
				ret = cursor.getString(columnIndex);
			}
		} catch (Exception ignored) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ret;
	}

	public static String getFileProviderPath(Context context, Uri uri) {
		try {
			// GET_PROVIDERS fills in each package's providers so their authorities can be matched.
			List<PackageInfo> packInfo = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
			if (packInfo != null) {
				Class<FileProvider> clazz = FileProvider.class;
				String cn = clazz.getName();
				for (PackageInfo info : packInfo) {
					ProviderInfo[] providers = info.providers;
					if (providers != null) {
						for (ProviderInfo providerInfo : providers) {
							// A Uri without an authority throws here, which the outer catch turns
							// into a null result.
							if (uri.getAuthority().equals(providerInfo.authority)) {
								// Only a provider whose class name is FileProvider itself,
								// compared ignoring case, qualifies; other classes with the same
								// authority are skipped.
								if (providerInfo.name.equalsIgnoreCase(cn)) {
									try {
										// Calls FileProvider's private static getPathStrategy,
										// then the nested PathStrategy's getFileForUri, to map the
										// Uri to a File.
										Method method = clazz.getDeclaredMethod("getPathStrategy", Context.class, String.class);
										method.setAccessible(true);
										Object classObj = method.invoke(null, context, uri.getAuthority());
										if (classObj != null) {
											method = Class.forName(cn + "$PathStrategy").getDeclaredMethod("getFileForUri", Uri.class);
											method.setAccessible(true);
											Object object = method.invoke(classObj, uri);
											if (object instanceof File) {
												return ((File) object).getAbsolutePath();
											}
										}
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									}
								}
								// Stops scanning this package's providers at the first authority
								// match, matched class or not, and goes on to the next package.
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressLint("NewApi")
	public static String getPathFromUri(Context context, Uri uri) {
		String filePath = null;

		// Document URIs are checked first, then content, then file; any other scheme leaves the
		// result null.
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// 如果是document类型的Uri，则通过document id来进行处理
			String documentId = DocumentsContract.getDocumentId(uri);
			if (isMediaDocument(uri)) {
				// 使用':'分割
				String[] split = documentId.split(":");
				String type = split[0];
				String id = split[1];
				// Any type other than video or audio, including "image", is looked up in the
				// images table.
				Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				if ("video".equals(type)) {
					mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// Images, video and audio tables share the _id column name, so one selection
				// serves all three.
				String selection = MediaStore.Images.Media._ID + "=?";
				filePath = queryDataColumn(context, mediaUri, selection, new String[] { id });
			} else if (isDownloadsDocument(uri)) {
				// A non-numeric document id throws NumberFormatException here, leaving the path null.
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
					filePath = queryDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException ignored) {
				}
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			filePath = queryDataColumn(context, uri, null, null);
		} else if ("file".equals(uri.getScheme())) {
			// Unlike the content check, this scheme match is case-sensitive.
			filePath = uri.getPath();
		}
		return filePath;
	}

	public static String resolvePath(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}

	/**
	 * @param uri
	 *            the Uri to check
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            the Uri to check
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

}
