package app.data.dao;

import java.util.List;

import app.data.model.ManagedApp;

/**
 * The enabled or disabled state the app last applied to each managed package.
 */
public interface ManagedAppDao {
    void insert(ManagedApp app);

    List<ManagedApp> getAll();

    void deleteAll();
}
