package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.PolicyConfig;

/**
 * The device policy received from the back end. getDeviceInfo reads the row with id 0.
 */
public interface DeviceInfoDao {
    List<PolicyConfig> getAllDeviceInfo();

    PolicyConfig getDeviceInfo();

    LiveData<List<PolicyConfig>> getDeviceInfoLiveData(int id);

    void insert(PolicyConfig deviceInfo);
}
