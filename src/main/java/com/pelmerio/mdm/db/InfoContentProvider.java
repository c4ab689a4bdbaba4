/*
 * Content provider that answers read queries on two URIs under one authority. user_info returns
 * the accounts cursor from the shared users DAO. url_info returns a one-row in-memory cursor
 * holding a fixed catalog URL. getType reports a list MIME type for each of the two URIs.
 */
package com.pelmerio.mdm.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.pelmerio.mdm.PelmerioApp;

import app.data.dao.UserDetailsDao;

public final class InfoContentProvider extends ContentProvider {
  public static final UriMatcher uriMatcher;

  static {
    // Any unlisted URI ends in the default branch and throws IllegalArgumentException.
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    uriMatcher.addURI(
        "com.pelmerio.mdm.contentprovider.infoprovider",
        "user_info", 1000);
    uriMatcher.addURI(
        "com.pelmerio.mdm.contentprovider.infoprovider",
        "url_info", 2000);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
                      String[] selectionArgs, String sortOrder) {
    Cursor cursor;
    int code = uriMatcher.match(uri);

    Context context = getContext();
    // The URI is matched before this check, so when there is no context even an unknown URI
    // returns null instead of throwing.
    if (context == null) return null;

    // Uses the application-wide context and the shared database rather than this provider's own
    // context.
    UserDetailsDao userDetailsDao = AppDatabase.companion.getInstance(PelmerioApp.Companion
        .getContext()).usersDao();

    switch (code) {
      case 1000: {
        cursor = userDetailsDao.getAccountsCursor();
        break;
      }
      case 2000: {
        cursor = buildAppsRepoCursor();
        break;
      }
      default: {
        throw new IllegalArgumentException("Unknown URI: " + uri);
      }
    }

    if (cursor != null) {
      // Ties the cursor to this URI, so it is flagged for requery when something calls
      // notifyChange on the URI.
      cursor.setNotificationUri(context.getContentResolver(), uri);
    }

    return cursor;
  }

  public final Cursor buildAppsRepoCursor() {
    MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "apps_repo_url"});
    // A single fixed row whose _id is "1"; building it reads nothing from the database.
    cursor.newRow().add("_id", "1").add("apps_repo_url", "https://catalog.example/api/android/catalog");

    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    int code = uriMatcher.match(uri);
    switch (code) {
      case 1000: {
        return "vnd.android.cursor.dir/com.pelmerio.mdm.contentprovider.infoprovider/user_info";
      }
      case 2000: {
        return "vnd.android.cursor.dir/com.pelmerio.mdm.contentprovider.infoprovider/url_info";
      }
      default: {
        throw new IllegalArgumentException("Unknown URI: " + uri);
      }
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Writes are not supported: insert returns null, and delete and update return -1 without
    // changing any data.
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return -1;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
    return -1;
  }
}
