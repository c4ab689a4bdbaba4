/*
 * Checks that another app can read this app's stored data through its info content provider, using
 * only a ContentResolver and the provider's URIs. One account is inserted through the user-details
 * DAO, and the user_info path must return it by its username column. The url_info path must return
 * the catalogue address column.
 */
package com.pelmerio.mdm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.model.UserDetailsEntity;

@RunWith(RobolectricTestRunner.class)
public class InfoContentProviderTest {

    @Test
    public void otherAppsReadTheStoredAccountsAndTheCatalogueAddress() {
        // With only this account stored, the account cursor must hold exactly one row.
        AppDatabase.userDetailsDao().insert(new UserDetailsEntity(2, "filter-user", "filter-pass"));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // Try-with-resources closes each cursor. moveToFirst fails the test on an empty result
        // before any column is read.
        try (Cursor accounts = resolver.query(Uri.parse("content://com.pelmerio.mdm.contentprovider.infoprovider/user_info"), null, null, null, null)) {
            assertTrue(accounts.moveToFirst());
            assertEquals("filter-user", accounts.getString(accounts.getColumnIndexOrThrow("username")));
            assertEquals(1, accounts.getCount());
        }
        try (Cursor catalogue = resolver.query(Uri.parse("content://com.pelmerio.mdm.contentprovider.infoprovider/url_info"), null, null, null, null)) {
            assertTrue(catalogue.moveToFirst());
            assertEquals("https://catalog.example/api/android/catalog", catalogue.getString(catalogue.getColumnIndexOrThrow("apps_repo_url")));
        }
    }
}
