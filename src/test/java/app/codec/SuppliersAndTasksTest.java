/*
 * Covers the supplier helpers, some flag defaults and the ClientTask subclasses. The tasks run
 * against a MeasurementClient whose service is a dynamic proxy. The proxy logs each call as its
 * method name plus arguments and keeps the arguments in last. Setting failing makes every proxied
 * call throw.
 */
package app.codec;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import util.SupplierUtils;
import wrappers.WrappedObject;

public class SuppliersAndTasksTest {
  @Test
  public void suppliers() {
    ConstantSupplier<String> constant = new ConstantSupplier<>("v");
    assertEquals("v", constant.get());
    assertEquals(new ConstantSupplier<>("v"), constant);
    assertEquals("Suppliers.ofInstance(v)", constant.toString());
    // The counter sits in an array because the lambda cannot assign a captured local. It shows the
    // delegate ran once across two gets.
    int[] calls = {0};
    ValueSupplier<Integer> memo = SupplierUtils.memoize(() -> ++calls[0]);
    assertTrue(memo instanceof MemoizingSupplier);
    assertEquals(1, (int) memo.get());
    assertEquals(1, (int) memo.get());
    assertEquals(1, calls[0]);
    assertEquals("Suppliers.memoize(<supplier that returned 1>)", memo.toString());
    // Each factory returns the same non-null object on every call.
    for (ValueSupplier<?> factory : new ValueSupplier<?>[] {LazyFactory.INSTANCE, ProviderFactory.INSTANCE,
        ProviderFactoryV2.INSTANCE, MeasurementServiceFactory.INSTANCE, MeasurementSingleton.INSTANCE}) {
      assertNotNull(factory.get());
      assertSame(factory.get(), factory.get());
    }
    assertSame(ExtensionRegistry.EMPTY, ExtensionRegistry.getGlobalInstance());
    assertTrue(ExtensionRegistry.getGlobalInstance().extensionsByKey.isEmpty());
    // IdentityKey compares its object by reference and its number by value. Equal-content strings
    // from separate new String calls therefore differ, and so do different numbers.
    String a = new String("k");
    assertEquals(new IdentityKey(a, 1), new IdentityKey(a, 1));
    assertEquals(new IdentityKey(a, 1).hashCode(), new IdentityKey(a, 1).hashCode());
    assertNotEquals(new IdentityKey(a, 1), new IdentityKey(new String("k"), 1));
    assertNotEquals(new IdentityKey(a, 1), new IdentityKey(a, 2));
  }

  @Test
  public void flagDefaults() {
    assertEquals(100L, new MaxBundlesFlag().getMaxBundles());
    assertTrue(new SessionFlags().isEnabled());
    assertFalse(new UploadFileLockFlag().isFileLockStateCheckEnabled());
  }

  /**
   * JUnit creates a fresh test instance for each test method, so the log, the flag and the proxy
   * are not shared between tests.
   */
  private final List<String> calls = new ArrayList<>();
  private boolean failing;
  private Object[] last;
  private final MeasurementClient client = new MeasurementClient((MeasurementService) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {MeasurementService.class}, (proxy, method, args) -> {
        calls.add(method.getName() + Arrays.asList(last = args));
        if (failing) {
          throw new IllegalStateException();
        }
        return null;
      }));

  /**
   * The timestamp is replaced with T so the expected strings do not depend on the clock.
   */
  private String run(ClientTask task) {
    calls.clear();
    task.run();
    return String.join(";", calls).replace(String.valueOf(task.timestamp), "T");
  }

  @Test
  public void tasksCallTheService() {
    EventInterceptor interceptor = new EventInterceptor() {};
    MeasurementEventListener listener = new MeasurementEventListener() {};
    // The constructor overload chooses the service call. A Boolean sets, or when null clears, and
    // passes the timestamp; an interceptor or a listener is passed on alone.
    assertEquals("setMeasurementEnabled[false, T]", run(new MeasurementTask(client, false)));
    assertEquals("clearMeasurementEnabled[T]", run(new MeasurementTask(client, (Boolean) null)));
    assertEquals("setEventInterceptor[" + interceptor + "]", run(new MeasurementTask(client, interceptor)));
    assertEquals("unregisterOnMeasurementEventListener[" + listener + "]", run(new MeasurementTask(client, listener)));
    assertEquals("resetAnalyticsData[T]", run(new ResetDataTask(client)));
    assertEquals("setSessionTimeoutDuration[500]", run(new SessionTimeoutTask(client, 500)));
    List<Object> results = new ArrayList<>();
    ResultListener resultListener = results::add;
    assertEquals("getUserProperties[n, o, true, " + resultListener + "]",
        run(new UserPropertyTask(client, "n", "o", true, resultListener)));
    // The value reaches the service wrapped: last[2] is a WrappedObject holding 5.
    UserPropertyTask write = new UserPropertyTask(client, "n", "o", (Object) 5, false);
    assertTrue(run(write).matches("setUserProperty\\[n, o, .*, false, T]"));
    assertEquals(5, ((WrappedObject<?>) last[2]).value);
    // With the service throwing, neither the write nor the read propagates the exception. Across
    // both reads, the listener has received exactly one value, null.
    failing = true;
    run(write);
    run(new UserPropertyTask(client, "n", "o", false, resultListener));
    assertEquals(Arrays.asList((Object) null), results);
  }
}
