/*
 * A no-argument action whose branch is chosen by variant. Variant 0 raises the lives counter. When
 * a guest date value is present, it also gives a lives count to a LivesCallback. Guests get a
 * count computed from guestLives, written to preferences and to the view model state. Signed-in
 * users get loaded lives or a background sync. Every other variant sets livesState to TRUE and
 * guestDateState to IdleState, then reloads the manifest.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import java.time.Instant;
import java.time.ZoneId;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class GuestDateUpdater implements n32 {
  public final byte variant;
  public final ProgressViewModel viewModel;
  public final y04 livesState;
  public final y04 guestDateState;

  public GuestDateUpdater(ProgressViewModel viewModel, y04 livesState, y04 guestDateState, byte variant) {
    this.variant = variant;
    this.viewModel = viewModel;
    this.livesState = livesState;
    this.guestDateState = guestDateState;
  }

  @Override
  public final Object m() {
    Unit unit = Unit.INSTANCE;
    ProgressViewModel vm = viewModel;
    y04 livesState = this.livesState;
    y04 guestDateState = this.guestDateState;
    switch (variant) {
      case 0:
        {
          CounterState lives = (CounterState) livesState.getValue();
          int i2 = lives.count;
          // The counter is replaced by a CounterState.copy built from count + 1, so count 2
          // becomes 3.
          livesState.setValue(CounterState.copy(lives, 0, i2 + 1, 5));

          Integer todayDate = (Integer) guestDateState.getValue();
          // A null value skips all lives delivery, but the counter update above has already
          // happened.
          if (todayDate != null) {
            LivesCallback callback = new LivesCallback(guestDateState, (byte) 10);
            MutableStateFlow uiState = vm._state;

            ProgressState regenlives = (ProgressState) uiState.getValue();
            if (!regenlives.signedIn) {
              ProgressStore timer = vm.progressStore;

              long curentTime = System.currentTimeMillis();
              Prefs regeninfo = timer.getPrefs();
              // One life is subtracted from guestLives and the result is clamped at 0. For example,
              // guestLives returning 0 gives -1, which stores 0.
              todayDate = Integer.valueOf(timer.guestLives(curentTime) - 1);
              int j = (todayDate.intValue() >= 0) ? todayDate : 0;

              // Store today's date and the remaining guest lives.
              ZoneId zoneId = ZoneId.systemDefault();
              // The day is taken in the system default zone and stored as an ISO date from
              // LocalDate.toString.
              String str = Instant.ofEpochMilli(curentTime).atZone(zoneId).toLocalDate().toString();

              regeninfo.writeString("aca.lives.guest.date", str);

              // writeInt takes the value before the key.
              regeninfo.writeInt(j, "aca.lives.guest");

              Object current = uiState.getValue();
              ProgressState updated = ProgressState.copy((ProgressState) current, false, null, null, false, false, null, 0, null, null, null, 0, j, 2047);
              // A fresh copy is retried until compareAndSet succeeds, so a change made to uiState
              // between the read and the write is not lost.
              while (!uiState.compareAndSet(current, updated)) {
                current = uiState.getValue();
                updated = ProgressState.copy((ProgressState) current, false, null, null, false, false, null, 0, null, null, null, 0, j, 2047);
              }

              // The callback gets the same clamped j that was stored and put into the state.
              callback.onLives(j);

            } else {
              // Signed-in users get already loaded lives immediately. Otherwise a BackgroundSyncCoroutine is
              // launched in the view model's scope.
              if (regenlives.hasLoadedLives()) {
                callback.onLives(regenlives.loadedLives());
              } else {
                ScopeLaunch.launch(ViewModelKt.getViewModelScope(vm), null, new BackgroundSyncCoroutine(vm, callback, regenlives), 3);
              }
            }
          }
          return unit;
        }
      // Any byte other than 0 lands here.
      default:
        livesState.setValue(Boolean.TRUE);
        guestDateState.setValue(IdleState.INSTANCE);
        vm.reloadManifest();
        return unit;
    }
  }
}
