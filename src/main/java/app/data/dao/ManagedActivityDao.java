package app.data.dao;

/**
 * The table ManagedActivities (activities of managed packages). No caller reads or writes it yet.
 */
public interface ManagedActivityDao {
}
