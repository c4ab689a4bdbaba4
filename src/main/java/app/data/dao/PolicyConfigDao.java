package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.PolicyConfig;

/**
 * The device policy received from the back end. getPolicy reads the row with id 0.
 */
public interface PolicyConfigDao {
    List<PolicyConfig> getAllPolicies();

    PolicyConfig getPolicy();

    LiveData<List<PolicyConfig>> getPoliciesLiveData(int id);

    void insert(PolicyConfig policyConfig);
}
