/*
 * Checks that EventBus hands a posted WifiResult exactly once to an observer of that class. An
 * observer of another result class gets nothing.
 */
package app.backoffice;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;

public class EventBusTest {

    @Test
    public void postedResultReachesObserversOfItsTypeOnly() {
        TestObserver<WifiResult> wifi = EventBus.INSTANCE.observeEvents(WifiResult.class).test();
        TestObserver<ReturnLogsResult> logs = EventBus.INSTANCE.observeEvents(ReturnLogsResult.class).test();

        EventBus.INSTANCE.post(new WifiResult(true));

        wifi.assertValue(new WifiResult(true));
        logs.assertNoValues();
        assertEquals(1, wifi.values().size());
    }
}
