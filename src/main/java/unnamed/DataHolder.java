/*
 * Wraps a single value whose runtime type depends on the constructor or factory used. Each
 * interface method casts value to the type it needs, so a holder only works with the methods
 * matching what it was built with. Other calls throw ClassCastException. The types include a
 * spring spec wrapped in fe2, an ArrayDeque used as a scope stack, SharedPreferences, a
 * RealRoutePlanner, a pair of MessageInfoFactory, a yc4 parameter builder, a TaskFuture and an x97
 * payload.
 */
package unnamed;

import kotlin.ExceptionsKt;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class DataHolder implements RemoteCall, ExchangeFinder, UrlDecodedParameters, MessageInfoFactory, VectorizedFiniteAnimationSpec, OnCompleteListener {
  /**
   * The only state; it is never reassigned after construction.
   */
  public final Object value;

  /**
   * Only a string of exactly one character goes to ConsentStatusCodes.e. Null, empty or longer
   * strings give UNINITIALIZED.
   */
  public static DataHolder fromChar(String str) {
    ConsentStatus t = !TextUtils.isEmpty((CharSequence) str) && ((String) str).length() <= 1
        ? ConsentStatusCodes.e(((String) str).charAt(0))
        : ConsentStatus.UNINITIALIZED;
    return new DataHolder(t);
  }

  /**
   * With a null threshold and the exact pair (1.0f, 1500.0f), the existing l71.x is reused. A
   * non-null threshold gives DimensionSprings, and any other null-threshold case gives
   * SharedSpring.
   */
  public DataHolder(float dampingRatio, float stiffness, di visibilityThreshold) {
    // Touches gg6 so that class is initialized before the spec is built.
    int[] ignoredTable = gg6.a;
    Animations spec = visibilityThreshold == null && dampingRatio == 1.0f && stiffness == 1500.0f
        ? l71.x
        : visibilityThreshold != null
            ? new DimensionSprings(dampingRatio, stiffness, visibilityThreshold)
            : new SharedSpring(dampingRatio, stiffness);
    this.value = new fe2(spec);
  }

  /**
   * Variant 12 gives the ArrayDeque with initial capacity 16 that checkComplete, currentScope and
   * expectScope read. Every other byte gives a SparseIntArray.
   */
  public DataHolder(byte variant) {
    switch (variant) {
      case 12:
        this.value = new ArrayDeque(16);
        break;
      default:
        {
          Object ignored = a82.c;
          this.value = new SparseIntArray();
          break;
        }
    }
  }

  /**
   * The input is copied before insertion, so later changes to values do not reach the list. A null
   * array gives a b04 from its no-argument constructor.
   */
  public DataHolder(long[] values) {
    b04 list;
    if (values != null) {
      long[] copy = Arrays.copyOf(values, values.length);
      list = new b04(copy.length);
      int start = list.b;
      // A negative start is reported through Failures.indexOutOfBounds before anything is copied.
      if (start < 0) {
        Failures.indexOutOfBounds("");
        throw null;
      }
      if (copy.length != 0) {
        int required = copy.length + start;
        long[] content = list.a;
        // Growth takes the larger of the needed size and 1.5 times the current length. For a
        // length of 4, a requirement of 10 gives 10 and a requirement of 5 gives 6.
        if (content.length < required) {
          content = Arrays.copyOf(content, Math.max(required, (content.length * 3) / 2));
          list.a = content;
        }
        int size = list.b;
        // Elements from start up to size are shifted right by the insert length first, so the copy
        // below does not overwrite them.
        if (start != size) {
          ArraysKt.copyInto(content, content, copy.length + start, start, size);
        }
        ArraysKt.copyInto(copy, content, start, 0, copy.length);
        list.b += copy.length;
      }
    } else {
      list = new b04();
    }
    this.value = list;
  }

  /**
   * The y77 wrapping the task source is written into the parcel before the payload bytes, then the
   * parcel goes to service.v0 with 31.
   */
  @Override
  public void accept(Object client, Object source) {
    TaskCompletionSource taskSource = (TaskCompletionSource) source;
    j87 clientImpl = (j87) client;
    int i = g87.k;
    y77 callback = new y77(taskSource);
    ko6 service = (h87) clientImpl.h();
    byte[] payload = ((x97) this.value).a();
    Parcel parcel = service.u0();
    ty6.c(parcel, callback);
    parcel.writeByteArray(payload);
    service.v0(parcel, 31);
  }

  @Override
  public boolean b() {
    return false;
  }

  /**
   * c, i, t and u all forward unchanged to the fe2 built in the spring constructor.
   */
  @Override
  public long c(di initialValue, di targetValue, di initialVelocity) {
    return ((fe2) this.value).c(initialValue, targetValue, initialVelocity);
  }

  @Override
  public RealConnection nextResponse() {
    try {
      RealRoutePlanner call = (RealRoutePlanner) this.value;
      IOException firstFailure = null;
      // Tries plans until the call is canceled. Only the first IOException is thrown; later ones
      // are passed to addSuppressed together with it.
      while (!call.H.m()) {
        try {
          ConnectPlan plan = call.p();
          // When plan.a() is false, d() runs, and g() runs as well if d() gives neither a next
          // plan nor a failure. A returned next plan goes to the front of call.L and is taken on
          // the next pass.
          if (!plan.a()) {
            ConnectResult result = plan.d();
            if ((result.b == null && result.c == null ? 1 : 0) != 0) {
              result = plan.g();
            }
            ConnectPlan nextPlan = result.b;
            Throwable failure = result.c;
            if (failure != null) {
              throw failure;
            }
            if (nextPlan != null) {
              call.L.addFirst(nextPlan);
              continue;
            }
          }
          return plan.c();
        } catch (IOException e) {
          if (firstFailure == null) {
            firstFailure = e;
          } else {
            ExceptionsKt.addSuppressed(firstFailure, e);
          }
          // A false result from call.d(null) ends the retries at once.
          if (!call.d(null)) {
            throw firstFailure;
          }
        }
      }
      IoFailures.k("Canceled");
      return null;
    } catch (Throwable thrown) {
      // Every Throwable, including a failure carried in a ConnectResult, is rethrown unchanged
      // without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * contains is checked first so an absent key yields null instead of the getString default.
   */
  public String getPreference(String str) {
    SharedPreferences sharedPreferences = (SharedPreferences) this.value;
    if (sharedPreferences.contains(str)) {
      return sharedPreferences.getString(str, "");
    }
    return null;
  }

  @Override
  public Set getKeys() {
    return ((BuiltParameters) ParametersBuild.a((yc4) this.value)).k();
  }

  @Override
  public RoutePlanner asCall() {
    return (RealRoutePlanner) this.value;
  }

  /**
   * Only indexes 0 and 1 are checked, so the array must hold at least two factories.
   */
  @Override
  public boolean l(Class cls) {
    for (int i = 0; i < 2; i++) {
      MessageInfoFactory[] factories = (MessageInfoFactory[]) this.value;
      if (factories[i].l(cls)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The message reports the stack size and the top scope from currentScope.
   */
  public void checkComplete() throws IOException {
    if (!((ArrayDeque) this.value).isEmpty()) {
      throw new IOException(
          "data item not completed, stackSize: "
              + ((ArrayDeque) this.value).size()
              + " scope: "
              + currentScope());
    }
  }

  public DataHolder(Object obj) {
    this.value = obj;
  }

  /**
   * The unchecked cast to T lets a checked exception leave without being declared. The return type
   * lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The key is encoded with hj0.e(..., false) and each value with true. A null key, iterable or
   * element fails through getClass before target.e0 is called.
   */
  @Override
  public void putStrings(String str, Iterable iterable) {
    str.getClass();
    iterable.getClass();
    ParameterValuesBuilder target = (yc4) this.value;
    String encodedKey = hj0.e(str, false);
    ArrayList encodedValues = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable, 10));
    for (Object prefKey : iterable) {
      ((String) prefKey).getClass();
      encodedValues.add(hj0.e((String) prefKey, true));
    }
    target.e0(encodedKey, encodedValues);
  }

  /**
   * The first of the two factories whose l accepts cls wins, so factory 0 is used when both do.
   */
  @Override
  public MessageInfo m(Class cls) {
    for (int i = 0; i < 2; i++) {
      MessageInfoFactory factory = ((MessageInfoFactory[]) this.value)[i];
      if (factory.l(cls)) {
        return factory.m(cls);
      }
    }
    ts3.h("No factory is available for message type: ".concat(cls.getName()));
    return null;
  }

  /**
   * Uses the same key and value encoding as putStrings, but for a single value passed to t0.
   */
  public void putEntry(String str, String str2) {
    str.getClass();
    str2.getClass();
    ((yc4) this.value).t0(hj0.e(str, false), hj0.e(str2, true));
  }

  public void putString2(String str, String str2) {
    ((SharedPreferences) this.value)
        .edit()
        .putString(str, str2)
        .apply();
  }

  public void removePreference(String str) {
    ((SharedPreferences) this.value)
        .edit()
        .remove(str)
        .apply();
  }

  /**
   * The iterator is given this holder along with the separator and input.
   */
  public Iterator iterate(SplitterSettings separator, CharSequence s) {
    return new SplittingIterator(this, separator, s);
  }

  /**
   * An empty stack reads as scope 0, and otherwise the top Long is unboxed.
   */
  public long currentScope() {
    if (((ArrayDeque) this.value).isEmpty()) {
      return 0L;
    }
    return (Long) ((ArrayDeque) this.value).peek();
  }

  /**
   * A mismatch throws only when the current scope is -1 or -2. For example, expect 5 with current
   * 7 returns, while expect 5 with current -1 throws "... but found -1".
   */
  public void expectScope(long expect) throws IOException {
    long current = currentScope();
    if (current != expect) {
      if (current != -1) {
        if (current != -2) {
          return;
        }
        current = -2;
      }
      throw new IOException(
          "expected non-string scope or scope "
              + (expect)
              + " but found "
              + current);
    }
  }

  @Override
  public di i(long time, di initialValue, di targetValue, di initialVelocity) {
    return ((fe2) this.value).i(time, initialValue, targetValue, initialVelocity);
  }

  @Override
  public di t(long time, di initialValue, di targetValue, di initialVelocity) {
    return ((fe2) this.value).t(time, initialValue, targetValue, initialVelocity);
  }

  @Override
  public di u(di initialValue, di targetValue, di initialVelocity) {
    return ((fe2) this.value).u(initialValue, targetValue, initialVelocity);
  }

  /**
   * When task.d is true, the future is canceled with cancel(false) and nothing else is read.
   * Otherwise task.h() chooses between giving task.f() to future.l and giving task.e() to
   * future.m.
   */
  @Override
  public void completeWith(Task task) {
    OpenFuture future = (TaskFuture) this.value;
    if (task.d) {
      future.cancel(false);
      return;
    }
    if (task.h()) {
      future.l(task.f());
      return;
    }
    Exception e = task.e();
    if (e != null) {
      future.m(e);
    } else {
      NullPointerFailure.m();
    }
  }
}
