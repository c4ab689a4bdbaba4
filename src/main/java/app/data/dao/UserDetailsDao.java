/*
 * Declares account storage access: all accounts as LiveData, accounts of type 1 or type 2, a raw
 * cursor, and inserting one account.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.UserDetailsEntity;

public interface UserDetailsDao {
    LiveData<List<UserDetailsEntity>> observeAccounts();
    List<UserDetailsEntity> getPrimaryAccounts();
    List<UserDetailsEntity> getSecondaryAccounts();
    Cursor getAccountsCursor();
    void insert(UserDetailsEntity userDetailsEntity);
}
