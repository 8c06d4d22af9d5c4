/*
 * Passes only its name to r_2 and overrides nothing, unlike the library's EdgeToEdgeApi30, which
 * sets its own display-cutout mode.
 */
package c;

/** androidx.activity.EdgeToEdgeApi30. */
public class u_2 extends r_2 {
    public u_2() {
        super("EdgeToEdgeApi30");
    }
}
