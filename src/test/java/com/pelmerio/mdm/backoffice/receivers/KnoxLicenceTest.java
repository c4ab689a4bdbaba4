/*
 * Checks that the standard and the backwards-compatible Knox activations, both refused here, each
 * post a false ReturnKnoxActivationResult on EventBus. The results carry 0 and then 1 as their
 * second value, in call order.
 */
package com.pelmerio.mdm.backoffice.receivers;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.ReturnKnoxActivationResult;

@RunWith(RobolectricTestRunner.class)
public class KnoxLicenceTest {

    @Test
    public void bothActivationsAreRefusedAndTheRefusalReachesTheSetupStep() {
        TestObserver<ReturnKnoxActivationResult> results =
                EventBus.INSTANCE.observeEvents(ReturnKnoxActivationResult.class).test();

        new Helper().activateKnox(false);
        new Helper().activateBackwardsCompatibleKnox(false);
        // Idling the main looper first lets anything the activations queued there run before the
        // results are checked.
        ShadowLooper.idleMainLooper();

        results.assertValues(new ReturnKnoxActivationResult(false, 0), new ReturnKnoxActivationResult(false, 1));
    }
}
