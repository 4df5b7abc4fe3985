/*
 * Runs two Invokable functions one after the other with the same argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ChainedFunction implements Invokable {
    public final byte mode;
    public final Invokable second;
    public final Invokable first;

    public ChainedFunction(Invokable first, Invokable second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    // Runs both functions in order; mode 0 also tolerates a missing first function
    @Override
    public final Object invoke(Object arg) {
        // Mode 1 and every other mode behave alike and need first to be non-null.
        switch (mode) {
            case 0:
                // Throws NullPointerException on a null argument before either function runs.
                arg.getClass();
                if (first != null) {
                    first.invoke(arg);
                }
                second.invoke(arg);
                return Unit.INSTANCE;
            case 1:
                first.invoke(arg);
                second.invoke(arg);
                return Unit.INSTANCE;
            default:
                first.invoke(arg);
                second.invoke(arg);
                return Unit.INSTANCE;
        }
    }
}
