/*
 * Passes only its name to r_2 and overrides nothing, unlike the library's EdgeToEdgeApi28, which
 * sets the window's display-cutout mode.
 */
package c;

/** androidx.activity.EdgeToEdgeApi28. */
public class s_2 extends r_2 {
    public s_2() {
        super("EdgeToEdgeApi28");
    }
}
