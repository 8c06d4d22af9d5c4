package c;

/** androidx.activity.EdgeToEdgeApi29. */
public class t_2 extends r_2 {
    public t_2() {
        super("EdgeToEdgeApi29");
    }
}
