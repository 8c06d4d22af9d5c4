package v;

/** LazyListScope as the app's LazyColumn content receives it (the receiver type only; see g_2). */
public interface p_2 {
}
