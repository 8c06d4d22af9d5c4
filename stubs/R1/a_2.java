package R1;

import kotlin.ResultKt;

/** R8 merge holding kotlin.ResultKt: o = createFailure (the caught exception as a Result.Failure). */
public final class a_2 {
    private a_2() {}

    public static Object o(Throwable exception) { return ResultKt.createFailure(exception); }
}
