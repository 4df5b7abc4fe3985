/*
 * Holds eight values fixed at construction and re-renders with them on each call. J reads the
 * change mask from its second argument and asks composer.O about it. When O returns true, the
 * stored values go to DropdownMenus.menuContent with the composer; when it returns false,
 * composer.R is called instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

/**
 * Captures its arguments so that each invocation forwards the same values to DropdownMenus.menuContent.
 */
public final class ActionLambda implements b42 {
  /**
   * All eight fields are final and assigned once in the constructor, so every J call passes the
   * same values.
   */
  public final Modifier modifier;
  public final z04 state;
  public final y04 value;
  public final s85 stateHolder;
  public final Shape scope;
  public final long timeout;
  public final float threshold;
  public final ComposableContent callback;

  public ActionLambda(
      Modifier modifier,
      z04 state,
      y04 value,
      s85 stateHolder,
      Shape scope,
      long timeout,
      float threshold,
      ComposableContent callback) {
    this.modifier = modifier;
    this.state = state;
    this.value = value;
    this.stateHolder = stateHolder;
    this.scope = scope;
    this.timeout = timeout;
    this.threshold = threshold;
    this.callback = callback;
  }

  @Override
  public final Object J(Object composerArg, Object changedArg) {
    UiComposer composer = (UiComposer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // O gets two values taken from the low bits of changed: for changed = 3 they are 1 and true,
    // and for changed = 2 they are 0 and false.
    if (composer.O(changed & 1, (changed & 3) != 2)) {
      // The literal 384 is passed unchanged on every call, after the composer.
      DropdownMenus.menuContent(
          modifier,
          state,
          value,
          stateHolder,
          scope,
          timeout,
          threshold,
          callback,
          composer,
          384);
    } else {
      composer.R();
    }
    // Unit.INSTANCE is returned on both branches.
    return Unit.INSTANCE;
  }

  /** Function2.invoke: J under its own name. */
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    return J(composerArg, changedArg);
  }
}
